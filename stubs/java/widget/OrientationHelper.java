// Stand-in for RecyclerView's OrientationHelper (AndroidX, not served): type 0 measures along the
// horizontal axis, any other type along the vertical one; store is the layout manager.
package widget;

import android.view.View;
import android.view.ViewGroup;

import recycler.LayoutManager;

public final class OrientationHelper {
    public final int type;
    public final Object store;

    public OrientationHelper(int type, LayoutManager store) {
        this.type = type;
        this.store = store;
    }

    // The edge of the child including its start margin.
    public int getChildStart(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int margin = lp instanceof ViewGroup.MarginLayoutParams
                ? (type == 0 ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : ((ViewGroup.MarginLayoutParams) lp).topMargin) : 0;
        // Reads the view's own bounds without the item decoration insets that RecyclerView's
        // helper adds through the layout manager's decorated edges.
        return (type == 0 ? child.getLeft() : child.getTop()) - margin;
    }

    // The edge of the child including its end margin.
    public int getChildEnd(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int margin = lp instanceof ViewGroup.MarginLayoutParams
                ? (type == 0 ? ((ViewGroup.MarginLayoutParams) lp).rightMargin : ((ViewGroup.MarginLayoutParams) lp).bottomMargin) : 0;
        return (type == 0 ? child.getRight() : child.getBottom()) + margin;
    }
}
