// Stand-in for a dynamically loaded module: here the module is the app's own class loader, and
// instantiate makes a binder of the named class.
package runtime;

import android.content.Context;
import android.os.IBinder;

public final class RemoteModule {
    public static final Object defaultPolicy = new Object();

    private final ClassLoader loader;
    public final String moduleId;

    private RemoteModule(ClassLoader loader, String moduleId) {
        this.loader = loader;
        this.moduleId = moduleId;
    }

    public static RemoteModule load(Context context, Object policy, String moduleId) throws LoadingException {
        // Ignores policy and loads nothing; DynamiteModule picks a local or remote module version
        // using the policy.
        return new RemoteModule(context.getClassLoader(), moduleId);
    }

    public IBinder instantiate(String className) throws LoadingException {
        try {
            return (IBinder) Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new LoadingException("Failed to instantiate module class " + className, e);
        }
    }

    public static final class LoadingException extends Exception {
        public LoadingException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
