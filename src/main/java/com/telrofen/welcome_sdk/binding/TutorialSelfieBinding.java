/*
 * Gives typed access to a screen with a continue button, an image, a logo, a Lottie animation
 * view, a guideline and three text views. inflate uses no parent and hands the tree to bind, which
 * resolves eight children by ID in a fixed order and casts the root to ConstraintLayout. Any
 * missing child stops bind with a NullPointerException naming the first ID not found. Most
 * children are public final fields for callers; ivLogoTop and the guideline are held privately.
 */
package com.telrofen.welcome_sdk.binding;

import androidx.viewbinding.ViewBindings;

public final class TutorialSelfieBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeButton btnContinue;

    /**
     * Public so callers can reach this image directly; bind has already checked that it exists.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivAge;

    @androidx.annotation.NonNull
    private android.widget.ImageView ivLogoTop;

    /**
     * Typed as IncodeLottieAnimationView, so bind fails with ClassCastException if the layout uses
     * another class under this ID.
     */
    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView lottieAnimationView;

    /**
     * The field name differs from the resource ID it is bound to; see the lookup in bind.
     */
    @androidx.annotation.NonNull
    private androidx.constraintlayout.widget.Guideline onboard_sdk_guideline;

    /**
     * Typed as a plain TextView, unlike tvSubtitle and tvTitle, so any TextView subclass under
     * this ID passes the cast.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvInstructions;

    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeTextView tvSubtitle;

    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeTextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes all nine arguments only after every
     * check succeeds.
     */
    private TutorialSelfieBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeButton btnContinue,
        @androidx.annotation.NonNull android.widget.ImageView ivAge,
        @androidx.annotation.NonNull android.widget.ImageView ivLogoTop,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView lottieAnimationView,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline onboard_sdk_guideline,
        @androidx.annotation.NonNull android.widget.TextView tvInstructions,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeTextView tvSubtitle,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeTextView tvTitle
    ) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivAge = ivAge;
        this.ivLogoTop = ivLogoTop;
        this.lottieAnimationView = lottieAnimationView;
        this.onboard_sdk_guideline = onboard_sdk_guideline;
        this.tvInstructions = tvInstructions;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TutorialSelfieBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the view is detached and its root layout_
        // attributes have no parent to apply to yet.
        android.view.View layout = layoutInflater.inflate(com.telrofen.welcome_sdk.AppResources.layout.onboard_sdk_activity_tutorial_selfie, null, false);
        return bind(layout);
    }

    @androidx.annotation.NonNull
    private static TutorialSelfieBinding bind(@androidx.annotation.NonNull android.view.View layout) {
        // Lookups run btnContinue, ivAge, ivLogoTop, lottieAnimationView, the guideline,
        // tvInstructions, tvSubtitle, tvTitle. If ivAge and tvTitle are both missing, only ivAge
        // is reported.
        int btnContinue = com.telrofen.welcome_sdk.AppResources.id.btnContinue;
        // A view of another class under this ID throws ClassCastException before the null check
        // runs.
        com.telrofen.welcome_sdk.views.IncodeButton btnContinueView = (com.telrofen.welcome_sdk.views.IncodeButton) ViewBindings.findChildViewById(layout, btnContinue);
        if (btnContinueView == null) {
            // getResourceName makes the message show the ID's resource name instead of an integer.
            final var missingId = layout.getResources().getResourceName(btnContinue);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int ivAge = com.telrofen.welcome_sdk.AppResources.id.ivAge;
        android.widget.ImageView ivAgeView = (android.widget.ImageView) ViewBindings.findChildViewById(layout, ivAge);
        if (ivAgeView == null) {
            final var missingId = layout.getResources().getResourceName(ivAge);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int ivLogoTop = com.telrofen.welcome_sdk.AppResources.id.ivLogoTop;
        android.widget.ImageView ivLogoTopView = (android.widget.ImageView) ViewBindings.findChildViewById(layout, ivLogoTop);
        if (ivLogoTopView == null) {
            final var missingId = layout.getResources().getResourceName(ivLogoTop);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int lottieAnimationView = com.telrofen.welcome_sdk.AppResources.id.lottieAnimationView;
        com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView lottieAnimationViewView = (com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView) ViewBindings.findChildViewById(layout, lottieAnimationView);
        if (lottieAnimationViewView == null) {
            final var missingId = layout.getResources().getResourceName(lottieAnimationView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The local and field are named onboard_sdk_guideline but the lookup uses the resource ID
        // onboard_sdk_guideline4, so renaming that ID in the layout or resources requires changing
        // this line, and a failure here names onboard_sdk_guideline4.
        int onboard_sdk_guideline = com.telrofen.welcome_sdk.AppResources.id.onboard_sdk_guideline4;
        androidx.constraintlayout.widget.Guideline onboard_sdk_guidelineView = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(layout, onboard_sdk_guideline);
        if (onboard_sdk_guidelineView == null) {
            final var missingId = layout.getResources().getResourceName(onboard_sdk_guideline);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int tvInstructions = com.telrofen.welcome_sdk.AppResources.id.tvInstructions;
        // Cast to TextView, so a custom subclass in the layout is still accepted here.
        android.widget.TextView tvInstructionsView = (android.widget.TextView) ViewBindings.findChildViewById(layout, tvInstructions);
        if (tvInstructionsView == null) {
            final var missingId = layout.getResources().getResourceName(tvInstructions);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int tvSubtitle = com.telrofen.welcome_sdk.AppResources.id.tvSubtitle;
        com.telrofen.welcome_sdk.views.IncodeTextView tvSubtitleView = (com.telrofen.welcome_sdk.views.IncodeTextView) ViewBindings.findChildViewById(layout, tvSubtitle);
        if (tvSubtitleView == null) {
            final var missingId = layout.getResources().getResourceName(tvSubtitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int tvTitle = com.telrofen.welcome_sdk.AppResources.id.tvTitle;
        com.telrofen.welcome_sdk.views.IncodeTextView tvTitleView = (com.telrofen.welcome_sdk.views.IncodeTextView) ViewBindings.findChildViewById(layout, tvTitle);
        if (tvTitleView == null) {
            final var missingId = layout.getResources().getResourceName(tvTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast runs only after all eight children are found; a root that is not a
        // ConstraintLayout fails at this point.
        return new TutorialSelfieBinding((androidx.constraintlayout.widget.ConstraintLayout) layout,
                btnContinueView,
                ivAgeView,
                ivLogoTopView,
                lottieAnimationViewView,
                onboard_sdk_guidelineView,
                tvInstructionsView,
                tvSubtitleView,
                tvTitleView);
    }

    @androidx.annotation.NonNull
    @Override
    public final android.view.View getRoot() {
        // Implements ViewBinding by returning the typed root as a plain View.
        return getRootLayout();
    }
}
