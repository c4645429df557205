// Stand-in for AndroidX's RecyclerView (AAR not served here): a linear list that makes and binds
// one view holder per adapter item when the adapter is set.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation == LinearLayoutManager.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        populate();
    }

    @SuppressWarnings("unchecked")
    private void populate() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every item gets its own holder with view type 0, made once at setAdapter, unlike
            // RecyclerView, which recycles holders for visible rows.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
