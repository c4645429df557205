// Stand-in for the analytics SDK's crash shield: an object that once threw is marked crashing and
// skipped afterwards.
package shield;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class CrashShield {
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    private CrashShield() {
    }

    public static boolean isCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Object o, Throwable throwable) {
        crashing.add(o);
    }
}
