/*
 * Builds typed references to a screen with a single text entry field, a separator, a title and a
 * continue button. inflate calls inflateLayout, which inflates the layout with no parent and
 * passes it to bind. bind finds btnContinue, etName, separator and tvTitle in order and constructs
 * the binding only when all four exist; otherwise it throws, naming the first missing id. The
 * button and entry field are public, and the root comes from getRoot or getRootLayout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    public final IncodeEditText nameField;
    @NonNull
    private View separator;
    @NonNull
    private IncodeTextView titleView;

    /**
     * The only public way to get this binding; bind is private, so it always goes through a fresh
     * inflation.
     */
    @NonNull
    public static NameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater);
    }

    @NonNull
    private static NameBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, so the throw names the first id that returned null; a
        // view of the wrong class makes its cast throw ClassCastException instead.
        int id = AppResources.id.btnContinue;
        IncodeButton continueButton = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (continueButton != null) {
            id = AppResources.id.etName;
            IncodeEditText nameField = (IncodeEditText) ViewBindings.findChildViewById(view, id);
            if (nameField != null) {
                id = AppResources.id.separator;
                // The separator is fetched as a plain View with no cast, so any view class under
                // this id passes.
                View separator = ViewBindings.findChildViewById(view, id);
                if (separator != null) {
                    id = AppResources.id.tvTitle;
                    IncodeTextView titleView = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        // Reached only after all four lookups succeed; the root cast is last, so a
                        // missing child is reported before a wrong root type.
                        return new NameBinding((ConstraintLayout) view, continueButton, nameField, separator, titleView);
                    }
                }
            }
        }
        // For example, if etName is absent, id equals etName, separator and tvTitle are not looked
        // up, and the message ends with etName's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private NameBinding(@NonNull ConstraintLayout rootLayout, @NonNull IncodeButton continueButton, @NonNull IncodeEditText nameField, @NonNull View separator, @NonNull IncodeTextView titleView) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.nameField = nameField;
        this.separator = separator;
        this.titleView = titleView;
    }

    @NonNull
    private static NameBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller must attach
        // getRoot to its container.
        return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_name, null, false));
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Delegates to getRootLayout, so getRoot and getRootLayout return the identical instance.
        return getRootLayout();
    }
}
