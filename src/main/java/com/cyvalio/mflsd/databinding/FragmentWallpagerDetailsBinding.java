/*
 * Wraps the fragment_wallpager_details layout in a holder with the root RelativeLayout, two
 * LinearLayouts, two ImageViews and a FullScreenVideoView. inflate builds the tree and passes it
 * to bind. bind requires six children in a fixed order, bntBack first, and fails on the first one
 * absent. Only five of them are stored, and the root is cast last.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;
import com.daldavel.utils.FullScreenVideoView;

public final class FragmentWallpagerDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bntCollection;

  @NonNull
  public final ImageView bntNext;

  @NonNull
  public final LinearLayout bntShare;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final FullScreenVideoView videoView;

  /**
   * There is no field for the back button, so code needing it must look it up from getRoot().
   */
  public FragmentWallpagerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView nextIcon, @NonNull LinearLayout shareLayout,
      @NonNull ImageView videoThumbnail, @NonNull FullScreenVideoView videoView) {
    this.rootView = rootView;
    this.bntCollection = linearLayout;
    this.bntNext = nextIcon;
    this.bntShare = shareLayout;
    this.videoThumbnail = videoThumbnail;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpagerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpagerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that attaching is done only by addView below. That call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallpager_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpagerDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Required but not kept as a field.
      id = R.id.bntBack;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.bntCollect;
      // The id is bntCollect, but the value is stored in the field bntCollection.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.bntNext;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.bntShare;
      // shareLayout must be a LinearLayout, or the assignment throws ClassCastException.
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // The ids video_thumbnail and image_dynamic map to the fields videoThumbnail and videoView.
      // The second must resolve to a FullScreenVideoView, or the assignment throws
      // ClassCastException.
      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.image_dynamic;
      FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentWallpagerDetailsBinding((RelativeLayout) rootView, linearLayout, nextIcon,
          shareLayout, videoThumbnail, videoView);
    }
    // For example, if image_dynamic is absent after the other five were found, id holds
    // R.id.image_dynamic and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
