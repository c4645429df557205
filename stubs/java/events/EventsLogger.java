// Stand-in for the analytics SDK's app-events logger: a front whose work is done by its impl.
package events;

import android.content.Context;

public final class EventsLogger {
    public final EventsLoggerImpl impl;

    public EventsLogger(Context context) {
        this.impl = new EventsLoggerImpl();
    }
}
