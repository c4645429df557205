/*
 * Displays the get_vpn_fail_dialog_wind3 layout in a dialog that spans the width, sits at the
 * bottom edge and ignores taps outside it. Layout inflation goes through the overridden
 * setContentView. That override hooks the action button to an ActionClickListener built with code
 * 5 and this dialog. The value yi_win is returned from getLogKey for LoggingDialog.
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

public final class YiWinDialog extends LoggingDialog {
    /**
     * Unchanging key returned by getLogKey.
     */
    public final String logKey;
    /**
     * Host activity, which is also passed to the LoggingDialog constructor.
     */
    public final MainBaseActivity activity;

    public YiWinDialog(MainBaseActivity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.logKey = "yi_win";
    }
    @Override
    public final String getLogKey() {
        return this.logKey;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_vpn_fail_dialog_wind3);
        // A tap outside the dialog leaves it open.
        setCanceledOnTouchOutside(false);
        Window elementWin = getWindow();
        if (elementWin != null) {
            // A fully transparent window background lets the layout's own shape define the
            // visible edges.
            elementWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Each window setting re-reads getWindow and is skipped if no window exists.
        if (getWindow() != null) {
            Window elementWin2 = getWindow();
            if (elementWin2 != null) {
                // Width follows the screen, and height follows the content.
                elementWin2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            Window elementWin3 = getWindow();
            if (elementWin3 != null) {
                // Places the dialog at the bottom of the screen.
                elementWin3.setGravity(Gravity.BOTTOM);
            }
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Inflation has just happened, so the lookup finds the button if the layout has this id.
        // Otherwise it gets null, and the button is left without a listener.
        View actionButton = findViewById(R.id.windowBackgroundButtonAction);
        if (actionButton != null) {
            // Code 5 is specific to this dialog; the sibling dialogs pass 3 and 4.
            actionButton.setOnClickListener(new ActionClickListener(5, this));
        }
    }
    @Override
    public final void show() {
        // Only defers to the base show.
        super.show();
    }
}
