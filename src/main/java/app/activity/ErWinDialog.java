/*
 * Shows a full-width dialog anchored to the bottom of the screen, built from the
 * get_vpn_fail_dialog_wind2 layout. A tap outside it does not close it. onCreate inflates the
 * layout through the overridden setContentView, which wires the action button to an
 * ActionClickListener created with code 4 and this dialog. getLogKey supplies er_win to
 * LoggingDialog.
 */
package app.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.vpn.MainBaseActivity;
import com.garnelix.stable.way.R;
import listener.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ErWinDialog extends LoggingDialog {

    /**
     * Fixed value returned by getLogKey.
     */
    public final String logKey;
    /**
     * Host activity, which is also passed to the LoggingDialog constructor.
     */
    public final MainBaseActivity activity;

    public ErWinDialog(MainBaseActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        logKey = "er_win";
    }

    @Override
    public final String getLogKey() {
        return logKey;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_vpn_fail_dialog_wind2);
        setCanceledOnTouchOutside(false);
        Window elementWin = getWindow();
        if (elementWin != null) {
            // A transparent background, so the window adds none of its own.
            elementWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The window is fetched again before each call, and each call is skipped if none exists.
        if (getWindow() != null) {
            Window elementWin2 = getWindow();
            if (elementWin2 != null) {
                // Full width and content height.
                elementWin2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            Window elementWin3 = getWindow();
            if (elementWin3 != null) {
                // Anchors the dialog to the bottom edge of the screen.
                elementWin3.setGravity(Gravity.BOTTOM);
            }
        }
    }
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding here wires the button on every inflation through this method. If the layout
        // lacks the id, findViewById returns null and the button stays unbound.
        View actionButton = findViewById(R.id.windowBackgroundButtonAction);
        if (actionButton != null) {
            // The first argument differs between these dialogs (3, 4, 5), and the listener
            // receives this dialog as the second.
            actionButton.setOnClickListener(new ActionClickListener(4, this));
        }
    }
    @Override
    public final void show() {
        // Delegates unchanged to the base show.
        super.show();
    }
}
