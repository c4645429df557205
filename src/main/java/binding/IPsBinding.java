/*
 * Immutable holder whose constructor takes views that were already found. It looks nothing up
 * itself, so a null argument is kept unchecked.
 */
package binding;

import android.view.View;

/**
 * View binding of activity_ips: the root (held twice), the back button, the server list and the
 * ad footer.
 */
public final class IPsBinding {
    public final View root;
    public final View backButton;
    public final View serverList;
    public final View rootLayout;
    public final View footerLayout;
    public final int kind;

    /**
     * The argument order matches the field order. Swapping two View arguments still compiles, so a
     * wrong order fails only at run time.
     */
    public IPsBinding(View root, View backButton, View serverList, View rootLayout, View footerLayout, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.serverList = serverList;
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
        this.kind = kind;
    }
}
