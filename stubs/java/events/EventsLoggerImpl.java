// Stand-in for the analytics SDK's app-events logger implementation: it keeps the name of each
// logged event in one process-wide list instead of sending it. A purchase is logged as the SDK's
// purchase event.
package events;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public final class EventsLoggerImpl {
    public static final String TAG = "AppEventsLoggerImpl";
    public static final List<Event> logged = new ArrayList<>();

    public void logEvent(String name, Bundle parameters) {
        synchronized (logged) {
            logged.add(new Event(name));
        }
    }

    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters, boolean implicit) {
        // This stub drops the amount and currency, whereas the SDK sends the amount as the event's
        // value and adds the currency parameter.
        logEvent("fb_mobile_purchase", parameters);
    }

    public static final class Event {
        public final String name;

        Event(String name) {
            this.name = name;
        }
    }
}
