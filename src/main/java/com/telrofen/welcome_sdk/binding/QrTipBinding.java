/*
 * Inflates the layout resource onboard_sdk_activity_qr_tip and binds five required children plus
 * the root into fields. inflate leads to inflateLayout, which inflates without a parent, then to
 * bind, which checks each child in turn and either calls the private constructor or throws
 * NullPointerException naming the missing id. Only continueButton is public; the root is reached
 * through getRootView or getRoot, which return the same ConstraintLayout.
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

public final class QrTipBinding implements ViewBinding {

    /**
     * Returns the root stored at construction; getRoot delegates here.
     */
    @NonNull
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Sole public factory; the returned root is detached, so the caller must attach getRoot()
     * itself.
     */
    @NonNull
    public static QrTipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateLayout(layoutInflater);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return getRootView();
    }

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IncodeButton continueButton;
    @NonNull
    private ImageView logoTop;
    @NonNull
    private IncodeLottieAnimationView lottieAnimationView;
    @NonNull
    private IncodeTextView subtitleText;
    @NonNull
    private IncodeTextView titleText;

    /**
     * A null parent with attachToRoot false returns the inflated root unattached, with no
     * LayoutParams built for it from its XML.
     */
    @NonNull
    private static QrTipBinding inflateLayout(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.onboard_sdk_activity_qr_tip, null, false));
    }

    // Looks up every child view; the id of the first missing one is reported in the exception.
    @NonNull
    private static QrTipBinding bind(@NonNull View view) {
        // Lookups run in the alphabetical order of their id names, and a null result skips
        // straight to the exception below.
        int id = R.id.btnContinue;
        IncodeButton continueButton = (IncodeButton) ViewBindings.findChildViewById(view, id);
        if (continueButton != null) {
            id = R.id.ivLogoTop;
            ImageView logoTop = (ImageView) ViewBindings.findChildViewById(view, id);
            if (logoTop != null) {
                id = R.id.lottieAnimationView;
                IncodeLottieAnimationView lottieAnimationView = (IncodeLottieAnimationView) ViewBindings.findChildViewById(view, id);
                if (lottieAnimationView != null) {
                    id = R.id.subtitle;
                    IncodeTextView subtitleText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = R.id.title;
                        IncodeTextView titleText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            // The root is cast only here, after all five lookups succeed; a root
                            // that is not a ConstraintLayout throws ClassCastException at this
                            // point.
                            return new QrTipBinding((ConstraintLayout) view, continueButton, logoTop, lottieAnimationView, subtitleText, titleText);
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null; id then holds that lookup's id, for example
        // R.id.subtitle when every view but the subtitle exists.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the references as given; bind has already rejected any null.
     */
    private QrTipBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton continueButton, @NonNull ImageView logoTop,
            @NonNull IncodeLottieAnimationView lottieAnimationView, @NonNull IncodeTextView subtitleText,
            @NonNull IncodeTextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.logoTop = logoTop;
        this.lottieAnimationView = lottieAnimationView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
