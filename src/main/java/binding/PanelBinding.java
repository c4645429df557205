/*
 * A binding that two layouts share through one set of fields. bind looks up the panel's children
 * by id, stops at the first missing one, and builds a kind 0 instance. Instances of the other
 * layout come through the public constructor, which checks nothing.
 */
package binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.garnelix.stable.way.R;

/**
 * View holder shared by two layouts; kind tells them apart. bind(view) binds the two-server panel
 * (layout ip_name_btn, kind 0): c and d the slots' buttons, E and F their frames, G and H their
 * labels. Kind 1 is ExitScanActivity's screen: c the back button, d the action button, D and E the
 * cards, F and G the rate texts, H the content layout.
 */
public final class PanelBinding {
    public final int kind;
    public final Object root;
    public final Object c;
    public final Object d;
    public final Object D;
    public final Object E;
    public final Object F;
    public final Object G;
    public final Object H;

    public PanelBinding(View root, View c, View d, View D, View E, View F, View G, View H, int kind) {
        this.kind = kind;
        this.root = root;
        this.c = c;
        this.d = d;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
    }

    /**
     * Binds the panel below view; a missing slot view throws, naming the first one missing.
     */
    public static PanelBinding bind(View view) {
        // The order of ids fixes the field each found view lands in: index 0 goes to c, 1 to d, 2
        // to E, 3 to F, 4 to G and 5 to H.
        int[] ids = {R.id.ip_one_btn, R.id.ip_two_btn, R.id.ip_one_layout, R.id.ip_two_layout, R.id.ip_one_name, R.id.ip_two_name};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                // getResourceName turns the numeric id into its readable resource name for the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // D is left null for this layout.
        return new PanelBinding(view, found[0], found[1], null, found[2], found[3], found[4], found[5], 0);
    }
}
