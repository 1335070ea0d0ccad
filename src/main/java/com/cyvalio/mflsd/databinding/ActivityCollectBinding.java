/*
 * Builds a typed holder for the collect screen layout. inflate inflates the layout, optionally
 * adds it to a parent, and hands the root to bind. bind looks up each required child by ID in a
 * fixed order and throws a NullPointerException naming the first missing resource, so no child
 * after a miss is looked up. The root is cast to ConstraintLayout and stored twice, as rootView
 * and as main, so both fields refer to the same view. Instances hold only final references and no
 * other state.
 */
package com.cyvalio.mflsd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvalio.mflsd.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a ConstraintLayout root with its required children, all kept.
 */
public final class ActivityCollectBinding implements ViewBinding {

    /**
     * Same object as main; this is what getRoot returns.
     */
    public final ConstraintLayout rootView;

    public final TabLayout tabLayout;

    public final ImageButton imageButton;

    public final ImageView ivUncollect;

    public final LinearLayout linearLayout;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final LinearLayout llBottomOperate;

    /**
     * Not a child lookup: bind passes the root itself here, so main and rootView are the same
     * view.
     */
    public final ConstraintLayout main;

    public final RecyclerView rvRingtone;

    public final RecyclerView recyclerView2;

    public final TextView btnEdit;

    public final TextView btnDelete;

    public final CheckBox pcbAll;

    /**
     * Arguments are positional and several map to fields of another name: imageView becomes
     * ivUncollect, linearLayout4 becomes llBottomOperate, constraintLayout2 becomes main,
     * recyclerView becomes rvRingtone and textView becomes btnEdit. Any caller other than bind
     * must keep this order, since many parameters share a type and a swap would still compile.
     */
    public ActivityCollectBinding(ConstraintLayout rootView, TabLayout tabLayout, ImageButton imageButton, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ConstraintLayout constraintLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, TextView btnDelete, CheckBox pcbAll) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.imageButton = imageButton;
        this.ivUncollect = imageView;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.llBottomOperate = linearLayout4;
        this.main = constraintLayout2;
        this.rvRingtone = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.btnEdit = textView;
        this.btnDelete = btnDelete;
        this.pcbAll = pcbAll;
    }

    @NonNull
    public static ActivityCollectBinding bind(@NonNull View view) {
        // findChildViewById searches the root's hierarchy for the ID. A null result means the
        // inflated layout lacks that view, and the error reports it by resource name rather than
        // by numeric ID.
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.collectTabLayout);
        if (tabLayout == null) {
            String resourceName = view.getResources().getResourceName(R.id.collectTabLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.imageButton);
        if (imageButton == null) {
            String resourceName2 = view.getResources().getResourceName(R.id.imageButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivUncollect);
        if (imageView == null) {
            String resourceName3 = view.getResources().getResourceName(R.id.ivUncollect);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
        if (linearLayout == null) {
            String resourceName4 = view.getResources().getResourceName(R.id.linearLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
        }
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2);
        if (linearLayout2 == null) {
            String resourceName5 = view.getResources().getResourceName(R.id.linearLayout2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
        }
        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout3);
        if (linearLayout3 == null) {
            String resourceName6 = view.getResources().getResourceName(R.id.linearLayout3);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
        }
        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBottomOperate);
        if (linearLayout4 == null) {
            String resourceName7 = view.getResources().getResourceName(R.id.llBottomOperate);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
        }
        // Cast without a check, so a root that is not a ConstraintLayout throws ClassCastException
        // here, after the first seven lookups have already passed.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvRingtone);
        if (recyclerView == null) {
            String resourceName8 = view.getResources().getResourceName(R.id.rvRingtone);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
        }
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView2);
        if (recyclerView2 == null) {
            String resourceName9 = view.getResources().getResourceName(R.id.recyclerView2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
        }
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnEdit);
        if (textView == null) {
            String resourceName10 = view.getResources().getResourceName(R.id.btnEdit);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName10));
        }
        // The field btnDelete is bound to the view whose ID is tvSure, not to an ID named after
        // the field.
        TextView btnDelete = (TextView) ViewBindings.findChildViewById(view, R.id.tvSure);
        if (btnDelete == null) {
            String resourceName11 = view.getResources().getResourceName(R.id.tvSure);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName11));
        }
        // Last required child. Only when it is present does bind construct the binding; otherwise
        // it falls through to the throw below.
        CheckBox pcbAll = (CheckBox) ViewBindings.findChildViewById(view, R.id.pcbAll);
        if (pcbAll != null) {
            return new ActivityCollectBinding(constraintLayout, tabLayout, imageButton, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, constraintLayout, recyclerView, recyclerView2, textView, btnDelete, pcbAll);
        }
        String resourceName12 = view.getResources().getResourceName(R.id.pcbAll);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName12));
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned view is the layout's own root.
        // Passing parent still lets that parent generate the root's layout params.
        View inflate = inflater.inflate(R.layout.activity_collect, parent, false);
        // Adding is done by hand after inflation, so parent must be non-null whenever
        // attachToParent is true, or addView throws NullPointerException.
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
