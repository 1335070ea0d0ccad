/*
 * Click listener that dismisses the stored dialog for every position. Positions 0 and 1 first read
 * ActivityCollect.Companion, while any other position only dismisses.
 */
package com.cyvalio.splash.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int position) {
        this.type = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed at construction, so one listener instance always takes the same
        // branch.
        int position = this.type;
        Dialog dialog = this.dialog;
        switch (position) {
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
