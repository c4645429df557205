package vpn;

import com.garnelix.stable.way.MainActivity;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;

/**
 * For e_enter while connected: shows the YiWinDialog.
 */
public final class AutoConnectCoroutine extends EventDialogCoroutine {
    public AutoConnectCoroutine(MainActivity activity, Continuation continuation) {
        super(activity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AutoConnectCoroutine(this.activity, continuation);
    }

    @Override
    public final Lazy dialog() {
        return this.activity.cachedValue;
    }
}
