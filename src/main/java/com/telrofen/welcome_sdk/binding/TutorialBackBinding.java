/*
 * Inflates the tutorial back screen layout and binds its six required child views, checking them
 * in a fixed order and failing on the first one missing. Only the continue button, the Lottie
 * animation view and the title are public. The logo and both subtitles are checked and held in
 * private fields, so callers reach them only through the view tree from getRoot. getRootLayout and
 * getRoot both return the same ConstraintLayout root.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class TutorialBackBinding implements ViewBinding {
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    public final IncodeLottieAnimationView animationView;
    @NonNull
    public final IncodeTextView titleText;

    /**
     * Although private, this view is still required by bind, so a layout without ivLogoTop fails
     * to bind.
     */
    @NonNull
    private ImageView logoImage;
    @NonNull
    private IncodeTextView subtitle1Text;
    @NonNull
    private IncodeTextView subtitle2Text;
    /**
     * Root of the inflated tree, returned by both getRootLayout and getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind after every child has been found.
     */
    private TutorialBackBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull IncodeButton continueButton,
            @NonNull ImageView logoImage,
            @NonNull IncodeLottieAnimationView animationView,
            @NonNull IncodeTextView subtitleText1,
            @NonNull IncodeTextView subtitleText2,
            @NonNull IncodeTextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.logoImage = logoImage;
        this.animationView = animationView;
        this.subtitle1Text = subtitleText1;
        this.subtitle2Text = subtitleText2;
        this.titleText = titleText;
    }

    @NonNull
    public static TutorialBackBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached; the caller must attach
        // getRoot itself.
        View root = inflater.inflate(R.layout.onboard_sdk_activity_tutorial_back, null, false);
        return bind(root);
    }

    @NonNull
    private static TutorialBackBinding bind(@NonNull View rootView) {
        // i follows each lookup so the exception names the first missing view; for example, if
        // btnContinue, ivLogoTop and lottieAnimationView are found but tvSubtitle1 is not, i holds
        // R.id.tvSubtitle1 when control falls through.
        int i = R.id.btnContinue;
        IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, R.id.btnContinue);
        if (btnContinue != null) {
            i = R.id.ivLogoTop;
            ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivLogoTop);
            if (ivLogoTop != null) {
                i = R.id.lottieAnimationView;
                IncodeLottieAnimationView lottieAnimationView = (IncodeLottieAnimationView) ViewBindings.findChildViewById(
                        rootView,
                        R.id.lottieAnimationView);
                if (lottieAnimationView != null) {
                    i = R.id.tvSubtitle1;
                    IncodeTextView tvSubtitle1 = (IncodeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSubtitle1);
                    if (tvSubtitle1 != null) {
                        i = R.id.tvSubtitle2;
                        IncodeTextView tvSubtitle2 = (IncodeTextView) ViewBindings.findChildViewById(rootView, R.id.tvSubtitle2);
                        if (tvSubtitle2 != null) {
                            i = R.id.tvTitle;
                            IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                            if (tvTitle != null) {
                                // The root is cast only once all six children exist; a root of
                                // another type throws ClassCastException instead of the
                                // missing-view error.
                                return new TutorialBackBinding(
                                        (ConstraintLayout) rootView,
                                        btnContinue,
                                        ivLogoTop,
                                        lottieAnimationView,
                                        tvSubtitle1,
                                        tvSubtitle2,
                                        tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields package:id/entry, so the message ends with something like
        // :id/tvSubtitle1.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
