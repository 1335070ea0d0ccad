/*
 * Binds the uninstall dialog layout, a ConstraintLayout root that must contain four children with
 * IDs uninstallClose, uninstallLayout, uninstallTitle and uninstallMessage. bind verifies them in
 * that order and throws a NullPointerException naming the first one missing, yet keeps no
 * reference to any, so only the root is exposed through getRoot. inflate inflates the layout,
 * optionally attaches it to a parent, and passes the root to bind.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

public final class UninstallDialogBinding implements ViewBinding {

    /**
     * The only field; callers must look up children from it.
     */
    public final ConstraintLayout rootView;

    public UninstallDialogBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static UninstallDialogBinding bind(@NonNull View view) {
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.uninstallClose)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.uninstallClose)));
        }
        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.uninstallLayout)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.uninstallLayout)));
        }
        if (((TextView) ViewBindings.findChildViewById(view, R.id.uninstallTitle)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.uninstallTitle)));
        }
        // uninstallMessage is checked last, and the root is cast to ConstraintLayout only after it
        // is found.
        if (((TextView) ViewBindings.findChildViewById(view, R.id.uninstallMessage)) != null) {
            return new UninstallDialogBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.uninstallMessage)));
    }

    @NonNull
    public static UninstallDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UninstallDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand; parent must be non-null whenever
        // attachToParent is true.
        View inflate = inflater.inflate(R.layout.uninstall_dialog, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
