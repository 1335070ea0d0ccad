/*
 * Click listener that paints the pressed option in pressedColor and the other option in
 * normalColor. After 200 ms, ColorResetRunnable restores both to normalColor and dismisses the
 * dialog.
 */
package com.cyvalio.mflsd.splash.util;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

public final class TextColorClickListener implements View.OnClickListener {

    public final TextView pressedView;
    public final int pressedColor;
    public final TextView otherView;
    public final int normalColor;
    public final AlertDialog dialog;

    public TextColorClickListener(TextView textView, int pressedColor, TextView otherView, int normalColor, AlertDialog alertDialog) {
        this.pressedView = textView;
        this.pressedColor = pressedColor;
        this.otherView = otherView;
        this.normalColor = normalColor;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.pressedView;
        textView.setTextColor(this.pressedColor);
        TextView other = this.otherView;
        // Example: pressedColor red and normalColor gray give red and gray at once, then both gray
        // when the runnable runs, because the same color is passed for both views.
        int color = this.normalColor;
        other.setTextColor(color);
        // Restore both colors and dismiss the dialog after a short delay.
        textView.postDelayed(new ColorResetRunnable(this.dialog, textView, color, other), 200L);
    }
}
