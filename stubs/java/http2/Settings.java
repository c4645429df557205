// Stand-in for OkHttp's HTTP/2 Settings: ten values by id, each set or unset.
package http2;

public final class Settings {
    private int set;
    private final int[] values = new int[10];

    // Sets the value of an id from 0 to 9; other ids are ignored.
    public Settings set(int id, int value) {
        if (id >= 0 && id < values.length) {
            set |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    // The initial window size (id 7), 65535 when unset.
    public int getInitialWindowSize() {
        return (set & (1 << 7)) != 0 ? values[7] : 65535;
    }

    // Copies every value set in other over this one; values other leaves unset stay.
    public void merge(Settings other) {
        for (int id = 0; id < values.length; id++) {
            if ((other.set & (1 << id)) != 0) {
                set(id, other.values[id]);
            }
        }
    }
}
