/*
 * Binds the wallpaper apply page layout to typed fields. inflate creates the view tree, optionally
 * attaches it and hands it to bind, which looks up eight child ids under the root in a fixed order
 * and stops at the first one that is absent. If all are found, seven of them plus the root, cast
 * to RelativeLayout, go into the constructor; otherwise bind throws a NullPointerException
 * carrying that id's resource name.
 */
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

import com.cyvalio.mflsd.R;

import com.daldavel.utils.FullScreenVideoView;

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
    // Parameter and field names differ: icon becomes applyShareButton, install becomes backButton,
    // preview becomes ivFavorite, previewLayout becomes actionButton, actionBarLayout becomes
    // actionBar and videoView becomes playerView; bind relies on this positional mapping.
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
    // attachToRoot is passed as false so attaching happens below, where a true attachToParent with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wall_paper_apply_page, parent, false);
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
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.applyShareButton);
      if (icon == null) {
        id = R.id.applyShareButton;
        break missingId;
      }

      // The view with the imageButton id is the one stored as backButton.
      ImageButton install = ViewBindings.findChildViewById(rootView, R.id.imageButton);
      if (install == null) {
        id = R.id.imageButton;
        break missingId;
      }

      ImageView preview = ViewBindings.findChildViewById(rootView, R.id.ivFavorite);
      if (preview == null) {
        id = R.id.ivFavorite;
        break missingId;
      }

      // The view with the previewLayout id is the one stored as actionButton.
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, R.id.previewLayout);
      if (previewLayout == null) {
        id = R.id.previewLayout;
        break missingId;
      }

      ImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
      if (thumbnail == null) {
        id = R.id.thumbnail;
        break missingId;
      }

      LinearLayout progress = ViewBindings.findChildViewById(rootView, R.id.progressLayout);
      if (progress == null) {
        id = R.id.progressLayout;
        break missingId;
      }

      LinearLayout actionBarLayout = ViewBindings.findChildViewById(rootView, R.id.actionBar);
      if (actionBarLayout == null) {
        id = R.id.actionBar;
        break missingId;
      }

      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, R.id.playerView);
      if (videoView == null) {
        id = R.id.playerView;
        break missingId;
      }

      // Argument order must match the constructor; two ImageViews and two LinearLayouts share
      // types, so a swap would still compile and bind the wrong views.
      return new ActivityWallPaperApplyPageBinding((RelativeLayout) rootView, icon, install,
          preview, previewLayout, thumbnail, actionBarLayout, videoView);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message shows
    // which layout child is missing; for example, a layout without playerView yields a message
    // ending in id/playerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
