/*
 * Supplies the dialog for the wait-then-show run that DelayedDialogTask performs. The base class
 * does the waiting and the screen check, so this subclass only picks SanWinDialog and rebuilds
 * itself for a new run.
 */
package app.vpn;

import android.app.Dialog;

import app.activity.SanWinDialog;
import com.garnelix.stable.way.ExitActivity;

import kotlin.coroutines.Continuation;

/**
 * On the connect result: offers the IP check (SanWinDialog).
 */
public final class ConnectedDialogTask extends DelayedDialogTask {
    public ConnectedDialogTask(ExitActivity activity, Continuation continuation) {
        super(activity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The cast narrows the stored base-class activity back to ExitActivity. This always holds,
        // because the only constructor takes an ExitActivity.
        return new ConnectedDialogTask((ExitActivity) this.activity, continuation);
    }

    @Override
    public final Dialog createDialog() {
        return new SanWinDialog(this.activity);
    }
}
