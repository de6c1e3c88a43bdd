/*
 * Gives typed access to a consent screen containing a button, a wrapper around a toggle, a text
 * view, two dividers, a title and a WebView. inflate uses no parent and bind resolves all eight
 * children by ID, throwing a NullPointerException that names the first missing one. The root is
 * cast to ConstraintLayout only after every child is found. Callers work with the public fields;
 * the wrapper and both dividers are held privately.
 */
package com.telrofen.welcome_sdk.binding;

import androidx.viewbinding.ViewBindings;

public final class UserConsentBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeButton btnContinue;

    /**
     * Held privately; bind only checks that it exists and is a LinearLayout.
     */
    @androidx.annotation.NonNull
    private android.widget.LinearLayout checkBoxConsentWrapper;

    /**
     * The consent control is a ToggleButton, so its state is read through the usual checked-state
     * methods of CompoundButton.
     */
    @androidx.annotation.NonNull
    public final android.widget.ToggleButton consentCheckbox;

    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeTextView consentText;

    /**
     * Typed as plain View, so any view class under this ID is accepted.
     */
    @androidx.annotation.NonNull
    private android.view.View divider;

    @androidx.annotation.NonNull
    private android.view.View dividerBottom;

    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeTextView textViewTitle;

    /**
     * Public so callers can use the WebView directly; bind guarantees it is present.
     */
    @androidx.annotation.NonNull
    public final android.webkit.WebView webView;

    /**
     * Private, so bind is the only way to create an instance and all nine arguments have already
     * passed their null checks.
     */
    private UserConsentBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeButton btnContinue,
        @androidx.annotation.NonNull android.widget.LinearLayout checkBoxConsentWrapper,
        @androidx.annotation.NonNull android.widget.ToggleButton consentCheckbox,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeTextView consentText,
        @androidx.annotation.NonNull android.view.View divider,
        @androidx.annotation.NonNull android.view.View dividerBottom,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeTextView textViewTitle,
        @androidx.annotation.NonNull android.webkit.WebView webView
    ) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.checkBoxConsentWrapper = checkBoxConsentWrapper;
        this.consentCheckbox = consentCheckbox;
        this.consentText = consentText;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.textViewTitle = textViewTitle;
        this.webView = webView;
    }

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static UserConsentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater) {
        // Inflated with a null parent and not attached, so the caller must place the root in a
        // window or container.
        android.view.View layout = layoutInflater.inflate(com.telrofen.welcome_sdk.AppResources.layout.onboard_sdk_activity_user_consent, null, false);
        return bind(layout);
    }

    @androidx.annotation.NonNull
    private static UserConsentBinding bind(@androidx.annotation.NonNull android.view.View layout) {
        // Lookups run btnContinue, checkBoxConsentWrapper, consent_checkbox, consent_text,
        // divider, dividerBottom, textViewTitle, webView; only the first missing ID is reported.
        int btnContinue = com.telrofen.welcome_sdk.AppResources.id.btnContinue;
        // A view under this ID that is not an IncodeButton throws ClassCastException instead of
        // reaching the null check.
        com.telrofen.welcome_sdk.views.IncodeButton btnContinueView = (com.telrofen.welcome_sdk.views.IncodeButton) ViewBindings.findChildViewById(layout, btnContinue);
        if (btnContinueView == null) {
            // The resource name in the message identifies which layout entry is missing.
            final var missingId = layout.getResources().getResourceName(btnContinue);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int checkBoxConsentWrapper = com.telrofen.welcome_sdk.AppResources.id.checkBoxConsentWrapper;
        android.widget.LinearLayout checkBoxConsentWrapperView = (android.widget.LinearLayout) ViewBindings.findChildViewById(layout, checkBoxConsentWrapper);
        if (checkBoxConsentWrapperView == null) {
            final var missingId = layout.getResources().getResourceName(checkBoxConsentWrapper);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The resource ID is snake_case while the field is camelCase; renaming the ID in the
        // layout requires changing this line.
        int consentCheckbox = com.telrofen.welcome_sdk.AppResources.id.consent_checkbox;
        android.widget.ToggleButton consentCheckboxView = (android.widget.ToggleButton) ViewBindings.findChildViewById(layout, consentCheckbox);
        if (consentCheckboxView == null) {
            final var missingId = layout.getResources().getResourceName(consentCheckbox);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int consentText = com.telrofen.welcome_sdk.AppResources.id.consent_text;
        com.telrofen.welcome_sdk.views.IncodeTextView consentTextView = (com.telrofen.welcome_sdk.views.IncodeTextView) ViewBindings.findChildViewById(layout, consentText);
        if (consentTextView == null) {
            final var missingId = layout.getResources().getResourceName(consentText);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int divider = com.telrofen.welcome_sdk.AppResources.id.divider;
        // No cast here because the field type is View, so only absence can fail this lookup, not
        // the view's class.
        android.view.View dividerView = ViewBindings.findChildViewById(layout, divider);
        if (dividerView == null) {
            final var missingId = layout.getResources().getResourceName(divider);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int dividerBottom = com.telrofen.welcome_sdk.AppResources.id.dividerBottom;
        android.view.View dividerBottomView = ViewBindings.findChildViewById(layout, dividerBottom);
        if (dividerBottomView == null) {
            final var missingId = layout.getResources().getResourceName(dividerBottom);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int textViewTitle = com.telrofen.welcome_sdk.AppResources.id.textViewTitle;
        com.telrofen.welcome_sdk.views.IncodeTextView textViewTitleView = (com.telrofen.welcome_sdk.views.IncodeTextView) ViewBindings.findChildViewById(layout, textViewTitle);
        if (textViewTitleView == null) {
            final var missingId = layout.getResources().getResourceName(textViewTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int webView = com.telrofen.welcome_sdk.AppResources.id.webView;
        // Cast to WebView; a different view class under this ID fails with ClassCastException.
        android.webkit.WebView webViewView = (android.webkit.WebView) ViewBindings.findChildViewById(layout, webView);
        if (webViewView == null) {
            final var missingId = layout.getResources().getResourceName(webView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout; this cast is the last step and fails only after all
        // children were found.
        return new UserConsentBinding((androidx.constraintlayout.widget.ConstraintLayout) layout,
                btnContinueView,
                checkBoxConsentWrapperView,
                consentCheckboxView,
                consentTextView,
                dividerView,
                dividerBottomView,
                textViewTitleView,
                webViewView);
    }

    @androidx.annotation.NonNull
    @Override
    public final android.view.View getRoot() {
        // Satisfies ViewBinding by returning the typed root as a View.
        return getRootLayout();
    }
}
