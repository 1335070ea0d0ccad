/*
 * Wraps the fragment_min layout in a holder with the root LinearLayout, four RelativeLayouts, two
 * ImageViews and two TextViews. inflate builds the tree and calls bind. bind checks the children
 * in declaration order and stops at the first one missing. The main field holds the root view
 * again, not a separate child. The root must be a LinearLayout, or bind throws ClassCastException
 * partway through.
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

public final class FragmentMinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bntBanben;

  @NonNull
  public final RelativeLayout bntPhone;

  @NonNull
  public final ImageView bntShoucang;

  @NonNull
  public final RelativeLayout bntYijian;

  @NonNull
  public final RelativeLayout bntYinsi;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Fields are filled by position, and the parameter names differ from the field names (versionRow
   * becomes bntBanben, downloadsRow becomes bntPhone). Reordering two RelativeLayout arguments
   * would compile but swap which rows the fields hold.
   */
  public FragmentMinBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout versionRow,
      @NonNull RelativeLayout downloadsRow, @NonNull ImageView favouritesIcon,
      @NonNull RelativeLayout contactRow, @NonNull RelativeLayout privacyRow, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.bntBanben = versionRow;
    this.bntPhone = downloadsRow;
    this.bntShoucang = favouritesIcon;
    this.bntYijian = contactRow;
    this.bntYinsi = privacyRow;
    this.secondImageView = imageView;
    this.main = linearLayout;
    this.firstTextView = textView;
    this.secondTextView = textView1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bntBanben;
      // versionRow, downloadsRow, contactRow and privacyRow must each resolve to a RelativeLayout,
      // or the assignment throws ClassCastException.
      RelativeLayout versionRow = ViewBindings.findChildViewById(rootView, id);
      if (versionRow == null) {
        break missingId;
      }

      id = R.id.bntPhone;
      RelativeLayout downloadsRow = ViewBindings.findChildViewById(rootView, id);
      if (downloadsRow == null) {
        break missingId;
      }

      id = R.id.bntShoucang;
      ImageView favouritesIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouritesIcon == null) {
        break missingId;
      }

      id = R.id.bntYijian;
      RelativeLayout contactRow = ViewBindings.findChildViewById(rootView, id);
      if (contactRow == null) {
        break missingId;
      }

      id = R.id.bntYinsi;
      RelativeLayout privacyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyRow == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast runs before firstTextView and secondTextView are checked. A root of another type
      // throws ClassCastException here even if those text views are also missing.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.firstTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // linearLayout and rootView are the same object, so main and rootView end up equal.
      return new FragmentMinBinding((LinearLayout) rootView, versionRow, downloadsRow, favouritesIcon,
          contactRow, privacyRow, imageView, linearLayout, textView, textView1);
    }
    // For example, if only bntYinsi is absent, the four earlier lookups succeed, id holds
    // R.id.bntYinsi at the break, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
