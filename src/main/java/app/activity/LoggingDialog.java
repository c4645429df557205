/*
 * Base dialog that reports each show and each dismiss as an event through DeviceInfo, tagging both
 * with the subclass's getLogKey value. Each event is sent after the superclass call, so it is
 * skipped when that call throws, and any throwable is rethrown unchanged.
 */
package app.activity;

import android.app.Dialog;
import android.content.Context;

import app.layout.DeviceInfo;

import org.json.JSONObject;

public abstract class LoggingDialog extends Dialog {

    public LoggingDialog(Context context) {
        super(context);
    }

    @Override // android.app.Dialog
    public final void dismiss() {
        try {
            super.dismiss();
            DeviceInfo.buildInfo("j4m6_b9c7", new JSONObject().put("kk_woe", getLogKey())).inList();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public abstract String getLogKey();

    @Override // android.app.Dialog
    public void show() {
        try {
            super.show();
            DeviceInfo.buildInfo("h6k4_x2y3", new JSONObject().put("kk_woe", getLogKey())).inList();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable leaves as-is and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
