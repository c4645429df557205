/*
 * Presents the get_vpn_fail_dialog_wind layout as a full-width dialog anchored to the bottom,
 * which a tap outside does not dismiss. onCreate inflates through the overridden setContentView.
 * That override attaches an ActionClickListener with code 3 and this dialog to the action button.
 * getLogKey gives LoggingDialog the key san_win.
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

public final class SanWinDialog extends LoggingDialog {
    /**
     * Host activity, which is also passed to the LoggingDialog constructor.
     */
    public final MainBaseActivity activity;
    /**
     * Constant key handed out by getLogKey.
     */
    public final String logKey;
    public SanWinDialog(MainBaseActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        logKey = "san_win";
    }
    @Override
    public final String getLogKey() {
        return logKey;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_vpn_fail_dialog_wind);
        // A touch outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
        Window elementWin = this.getWindow();
        if (elementWin != null) {
            // A transparent background, so only the layout's own drawing shows behind the
            // content.
            elementWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // getWindow is called again before each setting, and each setting is skipped when it
        // yields null.
        if (getWindow() != null) {
            Window elementWin2 = getWindow();
            if (elementWin2 != null) {
                // The dialog spans the screen width and fits its content's height.
                elementWin2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            Window elementWin3 = getWindow();
            if (elementWin3 != null) {
                // Pins the dialog to the bottom edge.
                elementWin3.setGravity(Gravity.BOTTOM);
            }
        }
    }
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Bind the action button
        View actionButton = findViewById(R.id.windowBackgroundButtonAction);
        if (actionButton != null) {
            // Code 3 sets this dialog apart from the others, which pass 4 and 5 to the same
            // listener class.
            actionButton.setOnClickListener(new ActionClickListener(3, this));
        }
    }
    @Override
    public final void show() {
        // Plain delegation to the base show.
        super.show();
    }
}
