// Stand-in for the small value holder the app keeps its selected server in (also named Y0.g_2).
package holder;

public final class SelectedHolder {
    public final Object value;

    public SelectedHolder(int kind, Object value) {
        this.value = value;
    }
}
