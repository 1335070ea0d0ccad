/*
 * Binds the fragment_wallpaper_pager layout to typed fields: a ConstraintLayout root, an image
 * with id thumbnail and a FullScreenVideoView with id playerView. inflate builds the tree and
 * passes its root to bind. bind finds both children, or throws naming the first one that is
 * missing. A binding returned by either method therefore has every field filled.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;
import com.daldavel.utils.FullScreenVideoView;

public final class FragmentWallpaperPagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds the child whose id is thumbnail.
   */
  public final ImageView imageView;

  /**
   * Holds the child whose id is playerView; the constructor takes it as videoView.
   */
  public final FullScreenVideoView playerView;

  public FragmentWallpaperPagerBinding(ConstraintLayout rootView,
      ImageView imageView, FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playerView = videoView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view equal to the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_wallpaper_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.thumbnail;
      // thumbnail is checked before playerView, so if both are missing the error names thumbnail.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The generic lookup result is cast to FullScreenVideoView on assignment, so a view of
      // another type with this id throws ClassCastException.
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentWallpaperPagerBinding((ConstraintLayout) rootView, imageView, videoView);
    }
    // id still holds the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
