package app.vpn;

import android.view.View;

/**
 * Selects its server; refreshServerButtons sets one on each slot's button and frame.
 */
public final class ServerPickListener implements View.OnClickListener {
    public final MainBaseActivity activity;
    public final ServerItem       server;

    public ServerPickListener(MainBaseActivity activity, ServerItem server) {
        this.activity = activity;
        this.server   = server;
    }

    @Override
    public final void onClick(View view) {
        this.activity.selectServer(this.server);
    }
}
