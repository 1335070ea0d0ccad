/*
 * Binds the wallpaper setting layout, whose RelativeLayout root must contain six children: four
 * image views, a text view and a FullScreenVideoView. bind checks that each is present, in a fixed
 * order, but keeps none of them, so the binding exposes only the root. Callers needing a child
 * must find it themselves from getRoot. inflate inflates the layout, optionally adds it to a
 * parent, and passes the root to bind.
 */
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

import com.cyvalio.mflsd.R;

import com.daldavel.utils.FullScreenVideoView;

public final class ActivitySettingWallpagerBinding implements ViewBinding {

    /**
     * The only view held; no child references are stored even though bind requires six.
     */
    public final RelativeLayout rootView;

    public ActivitySettingWallpagerBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivitySettingWallpagerBinding bind(@NonNull View view) {
        // Each cast is applied to a view-or-null result and only compared with null, so a view of
        // the wrong type throws ClassCastException rather than producing the missing-view message.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.bntBack)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bntBack)));
        }
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.bntBizhi)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bntBizhi)));
        }
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.bntSuoping)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.bntSuoping)));
        }
        if (((TextView) ViewBindings.findChildViewById(view, R.id.wallpaperName)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.wallpaperName)));
        }
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.video_thumbnail)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.video_thumbnail)));
        }
        // Last check. The root is cast to RelativeLayout only after all six children are found, so
        // a missing child is reported before a wrong root type.
        if (((FullScreenVideoView) ViewBindings.findChildViewById(view, R.id.image_dynamic)) != null) {
            return new ActivitySettingWallpagerBinding((RelativeLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_dynamic)));
    }

    @NonNull
    public static ActivitySettingWallpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingWallpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; parent must be non-null
        // when attachToParent is true.
        View inflate = inflater.inflate(R.layout.activity_setting_wallpager, parent, false);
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
