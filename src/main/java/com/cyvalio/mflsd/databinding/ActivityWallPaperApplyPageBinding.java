package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldavel.utils.FullScreenVideoView;

/**
 * Binding for the wallpaper apply page. Any absent child throws before construction, so all fields
 * are non-null after bind.
 */
public final class ActivityWallPaperApplyPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView applyShareButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout actionButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final FullScreenVideoView playerView;

  public ActivityWallPaperApplyPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull ImageButton install, @NonNull ImageView preview,
      @NonNull LinearLayout previewLayout, @NonNull ImageView thumbnail,
      @NonNull LinearLayout actionBarLayout, @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.applyShareButton = icon;
    this.backButton = install;
    this.ivFavorite = preview;
    this.actionButton = previewLayout;
    this.thumbnail = thumbnail;
    this.actionBar = actionBarLayout;
    this.playerView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallPaperApplyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallPaperApplyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; when attachToParent is true, the view is added
    // once below, and parent must then be non-null.
    View root = inflater.inflate(2131427383, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallPaperApplyPageBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, 2131230874);
      if (icon == null) {
        id = 2131230874;
        break missingId;
      }

      ImageButton install = ViewBindings.findChildViewById(rootView, 2131231035);
      if (install == null) {
        id = 2131231035;
        break missingId;
      }

      ImageView preview = ViewBindings.findChildViewById(rootView, 2131231066);
      if (preview == null) {
        id = 2131231066;
        break missingId;
      }

      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, 2131231072);
      if (previewLayout == null) {
        id = 2131231072;
        break missingId;
      }

      ImageView thumbnail = ViewBindings.findChildViewById(rootView, 2131231076);
      if (thumbnail == null) {
        id = 2131231076;
        break missingId;
      }

      LinearLayout progress = ViewBindings.findChildViewById(rootView, 2131231759);
      if (progress == null) {
        id = 2131231759;
        break missingId;
      }

      LinearLayout actionBarLayout = ViewBindings.findChildViewById(rootView, 2131231766);
      if (actionBarLayout == null) {
        id = 2131231766;
        break missingId;
      }

      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, 2131231915);
      if (videoView == null) {
        id = 2131231915;
        break missingId;
      }

      // The root is cast only after every lookup, so a missing child is reported before a wrong
      // root type. A root of another type throws ClassCastException.
      return new ActivityWallPaperApplyPageBinding((RelativeLayout) rootView, icon, install,
          preview, previewLayout, thumbnail, actionBarLayout, videoView);
    }
    // getResourceName gives a readable id name for the message; an id the resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
