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

    public ServerPickListener(MainBaseActivity ipsResultActivity, ServerItem ipsTemp, int action) {
        this.action   = action;
        this.activity = ipsResultActivity;
        this.server   = ipsTemp;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainBaseActivity mainBaseActivity = this.activity;
                ServerItem       serverTemp       = this.server;

                mainBaseActivity.selectServer(serverTemp);
                return;
            }
            case 1: {
                MainBaseActivity ipsResultActivity = this.activity;
                ServerItem       ipsTemp           = this.server;

                ipsResultActivity.selectServer(ipsTemp);
                return;
            }
            case 2: {
                MainBaseActivity mainBaseActivity2 = this.activity;
                ServerItem       serverTemp2       = this.server;

                mainBaseActivity2.selectServer(serverTemp2);
                return;
            }
            default: {
                MainBaseActivity ipsResultActivity2 = this.activity;
                ServerItem       ipsTemp2           = this.server;

                ipsResultActivity2.selectServer(ipsTemp2);
            }
        }
    }
}
