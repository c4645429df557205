// Stand-in for AndroidX's ContextCompat.registerReceiver: passes the export flags where the
// platform takes them.
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // This stub never checks the flags, unlike AndroidX, which throws unless exactly one
        // export flag is set.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, flags);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
