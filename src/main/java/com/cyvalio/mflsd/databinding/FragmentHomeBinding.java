/*
 * Wraps the fragment_home layout in a holder of twelve child views plus the root NestedScrollView:
 * a ViewPager2, four ImageViews, three TextViews, two LinearLayouts and a RecyclerView. inflate
 * builds the tree and calls bind. bind checks each id in turn and stops at the first one absent.
 * The main field is the root itself, not a separate child.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvalio.mflsd.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final ImageView bntLike;

  @NonNull
  public final ImageView bntLingsheng;

  @NonNull
  public final ImageView bntNaoling;

  @NonNull
  public final TextView bntOne;

  @NonNull
  public final ImageView bntRege;

  @NonNull
  public final LinearLayout bntSearch;

  @NonNull
  public final TextView bntThree;

  @NonNull
  public final TextView bntTwo;

  @NonNull
  public final NestedScrollView main;

  @NonNull
  public final RecyclerView RV;

  @NonNull
  public final LinearLayout mCoord;

  /**
   * Parameters are stored by position, and several names differ from their fields (hotTab becomes
   * bntOne, textView becomes bntThree). Swapping two arguments of the same type, such as the three
   * TextViews, would still compile but point fields at the wrong views.
   */
  public FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ViewPager2 banner,
      @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull TextView hotTab, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout mCoord) {
    this.rootView = rootView;
    this.banner = banner;
    this.bntLike = imageView;
    this.bntLingsheng = imageView1;
    this.bntNaoling = imageView2;
    this.bntOne = hotTab;
    this.bntRege = imageView3;
    this.bntSearch = linearLayout;
    this.bntThree = textView;
    this.bntTwo = textView1;
    this.main = scrollView;
    this.RV = recyclerView;
    this.mCoord = mCoord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run from banner through bntTwo, then the root cast, then RV and mCoord. The first
    // null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bntLike;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.bntLingsheng;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.bntNaoling;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.bntOne;
      TextView hotTab = ViewBindings.findChildViewById(rootView, id);
      if (hotTab == null) {
        break missingId;
      }

      id = R.id.bntRege;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.bntSearch;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.bntThree;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.bntTwo;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a NestedScrollView throws
      // ClassCastException here before RV and mCoord are checked, so a layout with the wrong root
      // and no RV reports the cast, not the missing RV.
      NestedScrollView scrollview = (NestedScrollView) rootView;

      id = R.id.RV;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mCoord;
      LinearLayout mCoord = ViewBindings.findChildViewById(rootView, id);
      if (mCoord == null) {
        break missingId;
      }

      // scrollview and rootView are one object, so the main and rootView fields refer to the same
      // view.
      return new FragmentHomeBinding((NestedScrollView) rootView, banner, imageView, imageView1,
          imageView2, hotTab, imageView3, linearLayout, textView, textView1, scrollview, recyclerView,
          mCoord);
    }
    // For example, with bntSearch missing, the first five lookups succeed, id equals
    // R.id.bntSearch at the break, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
