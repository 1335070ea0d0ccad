/*
 * Dialog dismiss listener that sets both text views to the one stored color, whatever way the
 * dialog closes. Any colors set while the dialog was open are overwritten, so the two views always
 * end up matching.
 */
package com.cyvalio.mflsd.splash.util;

import android.content.DialogInterface;
import android.widget.TextView;

public final class ColorResetDismissListener implements DialogInterface.OnDismissListener {

    public final TextView firstView;
    public final int color;
    public final TextView secondView;

    public ColorResetDismissListener(TextView textView, int color, TextView secondView) {
        this.firstView = textView;
        this.color = color;
        this.secondView = secondView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.firstView.setTextColor(this.color);
        this.secondView.setTextColor(this.color);
    }
}
