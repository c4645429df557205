// Stand-in for AndroidX's DrawerLayout (AAR not served here): the first child is the content, the
// others are drawers, hidden until openDrawer and hidden again by closeDrawers.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        closeDrawers();
    }

    public void openDrawer(int gravity) {
        // The gravity is ignored and every drawer is shown, unlike DrawerLayout, which opens only
        // the drawer at that gravity.
        setDrawersVisibility(View.VISIBLE);
    }

    public void closeDrawers() {
        setDrawersVisibility(View.GONE);
    }

    private void setDrawersVisibility(int visibility) {
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
