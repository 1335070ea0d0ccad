/*
 * Binds the splash layout: inflate builds the view tree and bind checks that the required child
 * ids exist. It then wraps the root, the root again as container, and the progress bar in an
 * immutable holder. A missing id ends binding with a NullPointerException naming that resource,
 * and a root that is not a RelativeLayout fails the cast with ClassCastException.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ProgressBar progressBar;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters here; attaching is done
    // separately below so the same bind path runs either way.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      LinearLayout splashLogo = ViewBindings.findChildViewById(rootView, R.id.splash_logo);
      if (splashLogo == null) {
        id = R.id.splash_logo;
        break missingId;
      }
      // container is the root view itself, so both fields point at one object.
      RelativeLayout container = (RelativeLayout) rootView;

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, container, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
