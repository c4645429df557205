/*
 * One listener class serves three dialogs, so the dialog is held as Object and cast according to
 * code. A code that does not match its dialog's type fails with ClassCastException at the click.
 */
package listener;

import android.view.View;

import app.activity.ErWinDialog;
import app.activity.SanWinDialog;
import app.activity.YiWinDialog;

/**
 * The action button of the three bottom dialogs, chosen by code. Each closes its dialog first and
 * then offers the next step on the dialog's activity: code 3 (SanWinDialog, after a speed scan)
 * opens the IP check, code 4 (ErWinDialog, after an IP check) opens the speed scan, and any other
 * code (5, YiWinDialog) goes to the server choice.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int code;
    public final Object dialog;

    public ActionClickListener(int code, Object dialog) {
        this.code = code;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.code) {
            case 3: {
                SanWinDialog sanWinDialog = (SanWinDialog) this.dialog;
                // Every case dismisses first, so the dialog is already closed even if the step
                // that follows throws.
                sanWinDialog.dismiss();
                sanWinDialog.activity.openScanOrCheck(false);
                return;
            }
            case 4: {
                ErWinDialog erWinDialog = (ErWinDialog) this.dialog;
                erWinDialog.dismiss();
                erWinDialog.activity.openScanOrCheck(true);
                return;
            }
            default: {
                YiWinDialog yiWinDialog = (YiWinDialog) this.dialog;
                yiWinDialog.dismiss();
                // Passing null leaves the choice to selectServer, whereas ExitButtonListener
                // passes the current selection.
                yiWinDialog.activity.selectServer(null);
                return;
            }
        }
    }
}
