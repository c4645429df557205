// Stand-in for the analytics SDK's app-events logger: a front whose work is done by its impl.
package events;

import android.content.Context;

import appevents.LoggerCompanion;

public final class EventsLogger {
    public static final LoggerCompanion companion = new LoggerCompanion();
    public final EventsLoggerImpl impl;

    public EventsLogger(Context context) {
        this.impl = new EventsLoggerImpl();
    }
}
