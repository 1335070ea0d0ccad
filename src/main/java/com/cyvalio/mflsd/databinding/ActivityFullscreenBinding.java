/*
 * Wraps the fullscreen layout, whose root is a FrameLayout with no named children, so bind only
 * checks and casts the root view and inflate delegates to it.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvalio.mflsd.R;

public final class ActivityFullscreenBinding implements ViewBinding {

    public final FrameLayout rootView;

    public ActivityFullscreenBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityFullscreenBinding bind(@NonNull View rootView) {
        // A null view is reported here with the message rootView; a root that is not a FrameLayout
        // fails on the cast instead.
        if (rootView != null) {
            return new ActivityFullscreenBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and attaching happens below, which requires parent to be
        // non-null when attachToParent is true.
        View inflate = inflater.inflate(R.layout.activity_fullscreen, parent, false);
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
