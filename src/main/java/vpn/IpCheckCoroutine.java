package vpn;

import com.garnelix.stable.way.MainActivity;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;

/**
 * For e_return_ip (back from the IP check's result): shows the ErWinDialog.
 */
public final class IpCheckCoroutine extends EventDialogCoroutine {
    public IpCheckCoroutine(MainActivity activity, Continuation continuation) {
        super(activity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IpCheckCoroutine(this.activity, continuation);
    }

    @Override
    public final Lazy dialog() {
        return this.activity.pendingValue;
    }
}
