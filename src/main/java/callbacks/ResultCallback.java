/*
 * Adjusts MainActivity's ignoreNextStop flag after the permission prompt. The flag is left
 * unchanged only when the result is not true and serviceState.canStop is true.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;

import com.garnelix.stable.way.MainActivity;

import app.vpn.ServerRepository;

/**
 * Kind 4 takes VpnPrepareContract's answer for MainActivity: true means the VPN permission was
 * refused, so no start (and no stop to ignore) follows and the screen shows the current state
 * again. False with the service not running means a fresh start, which brings no stop either.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int kind;
    public final MainActivity activity;

    public ResultCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Calling equals on Boolean.TRUE also copes with a null result, which then takes the else
        // branch like false.
        if (Boolean.TRUE.equals(result)) {
            this.activity.ignoreNextStop = false;
            this.activity.updateUi();
        } else if (!ServerRepository.serviceState.canStop) {
            this.activity.ignoreNextStop = false;
        }
    }
}
