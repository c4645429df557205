// Stand-in for the ad SDK's paid value: amount in micros of the currency, and its precision.
package admob;

public final class AdValueInfo {
    public final int precision;
    public final String currencyCode;
    public final long valueMicros;

    public AdValueInfo(int precision, String currencyCode, long valueMicros) {
        this.precision = precision;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }
}
