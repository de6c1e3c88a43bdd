/*
 * Builds typed references to a screen with a continue button, a data-protection view, a
 * RecyclerView list and a title. inflate calls inflateLayout, which inflates the layout with no
 * parent and passes it to bind. bind looks up btnContinue, dataProtectedView, rvIntroModulesItems
 * and tvTitle in order and creates the binding only when all four are found; otherwise it throws
 * with the first missing id. Callers get the button and the list publicly and the root through
 * getRoot or getRootLayout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.DataProtectedView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    private DataProtectedView protectedView;
    /**
     * The binding attaches no adapter to this list, so it shows no items until the caller sets
     * one.
     */
    @NonNull
    public final RecyclerView modulesList;
    @NonNull
    private IncodeTextView titleView;

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    private static IntroBinding bind(@NonNull View view) {
        // id holds the id of the lookup in progress, so the throw at the end names the first view
        // that was not found, and later ids are never checked.
        int id = AppResources.id.btnContinue;
        IncodeButton continueButton = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (continueButton != null) {
            id = AppResources.id.dataProtectedView;
            // The found view must be exactly this custom class, or the cast throws
            // ClassCastException rather than the missing-view error.
            DataProtectedView protectedView = (DataProtectedView) ViewBindings.findChildViewById(view, id);
            if (protectedView != null) {
                id = AppResources.id.rvIntroModulesItems;
                RecyclerView modulesList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (modulesList != null) {
                    id = AppResources.id.tvTitle;
                    IncodeTextView titleView = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        // Reached only after all four lookups succeeded; the root cast is last, so
                        // a missing child is reported before a wrong root type.
                        return new IntroBinding((ConstraintLayout) view, continueButton, protectedView, modulesList, titleView);
                    }
                }
            }
        }
        // For example, if rvIntroModulesItems is absent, id was set to it just before its lookup
        // returned null, so the message ends with that id's resource name and tvTitle is not
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Private, so the only way to get an instance is through inflate and bind, which guarantees
     * that no argument is null.
     */
    private IntroBinding(@NonNull ConstraintLayout rootLayout, @NonNull IncodeButton continueButton, @NonNull DataProtectedView protectedView, @NonNull RecyclerView modulesList, @NonNull IncodeTextView titleView) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.protectedView = protectedView;
        this.modulesList = modulesList;
        this.titleView = titleView;
    }

    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    @NonNull
    private static IntroBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToRoot false, so the root's layout_
        // attributes are not applied here and the caller must attach getRoot.
        return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_intro, null, false));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Delegates to getRootLayout, so both accessors return the identical root.
        return getRootLayout();
    }
}
