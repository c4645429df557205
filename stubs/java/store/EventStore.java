// Stand-in for the transport runtime's SQLite event store helpers the metrics callback uses.
package store;

import android.database.Cursor;

import function.StoreFunction;

public final class EventStore {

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
