// Stand-in for RecyclerView's ItemAnimator.ItemHolderInfo (AndroidX, not served); the code only
// stores and returns it.
package recycler;

public class ItemHolderInfo {
}
