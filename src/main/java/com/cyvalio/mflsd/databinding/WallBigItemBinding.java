/*
 * Wraps the wall_big_item layout, whose LinearLayout root must contain a RecyclerView with id
 * bigRv. bind casts the root, confirms that bigRv exists and returns a binding that holds only the
 * root. If bigRv is absent, bind throws naming that id.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

public final class WallBigItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public WallBigItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WallBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached root is returned so bind works on the layout's own root; attaching then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.wall_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallBigItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of the wrong type throws ClassCastException
      // even when bigRv exists.
      LinearLayout wallBigItem = (LinearLayout) rootView;

      id = R.id.bigRv;
      // A view with id bigRv that is not a RecyclerView throws ClassCastException at this
      // assignment.
      RecyclerView bigRv = ViewBindings.findChildViewById(rootView, id);
      if (bigRv == null) {
        break missingId;
      }

      // Only the root, already cast above, is stored.
      return new WallBigItemBinding(wallBigItem);
    }
    // bigRv is the only id checked, so any failure reaching this point names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
