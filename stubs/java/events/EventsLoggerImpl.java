// Stand-in for the analytics SDK's app-events logger implementation: it keeps each logged event
// (name and parameters) in one process-wide list instead of sending it. A purchase is logged as
// the SDK's purchase event with the amount to sum and the currency.
package events;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public final class EventsLoggerImpl {
    public static final String TAG = "AppEventsLoggerImpl";
    public static final List<Event> logged = new ArrayList<>();

    public final Context context;

    public EventsLoggerImpl(Context context) {
        this.context = context;
    }

    public void logEvent(String name, Bundle parameters) {
        synchronized (logged) {
            logged.add(new Event(name, parameters == null ? new Bundle() : parameters));
        }
    }

    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters, boolean implicit) {
        Bundle bundle = parameters == null ? new Bundle() : new Bundle(parameters);
        bundle.putString("fb_currency", currency.getCurrencyCode());
        bundle.putDouble("_valueToSum", amount.doubleValue());
        logEvent("fb_mobile_purchase", bundle);
    }

    public static final class Event {
        public final String name;
        public final Bundle parameters;

        Event(String name, Bundle parameters) {
            this.name = name;
            this.parameters = parameters;
        }
    }
}
