/*
 * Binds the wallpaper_img_item layout, whose root is a FrameLayout, to a typed holder. The inflate
 * overloads inflate the layout and pass the root to bind. bind requires a child with id imageView2
 * and throws a NullPointerException carrying that resource name when it is absent.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

public final class WallpaperImgItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public WallpaperImgItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself; it happens only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.wallpaper_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperImgItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break is the only path to the error below. The child view is
    // looked up just to prove it exists, and the cast makes any root other than a FrameLayout
    // throw ClassCastException.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      return new WallpaperImgItemBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
