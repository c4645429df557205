// Stand-in for the dynamic module loader's factory that wraps a module's binder.
package remote;

import android.os.IBinder;

public interface BinderFactory {
    Object create(IBinder binder);
}
