/*
 * Gives typed access to a screen layout with a continue button, two images and a title. inflate
 * always inflates without a parent, then bind resolves each view by ID and casts the root to
 * ConstraintLayout. If any ID is missing, bind throws a NullPointerException naming it, so no
 * partly filled binding is ever returned. Only btnContinue is public; the other views are held
 * privately.
 */
package com.telrofen.welcome_sdk.binding;

import androidx.viewbinding.ViewBindings;

public final class TutorialDocumentScanBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * The one child exposed to callers; bind has already checked it is present and an
     * IncodeButton.
     */
    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeButton btnContinue;

    @androidx.annotation.NonNull
    private android.widget.ImageView ivImage;

    @androidx.annotation.NonNull
    private android.widget.ImageView ivLogoTop;

    @androidx.annotation.NonNull
    private com.telrofen.welcome_sdk.views.IncodeTextView tvTitle;

    /**
     * Reached only through bind, which passes views it has already checked for null.
     */
    private TutorialDocumentScanBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeButton btnContinue,
        @androidx.annotation.NonNull android.widget.ImageView ivImage,
        @androidx.annotation.NonNull android.widget.ImageView ivLogoTop,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeTextView tvTitle
    ) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivImage = ivImage;
        this.ivLogoTop = ivLogoTop;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root typed as ConstraintLayout; getRoot returns the same object as a View.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TutorialDocumentScanBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the returned view is detached and its root
        // layout_ attributes are not turned into layout parameters until something adds it to a
        // container.
        android.view.View layout = layoutInflater.inflate(com.telrofen.welcome_sdk.AppResources.layout.onboard_sdk_activity_tutorial_document_scan, null, false);
        return bind(layout);
    }

    @androidx.annotation.NonNull
    private static TutorialDocumentScanBinding bind(@androidx.annotation.NonNull android.view.View layout) {
        // Checks run btnContinue, ivImage, ivLogoTop, tvTitle; the first missing ID is the only
        // one reported.
        int btnContinue = com.telrofen.welcome_sdk.AppResources.id.btnContinue;
        // A view of another class registered under this ID throws ClassCastException, not the
        // missing-view error.
        com.telrofen.welcome_sdk.views.IncodeButton btnContinueView = (com.telrofen.welcome_sdk.views.IncodeButton) ViewBindings.findChildViewById(layout, btnContinue);
        if (btnContinueView == null) {
            // getResourceName converts the numeric ID so the message shows the view's resource
            // name.
            final var missingId = layout.getResources().getResourceName(btnContinue);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int ivImage = com.telrofen.welcome_sdk.AppResources.id.ivImage;
        android.widget.ImageView ivImageView = (android.widget.ImageView) ViewBindings.findChildViewById(layout, ivImage);
        if (ivImageView == null) {
            final var missingId = layout.getResources().getResourceName(ivImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int ivLogoTop = com.telrofen.welcome_sdk.AppResources.id.ivLogoTop;
        android.widget.ImageView ivLogoTopView = (android.widget.ImageView) ViewBindings.findChildViewById(layout, ivLogoTop);
        if (ivLogoTopView == null) {
            final var missingId = layout.getResources().getResourceName(ivLogoTop);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int tvTitle = com.telrofen.welcome_sdk.AppResources.id.tvTitle;
        com.telrofen.welcome_sdk.views.IncodeTextView tvTitleView = (com.telrofen.welcome_sdk.views.IncodeTextView) ViewBindings.findChildViewById(layout, tvTitle);
        if (tvTitleView == null) {
            final var missingId = layout.getResources().getResourceName(tvTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs last; if the layout's root is not a ConstraintLayout it fails after
        // all child lookups succeed.
        return new TutorialDocumentScanBinding(
                (androidx.constraintlayout.widget.ConstraintLayout) layout,
                btnContinueView,
                ivImageView,
                ivLogoTopView,
                tvTitleView);
    }

    @androidx.annotation.NonNull
    @Override
    public final android.view.View getRoot() {
        // Implements ViewBinding by handing back the typed root as a plain View.
        return getRootLayout();
    }
}
