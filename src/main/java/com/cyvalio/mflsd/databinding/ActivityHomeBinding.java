/*
 * Binds the home layout, a ConstraintLayout root holding a bottom navigation view and a fragment
 * container. bind looks up both children by ID and throws a NullPointerException naming the first
 * missing resource. inflate inflates the layout, optionally adds it to a parent, and passes the
 * root to bind.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final BottomNavigationView bottomNavigationView;

    /**
     * Only the navigation view is stored; the fragment container is required by bind but not
     * exposed as a field.
     */
    public ActivityHomeBinding(ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView) {
        this.rootView = constraintLayout;
        this.bottomNavigationView = bottomNavigationView;
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view) {
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomNavigationView);
        if (bottomNavigationView == null) {
            String resourceName = view.getResources().getResourceName(R.id.bottomNavigationView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Checked after the navigation view, so if both are missing the error names
        // bottomNavigationView. The root is cast to ConstraintLayout only once both are found.
        if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragmentContainerView)) != null) {
            return new ActivityHomeBinding((ConstraintLayout) view, bottomNavigationView);
        }
        String resourceName2 = view.getResources().getResourceName(R.id.fragmentContainerView);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root is returned; parent must be
        // non-null when attachToParent is true.
        View inflate = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
