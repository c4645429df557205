package app.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.layout.DeviceInfo;

import function.StoreFunction;
import kotlin.jvm.internal.Intrinsics;
import metrics.UploadWindow;
import store.EventStore;
import tasks.OnFailureListener;

import org.json.JSONObject;

/**
 * One class plays three roles chosen by type. As a failure listener (type 0, the config fetch's) it
 * logs the time since timeMs. As a store function, type 1 runs the query on a SQLiteDatabase and
 * any other type reads the result from a Cursor.
 */
public final class MetricsUploadCallback implements StoreFunction, OnFailureListener {
    public final int type;
    public final long timeMs;

    public MetricsUploadCallback(int type, long timeMs) {
        this.type = type;
        this.timeMs = timeMs;
    }

    @Override // function.StoreFunction
    public final Object apply(Object obj) {
        long timeMs = this.timeMs;
        switch (this.type) {
            case 1:
                SQLiteDatabase db = (SQLiteDatabase) obj;
                // The cursor goes to a type-2 instance carrying the same timeMs, so the window
                // pairs the stored time with this one.
                return EventStore.tryWithCursor(db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new MetricsUploadCallback(2, timeMs));
            default:
                Cursor cursor = (Cursor) obj;
                // Precondition: global_log_event_state holds at least one row, since getLong(0)
                // reads wherever moveToNext leaves the cursor.
                cursor.moveToNext();
                return new UploadWindow(cursor.getLong(0), timeMs);
        }
    }

    /**
     * Logs only the elapsed time since timeMs; the exception itself is not added to the event.
     */
    @Override // tasks.OnFailureListener
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        JSONObject data = new JSONObject();
        DeviceInfo.addElapsed(this.timeMs, data);
        DeviceInfo.buildInfo("n7q3_f1g6", data).inList();
    }
}
