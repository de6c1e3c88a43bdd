/*
 * Wraps one inflated row layout and gives typed access to its divider, document icon and two text
 * views. inflate builds the view tree from the layout resource and passes it straight to bind.
 * bind looks up every child by ID in a fixed order and stops with a NullPointerException naming
 * the first ID it cannot find. Only after all four lookups succeed does it cast the root to
 * ConstraintLayout and build the instance, so a binding never exists with a missing view.
 */
package com.telrofen.welcome_sdk.binding;

import androidx.viewbinding.ViewBindings;

public final class AesDocsRvItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    private com.telrofen.welcome_sdk.views.IncodeDividerView dividerBottom;

    @androidx.annotation.NonNull
    private android.widget.ImageView ivDocumentIcon;

    /**
     * Public so callers can reach the text view directly; bind has already checked that it exists.
     */
    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeTextView tvContractName;

    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeTextView tvViewDoc;

    /**
     * Private, so bind is the only way to create an instance and every argument has passed its
     * null check first.
     */
    private AesDocsRvItemBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeDividerView dividerBottom,
        @androidx.annotation.NonNull android.widget.ImageView ivDocumentIcon,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeTextView tvContractName,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeTextView tvViewDoc
    ) {
        this.rootView = rootView;
        this.dividerBottom = dividerBottom;
        this.ivDocumentIcon = ivDocumentIcon;
        this.tvContractName = tvContractName;
        this.tvViewDoc = tvViewDoc;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AesDocsRvItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup parent) {
        // attachToRoot is false, so a non-null parent only supplies layout parameters for the root
        // and is not changed. The caller must add the returned view to a hierarchy itself.
        android.view.View layout = layoutInflater.inflate(com.telrofen.welcome_sdk.AppResources.layout.onboard_sdk_aes_docs_rv_item, parent, false);
        return bind(layout);
    }

    @androidx.annotation.NonNull
    private static AesDocsRvItemBinding bind(@androidx.annotation.NonNull android.view.View layout) {
        // The checks run in field order, so if several views are missing only dividerBottom, the
        // first one, is reported.
        int dividerBottom = com.telrofen.welcome_sdk.AppResources.id.dividerBottom;
        // The cast assumes the view with this ID is an IncodeDividerView; a view of another type
        // under the same ID throws ClassCastException instead of the missing-view error.
        com.telrofen.welcome_sdk.views.IncodeDividerView dividerBottomView = (com.telrofen.welcome_sdk.views.IncodeDividerView) ViewBindings.findChildViewById(layout, dividerBottom);
        if (dividerBottomView == null) {
            // getResourceName turns the integer ID into its package:type/name form so the message
            // names the missing view.
            final var missingId = layout.getResources().getResourceName(dividerBottom);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int ivDocumentIcon = com.telrofen.welcome_sdk.AppResources.id.ivDocumentIcon;
        android.widget.ImageView ivDocumentIconView = (android.widget.ImageView) ViewBindings.findChildViewById(layout, ivDocumentIcon);
        if (ivDocumentIconView == null) {
            final var missingId = layout.getResources().getResourceName(ivDocumentIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int tvContractName = com.telrofen.welcome_sdk.AppResources.id.tvContractName;
        com.telrofen.welcome_sdk.views.IncodeTextView tvContractNameView = (com.telrofen.welcome_sdk.views.IncodeTextView) ViewBindings.findChildViewById(layout, tvContractName);
        if (tvContractNameView == null) {
            final var missingId = layout.getResources().getResourceName(tvContractName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int tvViewDoc = com.telrofen.welcome_sdk.AppResources.id.tvViewDoc;
        com.telrofen.welcome_sdk.views.IncodeTextView tvViewDocView = (com.telrofen.welcome_sdk.views.IncodeTextView) ViewBindings.findChildViewById(layout, tvViewDoc);
        if (tvViewDocView == null) {
            final var missingId = layout.getResources().getResourceName(tvViewDoc);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The inflated root must itself be a ConstraintLayout, or this cast fails even though
        // every child was found.
        return new AesDocsRvItemBinding((androidx.constraintlayout.widget.ConstraintLayout) layout,
                dividerBottomView,
                ivDocumentIconView,
                tvContractNameView,
                tvViewDocView);
    }

    @androidx.annotation.NonNull
    @Override
    public final android.view.View getRoot() {
        // Satisfies the ViewBinding interface by returning the typed root as a plain View.
        return getRootLayout();
    }
}
