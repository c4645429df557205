// Stand-in for StaggeredGridLayoutManager's LazySpanLookup.FullSpanItem (AndroidX, not served).
package recycler;

public final class FullSpanItem {
    public int position;

    public FullSpanItem(int position) {
        this.position = position;
    }
}
