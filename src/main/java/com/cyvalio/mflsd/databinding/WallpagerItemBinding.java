/*
 * Binds the wallpager_item layout, whose root is a LinearLayout, to a typed holder. Either inflate
 * overload inflates the layout and hands the root to bind. bind checks that a child with id
 * imageView exists before wrapping the root, and a missing child raises a NullPointerException
 * that names the resource.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

public final class WallpagerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WallpagerItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout parameters. Attaching is
    // done below when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.wallpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block means the required child was not found. Only its
    // presence is checked, the found view is not kept, and a root that is not a LinearLayout fails
    // at the cast.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new WallpagerItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
