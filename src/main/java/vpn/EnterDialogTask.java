/*
 * Gives DelayedDialogTask the dialog to show: MainActivity's lazy yiWinDialog, the same instance
 * ReturnDisDialogTask shows. create builds a fresh task for each coroutine start, carrying only
 * the activity.
 */
package vpn;

import android.app.Dialog;

import app.vpn.DelayedDialogTask;
import com.garnelix.stable.way.MainActivity;

import kotlin.coroutines.Continuation;

/**
 * For e_enter while connected: shows the YiWinDialog.
 */
public final class EnterDialogTask extends DelayedDialogTask {
    public EnterDialogTask(MainActivity activity, Continuation continuation) {
        super(activity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EnterDialogTask((MainActivity) this.activity, continuation);
    }

    @Override
    public final Dialog createDialog() {
        return (Dialog) ((MainActivity) this.activity).yiWinDialog.getValue();
    }
}
