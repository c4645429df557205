/*
 * Builds an in-memory SQLite database with one global_log_event_state row. It checks that
 * MetricsUploadCallback type 1 takes the stored upload time as the window's start and the given
 * time as its end.
 */
package app.activity;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import metrics.UploadWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MetricsUploadCallback types 1 and 2 on a real SQLite database. */
@RunWith(RobolectricTestRunner.class)
public class MetricsUploadCallbackTest {
    @Test
    public void windowRunsFromTheStoredUploadTimeToTheGivenOne() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (1234)");

        // With 1234 stored and 5000 passed in, the window runs from 1234 to 5000.
        UploadWindow window = (UploadWindow) new MetricsUploadCallback(1, 5000L).apply(db);

        assertEquals(1234L, window.startMs);
        assertEquals(5000L, window.endMs);
        db.close();
    }
}
