package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldavel.utils.FullScreenVideoView;

/**
 * Binding that keeps only the root RelativeLayout.
 */
public final class ActivitySettingWallpagerBinding implements ViewBinding {

    public final RelativeLayout rootView;

    public ActivitySettingWallpagerBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Six children are required: four ImageViews, a TextView and a FullScreenVideoView. Checks run
     * in this order, and the first missing one throws NullPointerException naming its resource
     * name.
     */
    @NonNull
    public static ActivitySettingWallpagerBinding bind(@NonNull View view) {
        if (((ImageView) ViewBindings.findChildViewById(view, 2131230829)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131230829)));
        }
        if (((ImageView) ViewBindings.findChildViewById(view, 2131230831)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131230831)));
        }
        if (((ImageView) ViewBindings.findChildViewById(view, 2131230850)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131230850)));
        }
        if (((TextView) ViewBindings.findChildViewById(view, 2131232156)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131232156)));
        }
        if (((ImageView) ViewBindings.findChildViewById(view, 2131232158)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131232158)));
        }
        if (((FullScreenVideoView) ViewBindings.findChildViewById(view, 2131232169)) != null) {
            // The root is cast only after every child is found, so a missing child is reported
            // before a wrong root type.
            return new ActivitySettingWallpagerBinding((RelativeLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131232169)));
    }

    @NonNull
    public static ActivitySettingWallpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingWallpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true it must be non-null,
        // since addView is called on it.
        View inflate = inflater.inflate(2131427380, parent, false);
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
