/*
 * Builds typed references to a screen offering two choice buttons and a title. inflate calls
 * inflateLayout, which inflates the layout with no parent and passes the tree to bind. bind finds
 * btnID, btnPassport and tvTitle in that order and builds the binding only if all three exist;
 * otherwise it throws, naming the first missing id. The two buttons are public, and the root comes
 * from getRoot or getRootLayout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Both public button fields are non-null in any instance, since the constructor runs only after
 * bind has found all three views.
 */
public final class IdTypeChooserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeButton idButton;
    @NonNull
    public final IncodeButton passportButton;
    @NonNull
    private IncodeTextView titleView;

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    private static IdTypeChooserBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so the throw below names exactly the first id that
        // returned null. The casts throw ClassCastException if a found view has another class.
        int id = AppResources.id.btnID;
        IncodeButton idButton = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (idButton != null) {
            id = AppResources.id.btnPassport;
            IncodeButton passportButton = (IncodeButton) ViewBindings.findChildViewById(view, id);
            if (passportButton != null) {
                id = AppResources.id.tvTitle;
                IncodeTextView titleView = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    // The root is cast last, so a layout missing a child reports that child before
                    // a non-ConstraintLayout root could fail the cast.
                    return new IdTypeChooserBinding((ConstraintLayout) view, idButton, passportButton, titleView);
                }
            }
        }
        // For example, with btnID present but btnPassport absent, id equals btnPassport here,
        // tvTitle is never looked up, and the message ends with btnPassport's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private IdTypeChooserBinding(@NonNull ConstraintLayout rootLayout, @NonNull IncodeButton idButton, @NonNull IncodeButton passportButton, @NonNull IncodeTextView titleView) {
        this.rootLayout = rootLayout;
        this.idButton = idButton;
        this.passportButton = passportButton;
        this.titleView = titleView;
    }

    @NonNull
    public static IdTypeChooserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    @NonNull
    private static IdTypeChooserBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToRoot false; the caller attaches
        // getRoot where it is needed.
        return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_idtype_chooser, null, false));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Delegates to getRootLayout, so getRoot and getRootLayout return the same instance.
        return getRootLayout();
    }
}
