// Stand-in for the VPN core's boot receiver: starts the VPN service after a boot when enabled.
package com.github.shadowsocks;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import core.Core;

public final class BootReceiver extends BroadcastReceiver {
    /** Turns the receiver on or off, so a boot starts the service only when auto-connect is set. */
    public static void setEnabled(boolean enabled) {
        Core.app().getPackageManager().setComponentEnabledSetting(
                new ComponentName(Core.app(), BootReceiver.class),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BOOT_COMPLETED.equals(action) || Intent.ACTION_LOCKED_BOOT_COMPLETED.equals(action)) {
            Core.startService();
        }
    }
}
