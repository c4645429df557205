/*
 * Supplies ErWinDialog to the wait-then-show run of DelayedDialogTask on IPsActivity. create must
 * rebuild this same subclass, so that every new run shows the same dialog on the same screen.
 */
package app.vpn;

import android.app.Dialog;

import app.activity.ErWinDialog;
import com.garnelix.stable.way.IPsActivity;

import kotlin.coroutines.Continuation;

/**
 * On the server list while connected: offers the speed scan (ErWinDialog).
 */
public final class ServerListTask extends DelayedDialogTask {
    public ServerListTask(IPsActivity activity, Continuation continuation) {
        super(activity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServerListTask((IPsActivity) this.activity, continuation);
    }

    @Override
    public final Dialog createDialog() {
        return new ErWinDialog(this.activity);
    }
}
