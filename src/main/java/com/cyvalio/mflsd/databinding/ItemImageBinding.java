/*
 * Wraps item_image, a RelativeLayout root that must hold an ImageView with id video_thumbnail and
 * a FullScreenVideoView with id image_dynamic. inflate creates the tree, and bind checks both
 * children in that order. bind throws naming the first one that is absent, and otherwise returns a
 * binding that carries only the root.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;
import com.daldavel.utils.FullScreenVideoView;

public final class ItemImageBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ItemImageBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The unattached layout root is what bind receives; when attaching, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.video_thumbnail;
      // video_thumbnail is checked first, so if both children are missing the error names it.
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.image_dynamic;
      // The generic result is cast to FullScreenVideoView on assignment, so a view of another type
      // with this id throws ClassCastException.
      FullScreenVideoView previewVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewVideo == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemImageBinding((RelativeLayout) rootView);
    }
    // getResourceName turns the failing int id into a name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
