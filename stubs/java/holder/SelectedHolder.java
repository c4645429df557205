// Stand-in for the small value holder the app keeps its selected server in.
package holder;

public final class SelectedHolder {
    public final Object value;

    public SelectedHolder(int kind, Object value) {
        this.value = value;
    }
}
