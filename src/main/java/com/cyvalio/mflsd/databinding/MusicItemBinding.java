/*
 * Wraps the music_item layout, a RelativeLayout root. bind requires fifteen child views, each with
 * a fixed type, and checks them in a fixed order. The check stops at the first one that is missing
 * and throws with that id's name. A successful bind returns a binding that keeps only the root.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

public final class MusicItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public MusicItemBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view returned is the layout root, not the parent, because attaching happens below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.itemClose;
      // Lookups stop at the first absent child, so a layout missing several ids reports only the
      // earliest one. For example, if both itemNext and textline are missing, itemNext is
      // reported.
      ImageView itemClose = ViewBindings.findChildViewById(rootView, id);
      if (itemClose == null) {
        break missingId;
      }

      id = R.id.bntSettingRingtone;
      // The local names do not match the ids: itemFavorite holds bntSettingRingtone, itemHold
      // holds bntShare and itemImg holds bntShoucang.
      ImageView itemFavorite = ViewBindings.findChildViewById(rootView, id);
      if (itemFavorite == null) {
        break missingId;
      }

      id = R.id.bntShare;
      ImageView itemHold = ViewBindings.findChildViewById(rootView, id);
      if (itemHold == null) {
        break missingId;
      }

      id = R.id.bntShoucang;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemNext;
      ImageView itemNext = ViewBindings.findChildViewById(rootView, id);
      if (itemNext == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      // splash_logo must be a LinearLayout; the implicit cast on assignment throws
      // ClassCastException for any other view type.
      LinearLayout itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      // This root cast sits in the middle of the sequence, so a root that is not a RelativeLayout
      // throws ClassCastException before the later ids are checked.
      RelativeLayout musicItem = (RelativeLayout) rootView;

      id = R.id.itemImage;
      // pinnedCache holds the itemImage child, and pinnedLogoCache below holds the pinnedCache
      // child.
      ImageView pinnedCache = ViewBindings.findChildViewById(rootView, id);
      if (pinnedCache == null) {
        break missingId;
      }

      id = R.id.pinnedCache;
      ImageView pinnedLogoCache = ViewBindings.findChildViewById(rootView, id);
      if (pinnedLogoCache == null) {
        break missingId;
      }

      id = R.id.reLine;
      // Typed as plain View, so a view of any type with id reLine passes.
      View reLine = ViewBindings.findChildViewById(rootView, id);
      if (reLine == null) {
        break missingId;
      }

      id = R.id.reYes;
      LinearLayout reYes = ViewBindings.findChildViewById(rootView, id);
      if (reYes == null) {
        break missingId;
      }

      id = R.id.superNull;
      ImageView superNull = ViewBindings.findChildViewById(rootView, id);
      if (superNull == null) {
        break missingId;
      }

      id = R.id.superimage;
      ImageView superimage = ViewBindings.findChildViewById(rootView, id);
      if (superimage == null) {
        break missingId;
      }

      id = R.id.textexpl2;
      TextView textexpl2 = ViewBindings.findChildViewById(rootView, id);
      if (textexpl2 == null) {
        break missingId;
      }

      id = R.id.textexpl3;
      TextView textexpl3 = ViewBindings.findChildViewById(rootView, id);
      if (textexpl3 == null) {
        break missingId;
      }

      id = R.id.textline;
      // Like reLine, textline is typed as View, so only its presence is checked.
      View textline = ViewBindings.findChildViewById(rootView, id);
      if (textline == null) {
        break missingId;
      }

      // The root was already cast above, so this just wraps it.
      return new MusicItemBinding(musicItem);
    }
    // id holds whichever of the fifteen ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
