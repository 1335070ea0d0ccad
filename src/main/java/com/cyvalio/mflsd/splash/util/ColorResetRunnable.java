/*
 * Runnable that sets both text views to the stored color and only then dismisses the dialog.
 * TextColorClickListener posts it 200 ms after a press to restore the colors.
 */
package com.cyvalio.mflsd.splash.util;

import android.app.AlertDialog;
import android.widget.TextView;

public final class ColorResetRunnable implements Runnable {

    public final AlertDialog dialog;
    public final TextView firstView;
    public final int color;
    public final TextView secondView;

    public ColorResetRunnable(AlertDialog alertDialog, TextView textView, int color, TextView secondView) {
        this.dialog = alertDialog;
        this.firstView = textView;
        this.color = color;
        this.secondView = secondView;
    }

    @Override
    public final void run() {
        this.firstView.setTextColor(this.color);
        this.secondView.setTextColor(this.color);
        this.dialog.dismiss();
    }
}
