/*
 * Inflates the OTP entry layout and binds ten of its views, among them the code input, submit
 * button, loader, progress container and the error, bottom, subtitle and title texts. inflate
 * builds the tree against an optional parent without attaching it. bind searches for each ID in a
 * fixed order and builds the binding only when every one is found. Callers reach the input,
 * button, progress container and most texts through public fields; the top logo, loader and
 * progress text are kept private.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class OtpBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind after all ten lookups pass, and returned by both
   * getRootLayout and getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton submitButton;

  @NonNull
  private ImageView logoTop;

  @NonNull
  private ProgressBar loader;

  /**
   * Cast to OtpTextView, so the view with the otpInput ID must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final OtpTextView otpInput;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final IncodeTextView bottomText;

  @NonNull
  public final IncodeTextView errorText;

  @NonNull
  private IncodeTextView progressText;

  @NonNull
  public final IncodeTextView subtitle;

  @NonNull
  public final IncodeTextView title;

  /**
   * Private: instances are created only by bind, once every argument has been found non-null.
   */
  private OtpBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton submitButton,
      @NonNull ImageView logoTop, @NonNull ProgressBar loader, @NonNull OtpTextView otpInput,
      @NonNull LinearLayout progressContainer, @NonNull IncodeTextView bottomText,
      @NonNull IncodeTextView errorText, @NonNull IncodeTextView progressText,
      @NonNull IncodeTextView subtitle, @NonNull IncodeTextView title) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.logoTop = logoTop;
    this.loader = loader;
    this.otpInput = otpInput;
    this.progressContainer = progressContainer;
    this.bottomText = bottomText;
    this.errorText = errorText;
    this.progressText = progressText;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent just supplies LayoutParams for the root and the caller adds
    // getRoot() to the hierarchy; with a null parent, the root's layout attributes get no
    // LayoutParams.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_fragment_otp, parent, false);
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  private static OtpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the throw after this block reports the first view found
    // missing; for example, if btnSubmit, ivLogoTop and loader are present but otpInput is not, id
    // holds otpInput's ID and the remaining six lookups never run.
    missingId: {
      id = AppResources.id.btnSubmit;
      IncodeButton submitButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = AppResources.id.ivLogoTop;
      ImageView logoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoTop == null) {
        break missingId;
      }

      id = AppResources.id.loader;
      ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = AppResources.id.otpInput;
      OtpTextView otpInput = (OtpTextView) ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = AppResources.id.progressContainer;
      LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = AppResources.id.txtBottom;
      IncodeTextView bottomText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = AppResources.id.txtError;
      IncodeTextView errorText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = AppResources.id.txtProgress;
      IncodeTextView progressText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = AppResources.id.txtSubtitle;
      IncodeTextView subtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = AppResources.id.txtTitle;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OtpBinding((ConstraintLayout) rootView, submitButton, logoTop, loader, otpInput,
          progressContainer, bottomText, errorText, progressText, subtitle, title);
    }
    // getResourceName gives the readable resource name used in the message instead of the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
