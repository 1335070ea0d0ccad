/*
 * Binding for the dialog_delete_collection layout that keeps only its root ConstraintLayout. bind
 * requires four child ids and throws naming the first one missing. It keeps none of the views it
 * finds, so callers reach them through getRoot.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

public final class DialogDeleteCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogDeleteCollectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the layout root. With attachToParent true, the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_delete_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteCollectionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tvSwitchDialog;
      // Here tvSwitchDialog and tvSwitchClearAll are taken as TextView. A view with either id that
      // is not a TextView fails with ClassCastException rather than the missing-view exception.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvSwitchClearAll;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all four lookups pass, and
      // the found views are then dropped.
      return new DialogDeleteCollectionBinding((ConstraintLayout) rootView);
    }
    // The failed id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
