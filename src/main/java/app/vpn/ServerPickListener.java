package app.vpn;

import android.view.View;

/**
 * Every action value selects the same server. refreshServerButtons uses 0 and 1 for the first
 * slot's button and frame, and 2 and 3 for the second slot's.
 */
public final class ServerPickListener implements View.OnClickListener {
    public final int              action;
    public final MainBaseActivity activity;
    public final ServerItem       server;

    public ServerPickListener(MainBaseActivity activity, ServerItem server, int action) {
        this.action   = action;
        this.activity = activity;
        this.server   = server;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.activity.selectServer(this.server);
                return;
            }
            case 1: {
                this.activity.selectServer(this.server);
                return;
            }
            case 2: {
                this.activity.selectServer(this.server);
                return;
            }
            default: {
                this.activity.selectServer(this.server);
            }
        }
    }
}
