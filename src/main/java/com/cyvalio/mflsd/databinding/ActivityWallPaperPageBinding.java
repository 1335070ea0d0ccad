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
import androidx.viewpager2.widget.ViewPager2;

/**
 * The root here is a ConstraintLayout, unlike the other wallpaper pages. bind casts to it, so
 * changing the layout's root type requires changing this class.
 */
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
    // The parent supplies only layout params; with attachToParent true the view is added once, and
    // parent must be non-null.
    View root = inflater.inflate(2131427385, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallPaperPageBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Ten children are looked up in this order; when several are absent, only the first in this
      // sequence is named in the exception.
      ImageView icon = ViewBindings.findChildViewById(rootView, 2131230876);
      if (icon == null) {
        id = 2131230876;
        break missingId;
      }

      ImageView shareIcon = ViewBindings.findChildViewById(rootView, 2131230877);
      if (shareIcon == null) {
        id = 2131230877;
        break missingId;
      }

      ImageView image = ViewBindings.findChildViewById(rootView, 2131231062);
      if (image == null) {
        id = 2131231062;
        break missingId;
      }

      // Fields are matched by id, not by name. The id read into setButtonLayout below is the one the
      // apply and install bindings read as previewLayout.
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, 2131231065);
      if (previewLayout == null) {
        id = 2131231065;
        break missingId;
      }

      // This id is bound as preview in the apply and install bindings.
      ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, 2131231066);
      if (favouriteIcon == null) {
        id = 2131231066;
        break missingId;
      }

      LinearLayout setButtonLayout = ViewBindings.findChildViewById(rootView, 2131231072);
      if (setButtonLayout == null) {
        id = 2131231072;
        break missingId;
      }

      LinearLayout progress = ViewBindings.findChildViewById(rootView, 2131231759);
      if (progress == null) {
        id = 2131231759;
        break missingId;
      }

      LinearLayout actionBarLayout = ViewBindings.findChildViewById(rootView, 2131231766);
      if (actionBarLayout == null) {
        id = 2131231766;
        break missingId;
      }

      TextView txtTitle = ViewBindings.findChildViewById(rootView, 2131232125);
      if (txtTitle == null) {
        id = 2131232125;
        break missingId;
      }

      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, 2131232173);
      if (viewPager == null) {
        id = 2131232173;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have passed.
      return new ActivityWallPaperPageBinding((ConstraintLayout) rootView, icon, shareIcon, image,
          previewLayout, favouriteIcon, setButtonLayout, actionBarLayout, viewPager);
    }
    // An unknown id makes getResourceName throw Resources.NotFoundException instead of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
