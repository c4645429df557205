// Stand-in for AndroidX's LinearLayoutManager: the list's orientation.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;

    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
