// Stand-in for AndroidX's LinearLayoutManager: the list's orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;

    public final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here, unlike the library.
        this.orientation = orientation;
    }
}
