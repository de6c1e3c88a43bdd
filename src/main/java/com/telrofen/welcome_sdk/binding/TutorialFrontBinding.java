/*
 * Gives typed access to a screen with continue and skip buttons, a guideline, a logo, a page
 * indicator and a ViewPager. inflate uses no parent, and bind finds each of the six children by ID
 * before casting the root to ConstraintLayout. A missing child stops bind with a
 * NullPointerException naming the first ID not found, so a returned binding holds every view.
 * Callers use the public buttons and viewPager; the guideline, logo and page indicator are held
 * privately.
 */
package com.telrofen.welcome_sdk.binding;

import androidx.viewbinding.ViewBindings;

public final class TutorialFrontBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * btnContinue, btnSkip and viewPager are the only children exposed; each is final and checked
     * non-null by bind.
     */
    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeButton btnContinue;

    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeButton btnSkip;

    @androidx.annotation.NonNull
    private androidx.constraintlayout.widget.Guideline buttonsGuideline;

    @androidx.annotation.NonNull
    private android.widget.ImageView ivLogoTop;

    /**
     * Held privately, so callers cannot reach the page indicator through this binding.
     */
    @androidx.annotation.NonNull
    private com.telrofen.welcome_sdk.commons.ui.page_indicator_view.PageIndicatorView pageIndicatorView;

    /**
     * Public so callers can reach the pager directly; bind guarantees it is present.
     */
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Private, so bind is the only path to an instance and all seven arguments have passed their
     * checks.
     */
    private TutorialFrontBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeButton btnContinue,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeButton btnSkip,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline buttonsGuideline,
        @androidx.annotation.NonNull android.widget.ImageView ivLogoTop,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.commons.ui.page_indicator_view.PageIndicatorView pageIndicatorView,
        @androidx.annotation.NonNull androidx.viewpager.widget.ViewPager viewPager
    ) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnSkip = btnSkip;
        this.buttonsGuideline = buttonsGuideline;
        this.ivLogoTop = ivLogoTop;
        this.pageIndicatorView = pageIndicatorView;
        this.viewPager = viewPager;
    }

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TutorialFrontBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater) {
        // Inflated with a null parent and not attached, so the caller must add the returned root
        // to a container itself.
        android.view.View layout = layoutInflater.inflate(com.telrofen.welcome_sdk.AppResources.layout.onboard_sdk_activity_tutorial_front, null, false);
        return bind(layout);
    }

    @androidx.annotation.NonNull
    private static TutorialFrontBinding bind(@androidx.annotation.NonNull android.view.View layout) {
        // Six lookups run in the order btnContinue, btnSkip, buttonsGuideline, ivLogoTop,
        // pageIndicatorView, viewPager. If both btnSkip and viewPager are missing, only btnSkip is
        // named because bind stops at the first failure.
        int btnContinue = com.telrofen.welcome_sdk.AppResources.id.btnContinue;
        // The cast requires the view under this ID to be an IncodeButton; another type throws
        // ClassCastException instead.
        com.telrofen.welcome_sdk.views.IncodeButton btnContinueView = (com.telrofen.welcome_sdk.views.IncodeButton) ViewBindings.findChildViewById(layout, btnContinue);
        if (btnContinueView == null) {
            // The resource name, not the raw integer, goes into the message so the missing view
            // can be found in the layout.
            final var missingId = layout.getResources().getResourceName(btnContinue);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int btnSkip = com.telrofen.welcome_sdk.AppResources.id.btnSkip;
        com.telrofen.welcome_sdk.views.IncodeButton btnSkipView = (com.telrofen.welcome_sdk.views.IncodeButton) ViewBindings.findChildViewById(layout, btnSkip);
        if (btnSkipView == null) {
            final var missingId = layout.getResources().getResourceName(btnSkip);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int buttonsGuideline = com.telrofen.welcome_sdk.AppResources.id.buttonsGuideline;
        // A Guideline is a view in the tree, so it is looked up and checked like any visible
        // child.
        androidx.constraintlayout.widget.Guideline buttonsGuidelineView = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(layout, buttonsGuideline);
        if (buttonsGuidelineView == null) {
            final var missingId = layout.getResources().getResourceName(buttonsGuideline);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int ivLogoTop = com.telrofen.welcome_sdk.AppResources.id.ivLogoTop;
        android.widget.ImageView ivLogoTopView = (android.widget.ImageView) ViewBindings.findChildViewById(layout, ivLogoTop);
        if (ivLogoTopView == null) {
            final var missingId = layout.getResources().getResourceName(ivLogoTop);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int pageIndicatorView = com.telrofen.welcome_sdk.AppResources.id.pageIndicatorView;
        // The local adds a second View suffix because the field name already ends in View.
        com.telrofen.welcome_sdk.commons.ui.page_indicator_view.PageIndicatorView pageIndicatorViewView = (com.telrofen.welcome_sdk.commons.ui.page_indicator_view.PageIndicatorView) ViewBindings.findChildViewById(layout, pageIndicatorView);
        if (pageIndicatorViewView == null) {
            final var missingId = layout.getResources().getResourceName(pageIndicatorView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int viewPager = com.telrofen.welcome_sdk.AppResources.id.viewPager;
        androidx.viewpager.widget.ViewPager viewPagerView = (androidx.viewpager.widget.ViewPager) ViewBindings.findChildViewById(layout, viewPager);
        if (viewPagerView == null) {
            final var missingId = layout.getResources().getResourceName(viewPager);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout; the cast comes after all children are found, so a
        // wrong root type shows as ClassCastException here.
        return new TutorialFrontBinding((androidx.constraintlayout.widget.ConstraintLayout) layout,
                btnContinueView,
                btnSkipView,
                buttonsGuidelineView,
                ivLogoTopView,
                pageIndicatorViewView,
                viewPagerView);
    }

    @androidx.annotation.NonNull
    @Override
    public final android.view.View getRoot() {
        // Returns the typed root as a View to satisfy the ViewBinding interface.
        return getRootLayout();
    }
}
