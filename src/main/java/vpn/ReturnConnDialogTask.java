/*
 * Gives DelayedDialogTask MainActivity's lazy sanWinDialog to show, built on first use and the
 * same instance on later returns. create rebuilds the task around a new continuation, keeping only
 * the activity.
 */
package vpn;

import android.app.Dialog;

import app.vpn.DelayedDialogTask;
import com.garnelix.stable.way.MainActivity;

import kotlin.coroutines.Continuation;

/**
 * For e_return_conn (back from the connect result): shows the SanWinDialog.
 */
public final class ReturnConnDialogTask extends DelayedDialogTask {
    public ReturnConnDialogTask(MainActivity activity, Continuation continuation) {
        super(activity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReturnConnDialogTask((MainActivity) this.activity, continuation);
    }

    @Override
    public final Dialog createDialog() {
        return (Dialog) ((MainActivity) this.activity).sanWinDialog.getValue();
    }
}
