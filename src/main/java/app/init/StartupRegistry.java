/*
 * Finds Initializer classes named in a metadata Bundle and creates each one once, building its
 * dependencies first. Results are cached by class in initialized, so each class's create runs once
 * per registry. A shared inProgress set tracks the chain of classes still being built and stops
 * cycles. One process-wide registry is handed out by getInstance with double-checked locking.
 */
package app.init;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.garnelix.stable.way.R;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupRegistry {
    public static final Object lock = new Object();
    /**
     * Volatile, so a thread that reads a non-null value also sees the constructed fields.
     */
    public static volatile StartupRegistry instance;
    public final Context appContext;
    public final HashSet discovered;
    /**
     * Maps each class to whatever its create returned, and serves as the cache that initialize
     * checks.
     */
    public final HashMap initialized;

    public StartupRegistry(Context context) {
        // Keeps the application context rather than the caller's own context, since the instance
        // lives for the whole process.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    public static StartupRegistry getInstance(Context context) {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from building two registries.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupRegistry(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle metaData) {
        String startupMarker = this.appContext.getString(R.string.startup_marker);
        // With null metadata nothing is discovered and nothing is initialized.
        if (metaData != null) {
            try {
                HashSet inProgress = new HashSet();
                Iterator<String> it = metaData.keySet().iterator();
                // Entries whose value equals the marker string name Initializer classes.
                while (it.hasNext()) {
                    String key = it.next();
                    if (startupMarker.equals(metaData.getString(key, null))) {
                        // An unknown class name throws ClassNotFoundException, which becomes a
                        // StartupException. A loaded class that is not an Initializer is skipped
                        // without error.
                        Class<?> componentClass = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(componentClass)) {
                            this.discovered.add(componentClass);
                        }
                    }
                }
                // One inProgress set is shared across all roots. It empties again as each
                // successful call returns.
                for (Object component : this.discovered) {
                    initialize((Class) component, inProgress);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initialize(Class<?> componentClass, HashSet inProgress) {
        boolean tracing = Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(componentClass.getSimpleName());
            }
            // inProgress holds the classes whose initialize call is still on the stack, so
            // meeting one again means a cycle (A needs B, B needs A).
            if (inProgress.contains(componentClass)) {
                throw new IllegalStateException("Cannot initialize " + componentClass.getName() + ". Cycle detected.");
            }
            // A class that was already created skips construction and goes straight to the cached
            // lookup.
            if (!this.initialized.containsKey(componentClass)) {
                inProgress.add(componentClass);
                try {
                    // Needs a no-argument constructor. Any failure here, in a dependency, or in
                    // create is wrapped in StartupException.
                    Initializer component = (Initializer) componentClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        // Dependencies are built depth-first. For example, if A needs B, A is
                        // marked in progress, B is created and cached, and then A's create runs.
                        for (Class<?> cls : (List<Class<?>>) dependencies) {
                            if (!this.initialized.containsKey(cls)) {
                                initialize(cls, inProgress);
                            }
                        }
                    }
                    Object result = component.create(this.appContext);
                    // Removed only after create, so a later class that needs this one finds it in
                    // the cache and does not report a false cycle.
                    inProgress.remove(componentClass);
                    this.initialized.put(componentClass, result);
                    Trace.endSection();
                    return result;
                } catch (Throwable failure) {
                    throw new StartupException(failure);
                }
            }
            Object cached = this.initialized.get(componentClass);
            Trace.endSection();
            return cached;
        } catch (Throwable failure) {
            Trace.endSection();
            throw failure;
        }
    }
}
