/*
 * Gives typed access to a row built from the item_card_action layout: a LinearLayout root holding
 * the Button btnItemAction and the TextViews tvItemTitle, tvItemSubtitle and tvItemMeta. Callers
 * get an instance from inflate, which builds the view tree and then calls bind, or they call bind
 * directly on an existing view. bind looks up the four children in a fixed order and refuses to
 * build the object if any of them is absent. The public final fields keep pointing at the same
 * views for the life of the binding.
 */
package com.ls.developmentotaku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ls.developmentotaku.R;

public final class ItemCardActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnItemAction;

    @NonNull
    public final TextView tvItemMeta;

    @NonNull
    public final TextView tvItemSubtitle;

    @NonNull
    public final TextView tvItemTitle;

    /**
     * Only reached from bind, after each argument has been found non-null.
     */
    private ItemCardActionBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnItemAction,
            @NonNull TextView tvItemMeta,
            @NonNull TextView tvItemSubtitle,
            @NonNull TextView tvItemTitle) {
        this.rootView = rootView;
        this.btnItemAction = btnItemAction;
        this.tvItemMeta = tvItemMeta;
        this.tvItemSubtitle = tvItemSubtitle;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardActionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to derive layout params from, and nothing to attach the
        // root to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies layout params, and attaching
        // is done separately so bind gets the inflated root itself.
        View root = inflater.inflate(R.layout.item_card_action, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardActionBinding bind(@NonNull View rootView) {
        int id;

        // The lookups run in the order btnItemAction, tvItemMeta, tvItemSubtitle, tvItemTitle;
        // when several children are missing, only the first in this order is reported.
        id = R.id.btnItemAction;
        Button btn = ViewBindings.findChildViewById(rootView, id);
        if (btn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvItemMeta;
        TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
        if (tvMeta == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvItemSubtitle;
        TextView tvSub = ViewBindings.findChildViewById(rootView, id);
        if (tvSub == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        id = R.id.tvItemTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Example: a root that lacks tvItemSubtitle passes the first two checks and throws at the
        // third, naming that ID's resource. A root that is not a LinearLayout passes all four
        // checks and then fails this cast.
        return new ItemCardActionBinding((LinearLayout) rootView, btn, tvMeta, tvSub, tvTitle);
    }
}
