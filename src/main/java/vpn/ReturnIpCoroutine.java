package vpn;

import com.garnelix.stable.way.MainActivity;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;

/**
 * For e_return_dis (back from the disconnect result): shows the YiWinDialog.
 */
public final class ReturnIpCoroutine extends EventDialogCoroutine {
    public ReturnIpCoroutine(MainActivity activity, Continuation continuation) {
        super(activity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReturnIpCoroutine(this.activity, continuation);
    }

    @Override
    public final Lazy dialog() {
        return this.activity.cachedValue;
    }
}
