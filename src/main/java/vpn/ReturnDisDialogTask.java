/*
 * Shares the yiWinDialog lazy with EnterDialogTask, so both events show one dialog instance, while
 * DelayedDialogTask handles the showing. create makes a fresh task for each coroutine start, with
 * the same activity.
 */
package vpn;

import android.app.Dialog;

import app.vpn.DelayedDialogTask;
import com.garnelix.stable.way.MainActivity;

import kotlin.coroutines.Continuation;

/**
 * For e_return_dis (back from the disconnect result): shows the YiWinDialog.
 */
public final class ReturnDisDialogTask extends DelayedDialogTask {
    public ReturnDisDialogTask(MainActivity activity, Continuation continuation) {
        super(activity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReturnDisDialogTask((MainActivity) this.activity, continuation);
    }

    @Override
    public final Dialog createDialog() {
        return (Dialog) ((MainActivity) this.activity).yiWinDialog.getValue();
    }
}
