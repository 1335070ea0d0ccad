/*
 * Binds a layout whose root is a ScrollView containing one text view with ID scrollText. bind
 * casts the root, requires that child and throws a NullPointerException naming it if absent.
 * inflate inflates the layout, optionally attaches it, then calls bind.
 */
package com.dream.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;

public final class ScrollTextBinding implements ViewBinding {

    public final ScrollView rootView;

    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final ScrollView scrollView;

    public final TextView textView;

    public ScrollTextBinding(ScrollView rootView, ScrollView scrollView, TextView textView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    @NonNull
    public static ScrollTextBinding bind(@NonNull View view) {
        // The root is cast before the child lookup, so a root of the wrong type fails with
        // ClassCastException even when scrollText exists.
        ScrollView scrollView = (ScrollView) view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.scrollText);
        if (textView != null) {
            return new ScrollTextBinding(scrollView, scrollView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.scrollText)));
    }

    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here; parent must be non-null when attachToParent is true.
        View inflate = inflater.inflate(R.layout.scroll_text, parent, false);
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
