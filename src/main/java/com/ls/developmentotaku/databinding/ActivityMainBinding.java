/*
 * Gives the main layout's views as typed fields, looked up once so callers need no repeated
 * searches by id. Control enters through either inflate overload, which builds the view tree from
 * R.layout.activity_main and hands its top view to bind; bind can also be called on a tree that
 * already exists. bind looks up each required id in a fixed order, throws on the first one absent,
 * then casts the top view to FrameLayout and passes every view to the private constructor. The
 * resulting object never changes, and its fields are the views being displayed, so anything done
 * through a field shows on screen.
 */
package com.ls.developmentotaku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ls.developmentotaku.R;

/**
 * Binds activity_main: the room with its HUD and the bed, computer and phone, and the computer,
 * phone, select and sleep overlays. All fields are non-null after bind.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it as FrameLayout; it is the
     * same object that was passed to bind, not a copy of it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every public field is final and set once in the constructor, so a binding stays tied to the
     * tree it was built from; inflating the layout again needs a new binding rather than an update
     * to this one.
     */
    @NonNull
    public final Button btnBed;

    @NonNull
    public final Button btnComputer;

    @NonNull
    public final Button btnComputerAppBack;

    @NonNull
    public final Button btnComputerAppToolIntro;

    @NonNull
    public final Button btnComputerAppUpload;

    @NonNull
    public final Button btnComputerOverlayClose;

    @NonNull
    public final Button btnComputerToolCreate;

    @NonNull
    public final Button btnDevBack;

    @NonNull
    public final Button btnDevCategoryMore;

    @NonNull
    public final Button btnDevKindMore;

    @NonNull
    public final Button btnDevScope;

    @NonNull
    public final Button btnDevStart;

    @NonNull
    public final Button btnDevSystemsMore;

    @NonNull
    public final Button btnDevTool;

    @NonNull
    public final Button btnPhone;

    @NonNull
    public final Button btnPhoneNavBack;

    @NonNull
    public final Button btnPhoneNavHome;

    @NonNull
    public final Button btnPhoneOrders;

    @NonNull
    public final Button btnPhoneOverlayClose;

    @NonNull
    public final Button btnPhoneSocial;

    @NonNull
    public final Button btnSelectCancel;

    /**
     * Typed as EditText, so callers can read or change the entered text without a cast; bind fails
     * at this view's lookup if the view with this id is not an EditText or a subclass of it.
     */
    @NonNull
    public final EditText etDevGameName;

    /**
     * Typed as GridLayout rather than a general ViewGroup, so callers can use its row and column
     * API directly.
     */
    @NonNull
    public final GridLayout gridComputerDesktop;

    @NonNull
    public final GridLayout gridPhoneDesktop;

    /**
     * The LinearLayout fields are the containers of the live tree, so child views added to them or
     * visibility set on them take effect on screen at once.
     */
    @NonNull
    public final LinearLayout layoutComputerApp;

    @NonNull
    public final LinearLayout layoutComputerDesktop;

    @NonNull
    public final LinearLayout layoutComputerDev;

    @NonNull
    public final LinearLayout layoutComputerMarketList;

    @NonNull
    public final LinearLayout layoutComputerSecondaryList;

    @NonNull
    public final LinearLayout layoutComputerTaskList;

    @NonNull
    public final LinearLayout layoutComputerToolProjectList;

    @NonNull
    public final LinearLayout layoutComputerUI;

    @NonNull
    public final LinearLayout layoutPhoneApp;

    @NonNull
    public final LinearLayout layoutPhoneAppContentContainer;

    @NonNull
    public final LinearLayout layoutPhoneDesktop;

    @NonNull
    public final LinearLayout layoutPhoneUI;

    @NonNull
    public final LinearLayout layoutSelectOptions;

    @NonNull
    public final LinearLayout layoutSelectOverlay;

    /**
     * Unlike the other layout fields, this one is a FrameLayout; a change of view class in the
     * layout needs the field, the constructor parameter and the local in bind changed together, or
     * the lookup's cast fails.
     */
    @NonNull
    public final FrameLayout layoutSleep;

    /**
     * Declared as plain View, so only View methods such as visibility, alpha or background are
     * reachable without a cast.
     */
    @NonNull
    public final View phoneAppStretchBg;

    @NonNull
    public final View phoneBlurOverlay;

    @NonNull
    public final FrameLayout phoneWindow;

    @NonNull
    public final TextView tvComputerAppContent;

    @NonNull
    public final TextView tvComputerAppTitle;

    /**
     * Nothing in this class sets text on the TextView fields, so each shows whatever the layout
     * defines until a caller calls setText.
     */
    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvDevCategoryLabel;

    @NonNull
    public final TextView tvDevKindLabel;

    @NonNull
    public final TextView tvDevSystemsLabel;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvPhoneAppContent;

    @NonNull
    public final TextView tvPhoneAppTitle;

    @NonNull
    public final TextView tvSelectTitle;

    @NonNull
    public final TextView tvSleeping;

    @NonNull
    public final TextView tvTime;

    /**
     * Private so that instances come only from bind, which has already checked every argument.
     * Many neighbouring parameters share a type, so the argument order in bind's return statement
     * must match this list exactly: swapping two Button arguments still compiles but wires each
     * field to the other view.
     */
    private ActivityMainBinding(
            @NonNull FrameLayout rootView,
            @NonNull Button btnBed,
            @NonNull Button btnComputer,
            @NonNull Button btnComputerAppBack,
            @NonNull Button btnComputerAppToolIntro,
            @NonNull Button btnComputerAppUpload,
            @NonNull Button btnComputerOverlayClose,
            @NonNull Button btnComputerToolCreate,
            @NonNull Button btnDevBack,
            @NonNull Button btnDevCategoryMore,
            @NonNull Button btnDevKindMore,
            @NonNull Button btnDevScope,
            @NonNull Button btnDevStart,
            @NonNull Button btnDevSystemsMore,
            @NonNull Button btnDevTool,
            @NonNull Button btnPhone,
            @NonNull Button btnPhoneNavBack,
            @NonNull Button btnPhoneNavHome,
            @NonNull Button btnPhoneOrders,
            @NonNull Button btnPhoneOverlayClose,
            @NonNull Button btnPhoneSocial,
            @NonNull Button btnSelectCancel,
            @NonNull EditText etDevGameName,
            @NonNull GridLayout gridComputerDesktop,
            @NonNull GridLayout gridPhoneDesktop,
            @NonNull LinearLayout layoutComputerApp,
            @NonNull LinearLayout layoutComputerDesktop,
            @NonNull LinearLayout layoutComputerDev,
            @NonNull LinearLayout layoutComputerMarketList,
            @NonNull LinearLayout layoutComputerSecondaryList,
            @NonNull LinearLayout layoutComputerTaskList,
            @NonNull LinearLayout layoutComputerToolProjectList,
            @NonNull LinearLayout layoutComputerUI,
            @NonNull LinearLayout layoutPhoneApp,
            @NonNull LinearLayout layoutPhoneAppContentContainer,
            @NonNull LinearLayout layoutPhoneDesktop,
            @NonNull LinearLayout layoutPhoneUI,
            @NonNull LinearLayout layoutSelectOptions,
            @NonNull LinearLayout layoutSelectOverlay,
            @NonNull FrameLayout layoutSleep,
            @NonNull View phoneAppStretchBg,
            @NonNull View phoneBlurOverlay,
            @NonNull FrameLayout phoneWindow,
            @NonNull TextView tvComputerAppContent,
            @NonNull TextView tvComputerAppTitle,
            @NonNull TextView tvDay,
            @NonNull TextView tvDevCategoryLabel,
            @NonNull TextView tvDevKindLabel,
            @NonNull TextView tvDevSystemsLabel,
            @NonNull TextView tvMoney,
            @NonNull TextView tvPhoneAppContent,
            @NonNull TextView tvPhoneAppTitle,
            @NonNull TextView tvSelectTitle,
            @NonNull TextView tvSleeping,
            @NonNull TextView tvTime) {
        // Only references are stored; no text, listener or visibility is touched, so building a
        // binding changes nothing on screen.
        this.rootView = rootView;
        this.btnBed = btnBed;
        this.btnComputer = btnComputer;
        this.btnComputerAppBack = btnComputerAppBack;
        this.btnComputerAppToolIntro = btnComputerAppToolIntro;
        this.btnComputerAppUpload = btnComputerAppUpload;
        this.btnComputerOverlayClose = btnComputerOverlayClose;
        this.btnComputerToolCreate = btnComputerToolCreate;
        this.btnDevBack = btnDevBack;
        this.btnDevCategoryMore = btnDevCategoryMore;
        this.btnDevKindMore = btnDevKindMore;
        this.btnDevScope = btnDevScope;
        this.btnDevStart = btnDevStart;
        this.btnDevSystemsMore = btnDevSystemsMore;
        this.btnDevTool = btnDevTool;
        this.btnPhone = btnPhone;
        this.btnPhoneNavBack = btnPhoneNavBack;
        this.btnPhoneNavHome = btnPhoneNavHome;
        this.btnPhoneOrders = btnPhoneOrders;
        this.btnPhoneOverlayClose = btnPhoneOverlayClose;
        this.btnPhoneSocial = btnPhoneSocial;
        this.btnSelectCancel = btnSelectCancel;
        this.etDevGameName = etDevGameName;
        this.gridComputerDesktop = gridComputerDesktop;
        this.gridPhoneDesktop = gridPhoneDesktop;
        this.layoutComputerApp = layoutComputerApp;
        this.layoutComputerDesktop = layoutComputerDesktop;
        this.layoutComputerDev = layoutComputerDev;
        this.layoutComputerMarketList = layoutComputerMarketList;
        this.layoutComputerSecondaryList = layoutComputerSecondaryList;
        this.layoutComputerTaskList = layoutComputerTaskList;
        this.layoutComputerToolProjectList = layoutComputerToolProjectList;
        this.layoutComputerUI = layoutComputerUI;
        this.layoutPhoneApp = layoutPhoneApp;
        this.layoutPhoneAppContentContainer = layoutPhoneAppContentContainer;
        this.layoutPhoneDesktop = layoutPhoneDesktop;
        this.layoutPhoneUI = layoutPhoneUI;
        this.layoutSelectOptions = layoutSelectOptions;
        this.layoutSelectOverlay = layoutSelectOverlay;
        this.layoutSleep = layoutSleep;
        this.phoneAppStretchBg = phoneAppStretchBg;
        this.phoneBlurOverlay = phoneBlurOverlay;
        this.phoneWindow = phoneWindow;
        this.tvComputerAppContent = tvComputerAppContent;
        this.tvComputerAppTitle = tvComputerAppTitle;
        this.tvDay = tvDay;
        this.tvDevCategoryLabel = tvDevCategoryLabel;
        this.tvDevKindLabel = tvDevKindLabel;
        this.tvDevSystemsLabel = tvDevSystemsLabel;
        this.tvMoney = tvMoney;
        this.tvPhoneAppContent = tvPhoneAppContent;
        this.tvPhoneAppTitle = tvPhoneAppTitle;
        this.tvSelectTitle = tvSelectTitle;
        this.tvSleeping = tvSleeping;
        this.tvTime = tvTime;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, which Java allows
     * because return types may be covariant; callers holding this concrete binding get a
     * FrameLayout without casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the layout's top view gets no layout
     * parameters from a container and is not added anywhere; the caller must attach getRoot()
     * itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly; when it is false, parent is used only by the inflater and may be null.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false: LayoutInflater would otherwise return parent
        // instead of the new top view, and bind would then search from the wrong view. Passing
        // parent still lets the inflater build layout parameters suited to that container.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Adding the view after inflation has the same effect as inflating attached, but keeps
        // root pointing at the layout's own top view; because the add comes before bind, a view
        // that then fails bind is already inside parent.
        if (attachToParent) parent.addView(root);
        // Both inflate paths end here, so every check in bind applies equally to views inflated
        // here and to trees inflated elsewhere.
        return bind(root);
    }

    /**
     * Precondition: rootView must be the top of a tree with all the ids below and matching view
     * classes, and must itself be a FrameLayout. All lookups run before the cast, so a tree that
     * lacks a view fails with NullPointerException even if its top view is also of the wrong
     * class.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so a failure reports the resource name of the
        // missing view.
        int id;

        // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
        // rootView itself, and returns null when rootView is not a ViewGroup. Its return type is
        // generic, so assigning the result to Button adds a cast: a view with this id of another
        // class throws ClassCastException here instead of yielding null.
        id = R.id.btnBed;
        Button btnBed = ViewBindings.findChildViewById(rootView, id);
        // Lookups stop at the first missing id. For example, if both btnBed and tvTime were
        // absent, only btnBed would be named in the message, in the form package:id/name, and
        // tvTime would be reported only once btnBed exists.
        if (btnBed == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnComputer;
        Button btnComputer = ViewBindings.findChildViewById(rootView, id);
        if (btnComputer == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnComputerAppBack;
        Button btnComputerAppBack = ViewBindings.findChildViewById(rootView, id);
        if (btnComputerAppBack == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnComputerAppToolIntro;
        Button btnComputerAppToolIntro = ViewBindings.findChildViewById(rootView, id);
        if (btnComputerAppToolIntro == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnComputerAppUpload;
        Button btnComputerAppUpload = ViewBindings.findChildViewById(rootView, id);
        if (btnComputerAppUpload == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnComputerOverlayClose;
        Button btnComputerOverlayClose = ViewBindings.findChildViewById(rootView, id);
        if (btnComputerOverlayClose == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnComputerToolCreate;
        Button btnComputerToolCreate = ViewBindings.findChildViewById(rootView, id);
        if (btnComputerToolCreate == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnDevBack;
        Button btnDevBack = ViewBindings.findChildViewById(rootView, id);
        if (btnDevBack == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnDevCategoryMore;
        Button btnDevCategoryMore = ViewBindings.findChildViewById(rootView, id);
        if (btnDevCategoryMore == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnDevKindMore;
        Button btnDevKindMore = ViewBindings.findChildViewById(rootView, id);
        if (btnDevKindMore == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnDevScope;
        Button btnDevScope = ViewBindings.findChildViewById(rootView, id);
        if (btnDevScope == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnDevStart;
        Button btnDevStart = ViewBindings.findChildViewById(rootView, id);
        if (btnDevStart == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnDevSystemsMore;
        Button btnDevSystemsMore = ViewBindings.findChildViewById(rootView, id);
        if (btnDevSystemsMore == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnDevTool;
        Button btnDevTool = ViewBindings.findChildViewById(rootView, id);
        if (btnDevTool == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // Lookups run in the same order as the fields rather than the order in the layout; the
        // order matters only for which missing id is reported first.
        id = R.id.btnPhone;
        Button btnPhone = ViewBindings.findChildViewById(rootView, id);
        if (btnPhone == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnPhoneNavBack;
        Button btnPhoneNavBack = ViewBindings.findChildViewById(rootView, id);
        if (btnPhoneNavBack == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnPhoneNavHome;
        Button btnPhoneNavHome = ViewBindings.findChildViewById(rootView, id);
        if (btnPhoneNavHome == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnPhoneOrders;
        Button btnPhoneOrders = ViewBindings.findChildViewById(rootView, id);
        if (btnPhoneOrders == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnPhoneOverlayClose;
        Button btnPhoneOverlayClose = ViewBindings.findChildViewById(rootView, id);
        if (btnPhoneOverlayClose == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnPhoneSocial;
        Button btnPhoneSocial = ViewBindings.findChildViewById(rootView, id);
        if (btnPhoneSocial == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.btnSelectCancel;
        Button btnSelectCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnSelectCancel == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // A plain TextView carrying this id would pass the null check but fail the cast, since
        // EditText extends TextView and not the other way round.
        id = R.id.etDevGameName;
        EditText etDevGameName = ViewBindings.findChildViewById(rootView, id);
        if (etDevGameName == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.gridComputerDesktop;
        GridLayout gridComputerDesktop = ViewBindings.findChildViewById(rootView, id);
        if (gridComputerDesktop == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // If both grids shared one id, each lookup would return the first match in the search
        // order and both fields would point at the same view, so every id bound here must be
        // unique within the tree.
        id = R.id.gridPhoneDesktop;
        GridLayout gridPhoneDesktop = ViewBindings.findChildViewById(rootView, id);
        if (gridPhoneDesktop == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutComputerApp;
        LinearLayout layoutComputerApp = ViewBindings.findChildViewById(rootView, id);
        if (layoutComputerApp == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutComputerDesktop;
        LinearLayout layoutComputerDesktop = ViewBindings.findChildViewById(rootView, id);
        if (layoutComputerDesktop == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutComputerDev;
        LinearLayout layoutComputerDev = ViewBindings.findChildViewById(rootView, id);
        if (layoutComputerDev == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutComputerMarketList;
        LinearLayout layoutComputerMarketList = ViewBindings.findChildViewById(rootView, id);
        if (layoutComputerMarketList == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutComputerSecondaryList;
        LinearLayout layoutComputerSecondaryList = ViewBindings.findChildViewById(rootView, id);
        if (layoutComputerSecondaryList == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutComputerTaskList;
        LinearLayout layoutComputerTaskList = ViewBindings.findChildViewById(rootView, id);
        if (layoutComputerTaskList == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutComputerToolProjectList;
        LinearLayout layoutComputerToolProjectList = ViewBindings.findChildViewById(rootView, id);
        if (layoutComputerToolProjectList == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutComputerUI;
        LinearLayout layoutComputerUI = ViewBindings.findChildViewById(rootView, id);
        if (layoutComputerUI == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutPhoneApp;
        LinearLayout layoutPhoneApp = ViewBindings.findChildViewById(rootView, id);
        if (layoutPhoneApp == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutPhoneAppContentContainer;
        LinearLayout layoutPhoneAppContentContainer = ViewBindings.findChildViewById(rootView, id);
        if (layoutPhoneAppContentContainer == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutPhoneDesktop;
        LinearLayout layoutPhoneDesktop = ViewBindings.findChildViewById(rootView, id);
        if (layoutPhoneDesktop == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutPhoneUI;
        LinearLayout layoutPhoneUI = ViewBindings.findChildViewById(rootView, id);
        if (layoutPhoneUI == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutSelectOptions;
        LinearLayout layoutSelectOptions = ViewBindings.findChildViewById(rootView, id);
        if (layoutSelectOptions == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutSelectOverlay;
        LinearLayout layoutSelectOverlay = ViewBindings.findChildViewById(rootView, id);
        if (layoutSelectOverlay == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.layoutSleep;
        FrameLayout layoutSleep = ViewBindings.findChildViewById(rootView, id);
        if (layoutSleep == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // Assigned to View, so a view of any class with this id passes; only a missing id can make
        // this lookup fail.
        id = R.id.phoneAppStretchBg;
        View phoneAppStretchBg = ViewBindings.findChildViewById(rootView, id);
        if (phoneAppStretchBg == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.phoneBlurOverlay;
        View phoneBlurOverlay = ViewBindings.findChildViewById(rootView, id);
        if (phoneBlurOverlay == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.phoneWindow;
        FrameLayout phoneWindow = ViewBindings.findChildViewById(rootView, id);
        if (phoneWindow == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // TextView lookups accept subclasses too, so a Button or EditText carrying one of these
        // ids binds without error, since both extend TextView.
        id = R.id.tvComputerAppContent;
        TextView tvComputerAppContent = ViewBindings.findChildViewById(rootView, id);
        if (tvComputerAppContent == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tvComputerAppTitle;
        TextView tvComputerAppTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvComputerAppTitle == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tvDay;
        TextView tvDay = ViewBindings.findChildViewById(rootView, id);
        if (tvDay == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tvDevCategoryLabel;
        TextView tvDevCategoryLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvDevCategoryLabel == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tvDevKindLabel;
        TextView tvDevKindLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvDevKindLabel == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tvDevSystemsLabel;
        TextView tvDevSystemsLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvDevSystemsLabel == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tvMoney;
        TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
        if (tvMoney == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tvPhoneAppContent;
        TextView tvPhoneAppContent = ViewBindings.findChildViewById(rootView, id);
        if (tvPhoneAppContent == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tvPhoneAppTitle;
        TextView tvPhoneAppTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvPhoneAppTitle == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tvSelectTitle;
        TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvSelectTitle == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tvSleeping;
        TextView tvSleeping = ViewBindings.findChildViewById(rootView, id);
        if (tvSleeping == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // The last of fifty-four lookups; once this check passes, every view has been found and
        // only the cast of the top view to FrameLayout can still throw.
        id = R.id.tvTime;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new ActivityMainBinding((FrameLayout) rootView, btnBed, btnComputer,
                btnComputerAppBack, btnComputerAppToolIntro, btnComputerAppUpload,
                btnComputerOverlayClose, btnComputerToolCreate, btnDevBack, btnDevCategoryMore,
                btnDevKindMore, btnDevScope, btnDevStart, btnDevSystemsMore, btnDevTool, btnPhone,
                btnPhoneNavBack, btnPhoneNavHome, btnPhoneOrders, btnPhoneOverlayClose,
                btnPhoneSocial, btnSelectCancel, etDevGameName, gridComputerDesktop,
                gridPhoneDesktop, layoutComputerApp, layoutComputerDesktop, layoutComputerDev,
                layoutComputerMarketList, layoutComputerSecondaryList, layoutComputerTaskList,
                layoutComputerToolProjectList, layoutComputerUI, layoutPhoneApp,
                layoutPhoneAppContentContainer, layoutPhoneDesktop, layoutPhoneUI,
                layoutSelectOptions, layoutSelectOverlay, layoutSleep, phoneAppStretchBg,
                phoneBlurOverlay, phoneWindow, tvComputerAppContent, tvComputerAppTitle, tvDay,
                tvDevCategoryLabel, tvDevKindLabel, tvDevSystemsLabel, tvMoney, tvPhoneAppContent,
                tvPhoneAppTitle, tvSelectTitle, tvSleeping, tvTime);
    }
}
