/*
 * Binds the my-collection layout, a LinearLayout root with a back icon, a title, a TabLayout and a
 * ViewPager2. bind checks bntBack, collectionTitle, tabLayout and viewPagerTabs in that order and
 * throws a NullPointerException naming the first missing one. When all are present, it builds the
 * holder with the root kept as both rootView and main.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ActivtyMyCollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bntBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivtyMyCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout layout2, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    // Positional mapping: icon becomes bntBack, layout2 becomes main, tabs becomes tabLayout and
    // viewPager2 becomes viewPager.
    this.bntBack = icon;
    this.main = layout2;
    this.tabLayout = tabs;
    this.viewPager = viewPager2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the view handed to bind is the layout root;
    // passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activty_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyMyCollectionBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.bntBack);
      if (icon == null) {
        id = R.id.bntBack;
        break missingId;
      }

      // The title must be present and must be a TextView for bind to succeed; a view of another
      // type under this id throws ClassCastException at the assignment.
      TextView title = ViewBindings.findChildViewById(rootView, R.id.collectionTitle);
      if (title == null) {
        id = R.id.collectionTitle;
        break missingId;
      }

      // The root view itself is also exposed as a field.
      LinearLayout layout2 = (LinearLayout) rootView;

      TabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabs == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      // The pager's id is viewPagerTabs, while the field that exposes it is named viewPager.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, R.id.viewPagerTabs);
      if (viewPager2 == null) {
        id = R.id.viewPagerTabs;
        break missingId;
      }

      // main and rootView hold the same LinearLayout.
      return new ActivtyMyCollectionBinding((LinearLayout) rootView, icon, layout2, tabs, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
