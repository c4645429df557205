// Stand-in for AndroidX Startup's Initializer (an AAR not served here): builds one component.
package androidx.startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {
    T create(Context context);

    /** The initializer classes that must run before this one. */
    List<Class<? extends Initializer<?>>> dependencies();
}
