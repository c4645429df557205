// Stand-in for RecyclerView's ViewBoundsCheck.BoundFlags (AndroidX, not served): compares a
// child's start and end with the parent's and tests the results against the flag bits.
package recycler;

public final class BoundFlags {
    // Each comparison takes 3 bits: GT 1, EQ 2, LT 4, at shifts 0 (child start vs parent start),
    // 4 (child start vs parent end), 8 (child end vs parent start) and 12 (child end vs parent end).
    public int flags;
    public int rvStart;
    public int rvEnd;
    public int childStart;
    public int childEnd;

    private static int compare(int x, int y) {
        return x > y ? 1 : (x == y ? 2 : 4);
    }

    // A group with no bit set is not checked; a checked group must contain its comparison's bit.
    public boolean boundsMatch() {
        int[] results = {compare(childStart, rvStart), compare(childStart, rvEnd),
                compare(childEnd, rvStart), compare(childEnd, rvEnd)};
        for (int i = 0; i < 4; i++) {
            int group = (flags >> (i * 4)) & 7;
            if (group != 0 && (group & results[i]) == 0) {
                return false;
            }
        }
        return true;
    }
}
