/*
 * Wraps the item_collected_wallpaper layout, whose root must be a RelativeLayout containing
 * ImageViews with ids itemImage, pinnedCache, pinnedItem and thumbnail. inflate creates the tree,
 * and bind checks those four ids in order, throwing on the first one that is missing. A successful
 * bind stores only the root, which getRoot returns.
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

public final class ItemCollectedWallpaperBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ItemCollectedWallpaperBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectedWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's own root rather than the parent, because attaching is done
    // separately below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_collected_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectedWallpaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.itemImage;
      // The lookup searches below rootView, so a matching id elsewhere in the window does not
      // count.
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.pinnedCache;
      ImageView pinnedCache = ViewBindings.findChildViewById(rootView, id);
      if (pinnedCache == null) {
        break missingId;
      }

      id = R.id.pinnedItem;
      ImageView pinnedItem = ViewBindings.findChildViewById(rootView, id);
      if (pinnedItem == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // The local is named pinnedLogoCache, but the id checked is thumbnail.
      ImageView pinnedLogoCache = ViewBindings.findChildViewById(rootView, id);
      if (pinnedLogoCache == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException at this cast, after
      // all four children were found.
      return new ItemCollectedWallpaperBinding((RelativeLayout) rootView);
    }
    // For example, if only pinnedCache is missing, id was last set to pinnedCache, and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
