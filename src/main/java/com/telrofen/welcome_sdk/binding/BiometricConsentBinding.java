/*
 * Inflates the biometric consent layout without a parent and exposes its views as typed fields.
 * inflate hands off to inflateDetached, which builds the view tree and passes its root to bind.
 * bind looks up seven views inside that tree by ID, then either constructs the binding or throws
 * naming the first ID it could not find. Callers reach the buttons, check box and title through
 * public fields, and the whole tree through getRoot or getRootLayout, which return the same
 * ConstraintLayout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class BiometricConsentBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the inflated root to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnCancel;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final CheckBox checkBoxSign;

  @NonNull
  private LinearLayout consentContainer;

  @NonNull
  private ScrollView scrollContent;

  @NonNull
  private IncodeTextView descriptionText;

  @NonNull
  public final IncodeTextView titleText;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private BiometricConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnCancel, @NonNull IncodeButton btnContinue,
      @NonNull CheckBox checkBoxSign, @NonNull LinearLayout consentContainer,
      @NonNull ScrollView scrollContent, @NonNull IncodeTextView descriptionText,
      @NonNull IncodeTextView titleText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.checkBoxSign = checkBoxSign;
    this.consentContainer = consentContainer;
    this.scrollContent = scrollContent;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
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
  public static BiometricConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater);
  }

  @NonNull
  private static BiometricConsentBinding inflateDetached(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_biometric_consent, null, false);
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  private static BiometricConsentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so breaking out of this block leaves id holding the
    // first missing view: if btnCancel and btnContinue are found but checkBoxSign is not, id is
    // checkBoxSign's ID when control reaches the throw.
    missingId: {
      id = AppResources.id.btnCancel;
      IncodeButton btnCancel = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.checkBoxSign;
      CheckBox checkBoxSign = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSign == null) {
        break missingId;
      }

      id = AppResources.id.consentContainer;
      LinearLayout consentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (consentContainer == null) {
        break missingId;
      }

      id = AppResources.id.scrollContent;
      ScrollView scrollContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = AppResources.id.textViewDesc;
      IncodeTextView descriptionText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = AppResources.id.textViewTitle;
      IncodeTextView titleText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BiometricConsentBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          checkBoxSign, consentContainer, scrollContent, descriptionText, titleText);
    }
    // getResourceName turns the int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
