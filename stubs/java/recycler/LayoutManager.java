// Stand-in for RecyclerView.LayoutManager (AndroidX, not served): the laid-out parent's size,
// padding and children.
package recycler;

import android.view.View;
import android.view.ViewGroup;

public class LayoutManager {
    public final ViewGroup parent;
    public int width;
    public int height;

    public LayoutManager(ViewGroup parent) {
        this.parent = parent;
        // Read once here; RecyclerView's LayoutManager updates its size on every measure pass.
        this.width = parent.getWidth();
        this.height = parent.getHeight();
    }

    public int getPaddingLeft() {
        return parent.getPaddingLeft();
    }

    public int getPaddingTop() {
        return parent.getPaddingTop();
    }

    public int getPaddingRight() {
        return parent.getPaddingRight();
    }

    public int getPaddingBottom() {
        return parent.getPaddingBottom();
    }

    public View getChildAt(int index) {
        return parent.getChildAt(index);
    }
}
