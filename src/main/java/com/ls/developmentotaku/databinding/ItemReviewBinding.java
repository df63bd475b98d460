/*
 * Wraps the item_review layout, whose LinearLayout root holds three TextViews: tvReviewMeta,
 * tvReviewStars and tvReviewText. inflate builds the view tree and passes it to bind. bind checks
 * each child by ID, throwing a NullPointerException that names the first one missing, and then
 * stores the root and the three views in final fields that callers read directly.
 */
package com.ls.developmentotaku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ls.developmentotaku.R;

public final class ItemReviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvReviewMeta;

    @NonNull
    public final TextView tvReviewStars;

    @NonNull
    public final TextView tvReviewText;

    /**
     * Called only from bind, once each of the three text views has been found.
     */
    private ItemReviewBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvReviewMeta,
            @NonNull TextView tvReviewStars,
            @NonNull TextView tvReviewText) {
        this.rootView = rootView;
        this.tvReviewMeta = tvReviewMeta;
        this.tvReviewStars = tvReviewStars;
        this.tvReviewText = tvReviewText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent here, so the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the returned view is the inflated root; the parent only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.item_review, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent at this point throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewBinding bind(@NonNull View rootView) {
        int id;

        // The checks run meta, stars, then text, and only the first missing child is named in the
        // exception.
        id = R.id.tvReviewMeta;
        TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
        if (tvMeta == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvReviewStars;
        TextView tvStars = ViewBindings.findChildViewById(rootView, id);
        if (tvStars == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvReviewText;
        TextView tvText = ViewBindings.findChildViewById(rootView, id);
        if (tvText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Throws ClassCastException if rootView is not a LinearLayout, even when all three
        // children were found.
        return new ItemReviewBinding((LinearLayout) rootView, tvMeta, tvStars, tvText);
    }
}
