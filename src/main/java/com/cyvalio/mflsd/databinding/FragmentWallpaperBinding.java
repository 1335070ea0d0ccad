/*
 * Turns the fragment_wallpaper layout into typed view references. inflate builds the view tree and
 * passes its root to bind, which finds each required child by id, and the constructor stores what
 * bind found. Callers then read the public fields instead of searching the tree again. bind throws
 * if any required child is absent, so a binding returned by inflate or bind has every field
 * non-null.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyvalio.mflsd.R;

public final class FragmentWallpaperBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns; main refers to this same object.
   */
  public final LinearLayout rootView;

  /**
   * Holds the child whose id is wallpaperTab1.
   */
  public final TextView textView1;

  /**
   * Holds the child whose id is wallpaperTab2.
   */
  public final TextView textView2;

  public final LinearLayout main;

  public final TabLayout tabLayout;

  /**
   * Holds the child whose id is viewPagerTabs.
   */
  public final ViewPager2 viewPager;

  public FragmentWallpaperBinding(LinearLayout rootView, TextView textView,
      TextView textView2, LinearLayout container, TabLayout tabLayout,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.textView1 = textView;
    this.textView2 = textView2;
    this.main = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is the view
    // bind needs, while the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.wallpaperTab1;
      // ViewBindings searches the root's descendants and returns null when no view has this id.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.wallpaperTab2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root also fills the main field; this cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // titlebar must be present for bind to succeed.
      LinearLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.viewPagerTabs;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentWallpaperBinding((LinearLayout) rootView, textView, textView2, container,
          tabLayout, viewPager);
    }
    // Control reaches this line only through a break. For example, if wallpaperTab1 is found but
    // wallpaperTab2 is not, id still holds wallpaperTab2 and the message names it in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
