// Stand-in for the transport runtime's SQLite event store helpers the metrics callback uses.
package store;

import android.database.Cursor;

import codec.Encoding;

import function.StoreFunction;

public final class EventStore {
    public static final Encoding DEFAULT_ENCODING = new Encoding();

    private EventStore() {
    }

    /** Applies function to cursor and closes the cursor, whatever happens. */
    public static Object tryWithCursor(Cursor cursor, StoreFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
