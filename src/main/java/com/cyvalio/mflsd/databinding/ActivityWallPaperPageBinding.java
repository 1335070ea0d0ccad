/*
 * Binds the wallpaper page layout, whose root is a ConstraintLayout holding a ViewPager2 and
 * several action views. inflate creates the tree and hands it to bind, which searches for ten
 * child ids in a fixed order, stops at the first absent one and throws a NullPointerException
 * naming it. When all ten are present, eight of them plus the cast root go into the constructor,
 * which stores each in a field whose name may differ from its id.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;
import androidx.viewpager2.widget.ViewPager2;

public final class ActivityWallPaperPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout downloadButton;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout setButton;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityWallPaperPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView shareIcon, @NonNull ImageView image,
      @NonNull LinearLayout previewLayout, @NonNull ImageView favouriteIcon,
      @NonNull LinearLayout setButtonLayout, @NonNull LinearLayout actionBarLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    // The mapping is positional: icon, read from pageBottomBar, becomes backButton; shareIcon,
    // from pageShareButton, becomes shareButton; previewLayout, from downloadButton, becomes
    // downloadButton; and setButtonLayout, from previewLayout, becomes setButton.
    this.backButton = icon;
    this.shareButton = shareIcon;
    this.backgroundImage = image;
    this.downloadButton = previewLayout;
    this.ivFavorite = favouriteIcon;
    this.setButton = setButtonLayout;
    this.actionBar = actionBarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallPaperPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallPaperPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is the layout root and not the
    // parent; bind depends on that to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_wall_paper_page, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallPaperPageBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The pageBottomBar view is stored as backButton; if it is not an ImageView, the cast of the
      // generic return to the variable type throws ClassCastException.
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.pageBottomBar);
      if (icon == null) {
        id = R.id.pageBottomBar;
        break missingId;
      }

      ImageView shareIcon = ViewBindings.findChildViewById(rootView, R.id.pageShareButton);
      if (shareIcon == null) {
        id = R.id.pageShareButton;
        break missingId;
      }

      ImageView image = ViewBindings.findChildViewById(rootView, R.id.backgroundImage);
      if (image == null) {
        id = R.id.backgroundImage;
        break missingId;
      }

      // Fields are matched by id, not by name. The id read into setButtonLayout below is the one the
      // apply and install bindings read as previewLayout.
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, R.id.downloadButton);
      if (previewLayout == null) {
        id = R.id.downloadButton;
        break missingId;
      }

      ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, R.id.ivFavorite);
      if (favouriteIcon == null) {
        id = R.id.ivFavorite;
        break missingId;
      }

      LinearLayout setButtonLayout = ViewBindings.findChildViewById(rootView, R.id.previewLayout);
      if (setButtonLayout == null) {
        id = R.id.previewLayout;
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

      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
      if (txtTitle == null) {
        id = R.id.txtTitle;
        break missingId;
      }

      // The ViewPager2 is checked last, so a layout missing both it and an earlier id reports the
      // earlier one.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityWallPaperPageBinding((ConstraintLayout) rootView, icon, shareIcon, image,
          previewLayout, favouriteIcon, setButtonLayout, actionBarLayout, viewPager);
    }
    // Each break sets id before leaving the block, so id is always assigned here, and the resource
    // name is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
