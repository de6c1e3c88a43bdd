/*
 * Builds typed references to a consent screen: a scrollable consent text with a title, a sign
 * check box, two divider views and a continue button. inflate calls inflateLayout, which inflates
 * the layout with no parent and passes it to bind. bind resolves seven child ids in a fixed order
 * and constructs the binding only if every one exists; otherwise it throws, naming the first
 * missing id. Callers use the public button, check box, consent text and title, and the root comes
 * from getRoot or getRootLayout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the neighbouring screen bindings, this one exposes its title publicly, along with the
 * consent text, check box and continue button.
 */
public final class MachineLearningConsentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    public final CheckBox signCheckBox;
    /**
     * Typed as a plain View, so any view class under this id satisfies bind; no cast is applied to
     * it.
     */
    @NonNull
    private View divider;
    @NonNull
    private View bottomDivider;
    @NonNull
    private ScrollView scrollView;
    @NonNull
    public final IncodeTextView consentText;
    @NonNull
    public final IncodeTextView titleView;

    /**
     * A null parent with attachToRoot false leaves the tree detached and the root's layout_
     * attributes unapplied, so the caller must attach getRoot to its container.
     */
    @NonNull
    private static MachineLearningConsentBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_machine_learning_consent, null, false));
    }

    /**
     * Resolves btnContinue, checkBoxSign, divider, dividerBottom, scrollContent, textViewConsent
     * and textViewTitle in that order; each lookup runs only if the previous one found a view.
     */
    @NonNull
    private static MachineLearningConsentBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so the throw at the end reports exactly the id
        // whose lookup returned null.
        int id = AppResources.id.btnContinue;
        IncodeButton continueButton = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (continueButton != null) {
            id = AppResources.id.checkBoxSign;
            CheckBox signCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (signCheckBox != null) {
                id = AppResources.id.divider;
                // No cast here, so only a missing divider can stop bind at this step; a wrong view
                // class cannot.
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = AppResources.id.dividerBottom;
                    View bottomDivider = ViewBindings.findChildViewById(view, id);
                    if (bottomDivider != null) {
                        id = AppResources.id.scrollContent;
                        // The view under scrollContent must be a ScrollView, and the nested
                        // textViewConsent and textViewTitle are still found, because the search
                        // covers the whole subtree under the root.
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                        if (scrollView != null) {
                            id = AppResources.id.textViewConsent;
                            IncodeTextView consentText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                            if (consentText != null) {
                                id = AppResources.id.textViewTitle;
                                IncodeTextView titleView = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                if (titleView != null) {
                                    // Reached only after all seven lookups have succeeded; the
                                    // root is cast to ConstraintLayout last, so a missing child is
                                    // reported before a wrong root type.
                                    return new MachineLearningConsentBinding((ConstraintLayout) view, continueButton,
                                            signCheckBox, divider, bottomDivider, scrollView, consentText, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with checkBoxSign missing, id equals checkBoxSign, the five later ids are
        // never looked up, and the message ends with checkBoxSign's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Private, so an instance exists only after bind has found every view; the parameter order
     * must match bind's call, where the two divider View arguments share a type and a swap would
     * still compile.
     */
    private MachineLearningConsentBinding(@NonNull ConstraintLayout rootLayout, @NonNull IncodeButton continueButton,
                                          @NonNull CheckBox signCheckBox, @NonNull View divider, @NonNull View bottomDivider,
                                          @NonNull ScrollView scrollView, @NonNull IncodeTextView consentText,
                                          @NonNull IncodeTextView titleView) {
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.signCheckBox = signCheckBox;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
        this.scrollView = scrollView;
        this.consentText = consentText;
        this.titleView = titleView;
    }

    @NonNull
    public static MachineLearningConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // The only public factory, since bind is private, so an existing view cannot be bound from
        // outside this class.
        return inflateLayout(inflater);
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Delegates to getRootLayout, so both accessors return the same instance.
        return getRootLayout();
    }
}
