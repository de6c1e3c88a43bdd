/*
 * Inflates the captcha screen and binds its submit button, logo, loader, code-entry field and four
 * text views into one holder. inflate delegates to inflateInternal, which inflates the layout and
 * passes the root to bindViews. There each child is looked up by id in declaration order, and the
 * first one not found ends the search with a NullPointerException carrying its resource name. The
 * root ScrollView is exposed through getRootScroll and getRoot, and most child views through
 * public fields.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class CaptchaBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ScrollView rootScroll;

    @NonNull
    public final IncodeButton btnSubmit;

    @NonNull
    private ImageView ivLogoTop;

    @NonNull
    public final ProgressBar loader;

    /**
     * Typed as OtpTextView rather than a plain text view. The cast in bindViews fails if the
     * layout puts another view type under the otpCaptcha id.
     */
    @NonNull
    public final OtpTextView otpCaptcha;

    @NonNull
    public final IncodeTextView txtCaptcha;

    @NonNull
    private IncodeTextView txtCaptchaTitle;

    @NonNull
    public final IncodeTextView txtError;

    @NonNull
    public final IncodeTextView txtFeedback;

    private CaptchaBinding(@NonNull ScrollView rootScroll, @NonNull IncodeButton btnSubmit,
                           @NonNull ImageView ivLogoTop, @NonNull ProgressBar loader, @NonNull OtpTextView otpCaptcha,
                           @NonNull IncodeTextView txtCaptcha, @NonNull IncodeTextView txtCaptchaTitle,
                           @NonNull IncodeTextView txtError, @NonNull IncodeTextView txtFeedback) {
        this.rootScroll = rootScroll;
        this.btnSubmit = btnSubmit;
        this.ivLogoTop = ivLogoTop;
        this.loader = loader;
        this.otpCaptcha = otpCaptcha;
        this.txtCaptcha = txtCaptcha;
        this.txtCaptchaTitle = txtCaptchaTitle;
        this.txtError = txtError;
        this.txtFeedback = txtFeedback;
    }

    @NonNull
    private static CaptchaBinding bindViews(@NonNull View rootView) {
        // Carries the id being searched for, so the throw after the labeled block can name it.
        int id;
        missingId:
        {
            id = AppResources.id.btnSubmit;
            IncodeButton btnSubmit = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = AppResources.id.ivLogoTop;
            ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogoTop == null) {
                break missingId;
            }
            id = AppResources.id.loader;
            ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            // Example: if btnSubmit, ivLogoTop and loader are found but otpCaptcha is not, the
            // break leaves id at AppResources.id.otpCaptcha, and the four text views are never
            // searched.
            id = AppResources.id.otpCaptcha;
            OtpTextView otpCaptcha = (OtpTextView) ViewBindings.findChildViewById(rootView, id);
            if (otpCaptcha == null) {
                break missingId;
            }
            id = AppResources.id.txtCaptcha;
            IncodeTextView txtCaptcha = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCaptcha == null) {
                break missingId;
            }
            id = AppResources.id.txtCaptchaTitle;
            IncodeTextView txtCaptchaTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCaptchaTitle == null) {
                break missingId;
            }
            id = AppResources.id.txtError;
            IncodeTextView txtError = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }
            id = AppResources.id.txtFeedback;
            IncodeTextView txtFeedback = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtFeedback == null) {
                break missingId;
            }
            // Reached only when all eight lookups succeeded. The root cast assumes the layout's
            // top element is a ScrollView, otherwise ClassCastException is thrown.
            return new CaptchaBinding((ScrollView) rootView, btnSubmit, ivLogoTop, loader, otpCaptcha, txtCaptcha,
                    txtCaptchaTitle, txtError, txtFeedback);
        }
        // getResourceName turns the numeric id into its full resource name for the message, using
        // the root view's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    private static CaptchaBinding inflateInternal(@NonNull LayoutInflater inflater) {
        // A null parent and false attach return the layout root unattached, leaving the caller to
        // decide where to place it.
        return bindViews(inflater.inflate(AppResources.layout.onboard_sdk_activity_captcha, null, false));
    }

    @NonNull
    public static CaptchaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater);
    }

    @NonNull
    public final ScrollView getRootScroll() {
        return rootScroll;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return getRootScroll();
    }
}
