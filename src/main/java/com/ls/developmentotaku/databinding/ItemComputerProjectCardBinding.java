/*
 * Binds the item_computer_project_card layout: a LinearLayout root with two Buttons,
 * btnProjectOpen and btnProjectDelete, and two TextViews, tvProjectName and tvProjectMeta. inflate
 * builds the tree from the layout resource and hands its root to bind. bind finds each child by
 * ID, throws a NullPointerException naming the first one that is missing, and only then calls the
 * private constructor. Callers use getRoot as the view to place on screen and the public fields to
 * reach the children, which never change once bound.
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

public final class ItemComputerProjectCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnProjectDelete;

    @NonNull
    public final Button btnProjectOpen;

    @NonNull
    public final TextView tvProjectMeta;

    @NonNull
    public final TextView tvProjectName;

    /**
     * Private, so a binding can only be created through bind, after all four views have been
     * found.
     */
    private ItemComputerProjectCardBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnProjectDelete,
            @NonNull Button btnProjectOpen,
            @NonNull TextView tvProjectMeta,
            @NonNull TextView tvProjectName) {
        this.rootView = rootView;
        this.btnProjectDelete = btnProjectDelete;
        this.btnProjectOpen = btnProjectOpen;
        this.tvProjectMeta = tvProjectMeta;
        this.tvProjectName = tvProjectName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComputerProjectCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemComputerProjectCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Supplying parent with attachToRoot false lets the inflater build the root's layout
        // params from it. The returned view is then this layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_computer_project_card, parent, false);
        // Attaching here, after inflation, keeps root pointing at the card itself; a null parent
        // with attachToParent true throws a NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemComputerProjectCardBinding bind(@NonNull View rootView) {
        int id;

        // One id variable is shared by all lookups, so each error message names the ID that was
        // being searched for when it failed.
        id = R.id.btnProjectDelete;
        Button btnProjectDelete = ViewBindings.findChildViewById(rootView, id);
        // The delete button is checked first; a root missing both buttons reports
        // btnProjectDelete, not btnProjectOpen.
        if (btnProjectDelete == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnProjectOpen;
        Button btnProjectOpen = ViewBindings.findChildViewById(rootView, id);
        if (btnProjectOpen == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tvProjectMeta;
        TextView tvProjectMeta = ViewBindings.findChildViewById(rootView, id);
        if (tvProjectMeta == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tvProjectName;
        TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
        if (tvProjectName == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // The cast requires rootView to be a LinearLayout; any other view type throws
        // ClassCastException even after every child was found.
        return new ItemComputerProjectCardBinding((LinearLayout) rootView, btnProjectDelete, btnProjectOpen,
                tvProjectMeta, tvProjectName);
    }
}
