package com.cyvalio.splash.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Every branch dismisses the given dialog; the type only picks whether ActivityCollect is read
 * first.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        // Types 0 and 1 read ActivityCollect first; any other value, negatives included, just
        // dismisses.
        switch (type) {
            case 0: {
                // Reading the field makes sure ActivityCollect is initialized.
                Object ticket = ActivityCollect.Companion;
                dialog.dismiss();
                return;
            }
            case 1: {
                Object ticket = ActivityCollect.Companion;
                dialog.dismiss();
                return;
            }
            default:
                dialog.dismiss();
                return;
        }
    }
}
