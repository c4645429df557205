package vpn;

import com.garnelix.stable.way.MainActivity;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;

/**
 * For e_return_conn (back from the connect result): shows the SanWinDialog.
 */
public final class ReturnConnCoroutine extends EventDialogCoroutine {
    public ReturnConnCoroutine(MainActivity activity, Continuation continuation) {
        super(activity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReturnConnCoroutine(this.activity, continuation);
    }

    @Override
    public final Lazy dialog() {
        return this.activity.storedValue;
    }
}
