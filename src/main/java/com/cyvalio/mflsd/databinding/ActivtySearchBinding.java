/*
 * Gives typed access to the views of the activty_search layout. inflate builds the tree and passes
 * its root to bind. bind looks up each required child id in order and throws on the first one
 * missing; otherwise it builds the binding from the found views and the root.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

public final class ActivtySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bntBack;

  @NonNull
  public final TextView bntSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  /** The same view as recyclerView. */
  @NonNull
  public final RecyclerView musicRly;

  @NonNull
  public final TextView tvZanwu;

  /**
   * Views are matched by position: textView1 becomes bntSearch, editText becomes etSearch,
   * linearLayout becomes main and textView2 becomes tvZanwu. Swapping the two TextView arguments
   * at a call site still compiles but stores the wrong views.
   */
  public ActivtySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView textView1, @NonNull EditText editText,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.bntBack = imageView1;
    this.bntSearch = textView1;
    this.etSearch = editText;
    this.main = linearLayout;
    this.recyclerView = recyclerView;
    this.musicRly = recyclerView;
    this.tvZanwu = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs. A parent,
    // if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activty_search, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtySearchBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bntBack;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.bntSearch;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and it is later passed as both rootView and
      // main, so those two fields hold one view. A root that is not a LinearLayout throws
      // ClassCastException here, after the first three lookups pass.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The layout id RV is what is looked up, and the result is stored in the field recyclerView.
      id = R.id.RV;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvZanwu;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // textline only has to exist. extraView is checked for null but not passed to the
      // constructor, so a layout lacking it fails to bind even though no field holds it.
      id = R.id.textline;
      View extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      return new ActivtySearchBinding(linearLayout, imageView1, textView1, editText,
          linearLayout, recyclerView, textView2);
    }
    // The id of the first failed lookup becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
