/*
 * Setting any listener makes an Android view clickable, so it consumes taps. onClick itself does
 * nothing for any kind.
 */
package vpn;

import android.view.View;

/**
 * Set on MainActivity's covering panels (0 the connecting overlay, 1 the drawer's panel) so that
 * taps on them stop there instead of reaching the views below.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final int kind;

    public PanelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
