/*
 * Wraps the play_list_item layout, a LinearLayout root that must contain an ImageView with id
 * bntDelete, a RecyclerView with id RV and a TextView with id tvSure. bind checks those three ids
 * in that order and throws on the first one that is missing. Otherwise it returns a binding
 * holding the root alone.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

public final class PlayListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public PlayListItemBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root rather than the parent so bind gets the right view; the
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.play_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.bntDelete;
      // bntDelete must be an ImageView, since the implicit cast on assignment throws
      // ClassCastException for other types.
      ImageView deletePlayList = ViewBindings.findChildViewById(rootView, id);
      if (deletePlayList == null) {
        break missingId;
      }

      id = R.id.RV;
      // RV must be an androidx RecyclerView; it is checked only after bntDelete is found.
      RecyclerView playListRv = ViewBindings.findChildViewById(rootView, id);
      if (playListRv == null) {
        break missingId;
      }

      id = R.id.tvSure;
      // tvSure is the last check, so it is reported only when both earlier ids exist.
      TextView playListState = ViewBindings.findChildViewById(rootView, id);
      if (playListState == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new PlayListItemBinding((LinearLayout) rootView);
    }
    // For example, with bntDelete and RV present but tvSure absent, id is tvSure here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
