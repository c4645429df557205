// Stand-in for the Adjust SDK's ad revenue record: the revenue an ad earned.
package com.adjust.sdk;

public final class AdjustAdRevenue {
    public Double revenue;
    public String currency;

    /**
     * The source is dropped here; Adjust keeps it with the revenue.
     */
    public AdjustAdRevenue(String source) {
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }
}
