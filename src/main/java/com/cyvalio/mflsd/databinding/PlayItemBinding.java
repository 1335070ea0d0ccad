/*
 * Wraps the play_item layout, whose RelativeLayout root must contain an ImageView with id
 * superNull and a TextView with id textexpl2. bind casts the root first, then checks the two
 * children in order and throws naming the first one that is missing. A successful bind keeps only
 * the root.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

public final class PlayItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public PlayItemBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The unattached root returned by inflate is what bind expects; attaching then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when both children exist.
      RelativeLayout playItem = (RelativeLayout) rootView;

      id = R.id.superNull;
      // superNull is checked first; if it is missing, the error names it even when textexpl2 is
      // also missing.
      ImageView moodAvater = ViewBindings.findChildViewById(rootView, id);
      if (moodAvater == null) {
        break missingId;
      }

      id = R.id.textexpl2;
      // The implicit cast on assignment requires the textexpl2 view to be a TextView, or
      // ClassCastException is thrown.
      TextView moodContent = ViewBindings.findChildViewById(rootView, id);
      if (moodContent == null) {
        break missingId;
      }

      // Only the root, already cast above, is kept.
      return new PlayItemBinding(playItem);
    }
    // id is textexpl2 here only if superNull was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
