/*
 * Binds the email-entry layout, whose root is a ConstraintLayout, to typed references for a
 * continue button, an email edit field, a separator and a title. inflate inflates the layout
 * against an optional parent and passes the root to the private bind, which looks up the four
 * children in order and throws at the first missing one. Only the button and the edit field are
 * public.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class EmailAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton btnContinue;

    @NonNull
    public final IncodeEditText editTextEmailAddress;

    @NonNull
    private View separator;

    @NonNull
    private IncodeTextView tvTitle;

    private EmailAddressBinding(@NonNull ConstraintLayout rootView,
                                @NonNull IncodeButton btnContinue,
                                @NonNull IncodeEditText editTextEmailAddress,
                                @NonNull View separator,
                                @NonNull IncodeTextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.editTextEmailAddress = editTextEmailAddress;
        this.separator = separator;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Delegates to getRootLayout, so both methods return the same object.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static EmailAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // When a parent is given it only supplies layout parameters; attachToRoot false leaves the
        // root detached so the caller decides where to add it.
        View rootView = inflater.inflate(AppResources.layout.onboard_sdk_fragment_email_address, parent, false);

        return bind(rootView);
    }

    @NonNull
    private static EmailAddressBinding bind(@NonNull View rootView) {
        // Assigned before each lookup; if the button and edit field exist but separator does not,
        // the throw names separator.
        int id;
        id = AppResources.id.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (btnContinue != null) {
            id = AppResources.id.editTextEmailAddress;
            IncodeEditText editTextEmailAddress = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextEmailAddress != null) {
                id = AppResources.id.separator;
                View separator = ViewBindings.findChildViewById(rootView, id);
                if (separator != null) {
                    id = AppResources.id.tvTitle;
                    IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The root cast runs only after all four lookups succeed, so a root that
                        // is not a ConstraintLayout throws ClassCastException here.
                        return new EmailAddressBinding((ConstraintLayout) rootView, btnContinue, editTextEmailAddress, separator, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
