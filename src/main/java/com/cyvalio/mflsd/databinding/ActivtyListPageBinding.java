/*
 * Binds the list page layout, whose LinearLayout root holds a back icon, a linear layout found
 * under splash_logo and a RecyclerView. bind checks bntBack, splash_logo and RV in that order and
 * throws a NullPointerException with the first missing id's name. Otherwise it builds the holder
 * with the root stored twice, as rootView and as main.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

public final class ActivtyListPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bntBack;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView RV;

  public ActivtyListPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout layout, @NonNull LinearLayout progress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    // By position, icon becomes bntBack, layout becomes bottomLayout, progress becomes main and
    // recyclerView becomes RV.
    this.bntBack = icon;
    this.bottomLayout = layout;
    this.main = progress;
    this.RV = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtyListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtyListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activty_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtyListPageBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.bntBack);
      if (icon == null) {
        id = R.id.bntBack;
        break missingId;
      }

      // The splash_logo id is looked up within this layout's own tree, and the view found is
      // stored as bottomLayout.
      LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.splash_logo);
      if (layout == null) {
        id = R.id.splash_logo;
        break missingId;
      }

      // The root view itself is also exposed as a field.
      LinearLayout root = (LinearLayout) rootView;

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.RV);
      if (recyclerView == null) {
        id = R.id.RV;
        break missingId;
      }

      // root and rootView are one object, so main and rootView are the same view; the root must be
      // a LinearLayout, or the cast above throws ClassCastException.
      return new ActivtyListPageBinding((LinearLayout) rootView, icon, layout, root,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
