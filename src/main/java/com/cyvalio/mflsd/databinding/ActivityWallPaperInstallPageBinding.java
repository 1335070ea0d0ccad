/*
 * Binds the wallpaper install page layout. inflate builds the tree and calls bind, which searches
 * the root for eight ids in a fixed order, stops at the first that is absent and throws a
 * NullPointerException with its resource name. When all are found, it passes the root, cast to
 * RelativeLayout, and seven children to the constructor. Its lookup order and id set match the
 * apply page, except that the share button is found under installShareButton.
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

/**
 * The same children as the apply page, FullScreenVideoView included. All are required, so a
 * layout without the video view cannot be bound by this class.
 */
public final class ActivityWallPaperInstallPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout installButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final FullScreenVideoView playerView;

  public ActivityWallPaperInstallPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull ImageButton install, @NonNull ImageView preview,
      @NonNull LinearLayout previewLayout, @NonNull ImageView thumbnail,
      @NonNull LinearLayout actionBarLayout, @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    // Fields take constructor parameters by position: icon goes to shareButton, install to
    // backButton, preview to ivFavorite and previewLayout to installButton, so renaming a
    // parameter changes nothing but reordering them does.
    this.shareButton = icon;
    this.backButton = install;
    this.ivFavorite = preview;
    this.installButton = previewLayout;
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
  public static ActivityWallPaperInstallPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallPaperInstallPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because inflating with attach true would return the
    // parent rather than the new root; leaving attachment to the branch below keeps bind working
    // on the inflated root, and with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_wall_paper_install_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallPaperInstallPageBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The installShareButton view is read into icon and ends up in shareButton.
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.installShareButton);
      if (icon == null) {
        id = R.id.installShareButton;
        break missingId;
      }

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

      // The view with id previewLayout is the one exposed as installButton.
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

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException
      // after all lookups have passed.
      return new ActivityWallPaperInstallPageBinding((RelativeLayout) rootView, icon, install,
          preview, previewLayout, thumbnail, actionBarLayout, videoView);
    }
    // This line is only reached through break, so id always holds the first missing lookup; for
    // example, if thumbnail and playerView are both absent, thumbnail is reported because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
