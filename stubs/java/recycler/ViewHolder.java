// Stand-in for RecyclerView.ViewHolder (AndroidX, not served).
package recycler;

import android.view.View;

public class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
