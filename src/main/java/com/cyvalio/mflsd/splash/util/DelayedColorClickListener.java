/*
 * Click listener for a dialog with two text options. On click it paints the pressed view and the
 * other view in their own colors at once, then posts a runnable that receives the dialog and the
 * pending action. Unlike TextColorClickListener, it never resets the colors itself.
 */
package com.cyvalio.mflsd.splash.util;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class DelayedColorClickListener implements View.OnClickListener {

    public final TextView pressedView;
    public final int pressedColor;
    public final TextView otherView;
    public final int otherColor;
    public final AlertDialog dialog;
    public final Function0 action;

    public DelayedColorClickListener(TextView textView, int pressedColor, TextView otherView, int otherColor, AlertDialog alertDialog, Function0 pendingAction) {
        this.pressedView = textView;
        this.pressedColor = pressedColor;
        this.otherView = otherView;
        this.otherColor = otherColor;
        this.dialog = alertDialog;
        this.action = pendingAction;
    }

    @Override
    public final void onClick(View view) {
        // The delayed post below is queued on this pressed view; 200L is in milliseconds, so the
        // new colors show for 0.2 s before the runnable runs.
        TextView textView = this.pressedView;
        textView.setTextColor(this.pressedColor);
        this.otherView.setTextColor(this.otherColor);
        // Dismiss the dialog and run the action after a short delay.
        textView.postDelayed(new androidx.constraintlayout.motion.widget.DismissThenRun(9,
                this.dialog, this.action), 200L);
    }
}
