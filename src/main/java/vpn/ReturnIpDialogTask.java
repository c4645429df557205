/*
 * Hands DelayedDialogTask the lazy erWinDialog, which no other task here uses. create wraps the
 * same activity in a new task for each coroutine start.
 */
package vpn;

import android.app.Dialog;

import app.vpn.DelayedDialogTask;
import com.garnelix.stable.way.MainActivity;

import kotlin.coroutines.Continuation;

/**
 * For e_return_ip (back from the IP check's result): shows the ErWinDialog.
 */
public final class ReturnIpDialogTask extends DelayedDialogTask {
    public ReturnIpDialogTask(MainActivity activity, Continuation continuation) {
        super(activity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReturnIpDialogTask((MainActivity) this.activity, continuation);
    }

    @Override
    public final Dialog createDialog() {
        return (Dialog) ((MainActivity) this.activity).erWinDialog.getValue();
    }
}
