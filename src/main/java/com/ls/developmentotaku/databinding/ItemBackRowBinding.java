/*
 * Inflates the item_back_row layout, or wraps a view already built from it, and exposes its
 * LinearLayout root with the ImageView ivBack and TextView tvBack as final fields, so callers
 * never look these children up themselves. Both inflate overloads end in bind, the one place the
 * children are found and checked, so an instance exists only when both were present.
 */
package com.ls.developmentotaku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ls.developmentotaku.R;

/**
 * Binding for the back-row layout (ImageView + TextView).
 */
public final class ItemBackRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvBack;

    /**
     * Private, so instances come only from bind, after both children have been checked.
     */
    private ItemBackRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivBack,
            @NonNull TextView tvBack) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvBack = tvBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBackRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBackRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it;
        // attachToRoot stays false and attaching happens in the step below.
        View root = inflater.inflate(R.layout.item_back_row, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBackRowBinding bind(@NonNull View rootView) {
        int id;

        // id is reused for each lookup so that the exception message names the resource of the
        // child that was missing.
        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvBack;
        TextView tvBack = ViewBindings.findChildViewById(rootView, id);
        if (tvBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast throws ClassCastException unless rootView is a LinearLayout, so bind accepts
        // only roots of this layout's type.
        return new ItemBackRowBinding((LinearLayout) rootView, ivBack, tvBack);
    }
}
