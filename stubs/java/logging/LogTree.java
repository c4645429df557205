// Stand-in for a logging library's tree.
package logging;

import android.util.Log;

public final class LogTree {
    public void warn(String message) {
        Log.w("VpnCore", message);
    }
}
