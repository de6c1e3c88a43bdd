/*
 * Inflates the delayed-onboarding intro screen and binds its views into one holder. These are a
 * close control, a continue button, a no-internet image with title and description text, and a
 * guideline. The public inflate calls inflateInternal to inflate the layout, then bindViews finds
 * each child by id. bindViews throws with the resource name of the first child that is missing.
 * Only the continue button is a public field; the root is reached through getRootLayout or
 * getRoot.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;

public final class DelayedOnboardingIntroBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The close control is an ImageView, not a button type, and bindViews casts it that way, so
     * changing its type in the layout means changing this field too.
     */
    @NonNull
    private ImageView btnClose;

    @NonNull
    public final IncodeButton btnContinue;

    @NonNull
    private ImageView ivNoInternet;

    /**
     * Looked up under the onboard_sdk_guideline id, whose name differs from the field name.
     */
    @NonNull
    private Guideline onboardGuideline;

    @NonNull
    private TextView tvNoInternet;

    @NonNull
    private TextView tvNoInternetDescription;

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    private static DelayedOnboardingIntroBinding inflateInternal(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the returned view is the layout root itself,
        // which bindViews casts to ConstraintLayout.
        return bindViews(inflater.inflate(AppResources.layout.onboard_sdk_activity_delayed_onboarding_intro, null, false));
    }

    private DelayedOnboardingIntroBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView btnClose,
                                          @NonNull IncodeButton btnContinue, @NonNull ImageView ivNoInternet,
                                          @NonNull Guideline onboardGuideline, @NonNull TextView tvNoInternet,
                                          @NonNull TextView tvNoInternetDescription) {
        this.rootLayout = rootLayout;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.ivNoInternet = ivNoInternet;
        this.onboardGuideline = onboardGuideline;
        this.tvNoInternet = tvNoInternet;
        this.tvNoInternetDescription = tvNoInternetDescription;
    }

    @NonNull
    public static DelayedOnboardingIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater);
    }

    @NonNull
    private static DelayedOnboardingIntroBinding bindViews(@NonNull View rootView) {
        // Remembers the last id tried; after a break it is the one that was missing.
        int id;
        missingId:
        {
            id = AppResources.id.btnClose;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = AppResources.id.btnContinue;
            IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = AppResources.id.ivNoInternet;
            ImageView ivNoInternet = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNoInternet == null) {
                break missingId;
            }
            // Example: if btnClose, btnContinue and ivNoInternet are found but the guideline is
            // not, id stays at onboard_sdk_guideline, and both text views are skipped.
            id = AppResources.id.onboard_sdk_guideline;
            Guideline onboardGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (onboardGuideline == null) {
                break missingId;
            }
            id = AppResources.id.tvNoInternet;
            TextView tvNoInternet = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoInternet == null) {
                break missingId;
            }
            id = AppResources.id.tvNoInternetDescription;
            TextView tvNoInternetDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoInternetDescription == null) {
                break missingId;
            }
            // Requires a ConstraintLayout root; the six children are passed in the constructor's
            // parameter order.
            return new DelayedOnboardingIntroBinding((ConstraintLayout) rootView, btnClose, btnContinue, ivNoInternet,
                    onboardGuideline, tvNoInternet, tvNoInternetDescription);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Delegates to getRootLayout, so both accessors return the same inflated root.
        return getRootLayout();
    }
}
