/*
 * Wraps the item_cache_wallpaper layout, a RelativeLayout root. bind requires four ImageView
 * children, itemImage, pinnedCache, pinnedItem and thumbnail, and checks them in that order. It
 * stops at the first one that is absent. On success the binding holds the root view alone.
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

public final class ItemCacheWallpaperBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ItemCacheWallpaperBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCacheWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCacheWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root keeps bind working on the layout root even when a parent is
    // supplied; attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cache_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCacheWallpaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.itemImage;
      // Each step assigns id before it searches, so a break leaves id naming the failed lookup.
      // For example, with itemImage and pinnedCache present but pinnedItem missing, the message
      // names pinnedItem.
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

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemCacheWallpaperBinding((RelativeLayout) rootView);
    }
    // getResourceName resolves the failing int id to a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
