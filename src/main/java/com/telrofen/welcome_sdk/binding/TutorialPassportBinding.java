/*
 * Binds the passport tutorial layout: a ViewPager with its page indicator, two buttons, a top logo
 * and a guideline. inflate calls inflateLayout, which inflates
 * onboard_sdk_activity_tutorial_passport with no parent and passes the root to bind. bind requires
 * all six child views and returns a binding built by the private constructor. If any view is
 * absent, it throws NullPointerException naming the first missing id.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.PageIndicatorView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import androidx.viewbinding.ViewBindings;

public final class TutorialPassportBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind casts the inflated root to ConstraintLayout, so the layout's top element must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton btnContinue;

    @NonNull
    public final IncodeButton btnSkip;

    /**
     * The guideline, logo and page indicator are private, but bind still requires each one.
     * Deleting any of them from the layout makes inflation throw, even though callers cannot reach
     * them through this binding.
     */
    @NonNull
    private Guideline buttonsGuideline;

    @NonNull
    private ImageView ivLogoTop;

    @NonNull
    private PageIndicatorView pageIndicatorView;

    /**
     * Cast to androidx ViewPager in bind, so any other widget class under this id fails with
     * ClassCastException.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    private static TutorialPassportBinding inflateLayout(@NonNull final LayoutInflater inflater) {
        // Detached inflation with no parent and attachToRoot false, so the caller must add
        // getRoot() to the screen itself.
        final View root = inflater.inflate(com.telrofen.welcome_sdk.AppResources.layout.onboard_sdk_activity_tutorial_passport, null, false);
        return bind(root);
    }

    @NonNull
    private static TutorialPassportBinding bind(@NonNull final View rootView) {
        // Lookups run in this fixed order, and id tracks the latest one. If ivLogoTop is the first
        // null result, id still holds ivLogoTop when the ifs fall through.
        int id = com.telrofen.welcome_sdk.AppResources.id.btnContinue;
        IncodeButton _btnContinue = null;
        _btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
        if (_btnContinue != null) {
            id = com.telrofen.welcome_sdk.AppResources.id.btnSkip;
            IncodeButton _btnSkip = null;
            _btnSkip = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
            if (_btnSkip != null) {
                id = com.telrofen.welcome_sdk.AppResources.id.buttonsGuideline;
                Guideline _buttonsGuideline = null;
                _buttonsGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (_buttonsGuideline != null) {
                    id = com.telrofen.welcome_sdk.AppResources.id.ivLogoTop;
                    ImageView _ivLogoTop = null;
                    _ivLogoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (_ivLogoTop != null) {
                        id = com.telrofen.welcome_sdk.AppResources.id.pageIndicatorView;
                        PageIndicatorView _pageIndicatorView = null;
                        _pageIndicatorView = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
                        if (_pageIndicatorView != null) {
                            id = com.telrofen.welcome_sdk.AppResources.id.viewPager;
                            ViewPager _viewPager = null;
                            _viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                            if (_viewPager != null) {
                                // Two IncodeButton parameters sit side by side, so swapping
                                // _btnContinue and _btnSkip would compile but cross-wire the
                                // buttons.
                                TutorialPassportBinding binding = new TutorialPassportBinding((ConstraintLayout) rootView, 
                                        _btnContinue, _btnSkip, _buttonsGuideline, _ivLogoTop, 
                                        _pageIndicatorView, _viewPager);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the id left by the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private TutorialPassportBinding(@NonNull final ConstraintLayout rootView, 
                                    @NonNull final IncodeButton btnContinue, 
                                    @NonNull final IncodeButton btnSkip, 
                                    @NonNull final Guideline buttonsGuideline, 
                                    @NonNull final ImageView ivLogoTop, 
                                    @NonNull final PageIndicatorView pageIndicatorView, 
                                    @NonNull final ViewPager viewPager) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnSkip = btnSkip;
        this.buttonsGuideline = buttonsGuideline;
        this.ivLogoTop = ivLogoTop;
        this.pageIndicatorView = pageIndicatorView;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Same object as getRootLayout returns, typed as View for the ViewBinding interface.
        return getRootLayout();
    }

    @NonNull
    public static TutorialPassportBinding inflate(@NonNull final LayoutInflater inflater) {
        // Each call inflates a new tree and binds it; no instance is reused.
        TutorialPassportBinding binding = inflateLayout(inflater);
        return binding;
    }
}
