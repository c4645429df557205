/*
 * Plugs the disconnect dialog into the wait-then-show run of DelayedDialogTask. create must return
 * this same subclass, so that every new run shows YiWinDialog for the same ExitActivity.
 */
package app.vpn;

import android.app.Dialog;

import app.activity.YiWinDialog;
import com.garnelix.stable.way.ExitActivity;

import kotlin.coroutines.Continuation;

/**
 * On the disconnect result: offers to connect again (YiWinDialog).
 */
public final class DisconnectedDialogTask extends DelayedDialogTask {
    public DisconnectedDialogTask(ExitActivity activity, Continuation continuation) {
        super(activity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DisconnectedDialogTask((ExitActivity) this.activity, continuation);
    }

    @Override
    public final Dialog createDialog() {
        return new YiWinDialog(this.activity);
    }
}
