/*
 * Inflates the voice consent dialog layout with no parent and binds its done and try again
 * buttons, a guideline, a description and a title. inflate delegates to inflateDetached, which
 * produces the detached tree and hands it to bind. bind checks five IDs in order and either builds
 * the binding or throws naming the first absent one. Only the two buttons and the description are
 * public.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class VoiceConsentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnDone;

  @NonNull
  public final IncodeButton btnTryAgain;

  /**
   * A Guideline is a ConstraintLayout positioning helper; bind requires it, so a layout without
   * onboard_sdk_guideline3 fails to bind even though the field is private.
   */
  @NonNull
  private Guideline guideline;

  @NonNull
  public final IncodeTextView description;

  @NonNull
  private IncodeTextView title;

  private VoiceConsentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnDone, @NonNull IncodeButton btnTryAgain,
      @NonNull Guideline guideline, @NonNull IncodeTextView description,
      @NonNull IncodeTextView title) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnTryAgain = btnTryAgain;
    this.guideline = guideline;
    this.description = description;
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
  public static VoiceConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater);
  }

  @NonNull
  private static VoiceConsentDialogBinding inflateDetached(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(AppResources.layout.onboard_sdk_dialog_voice_consent, null, false);
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  private static VoiceConsentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup carries the failing ID to the throw; with both buttons present
    // but no guideline, id equals onboard_sdk_guideline3's ID, and the description and title are
    // never searched.
    missingId: {
      id = AppResources.id.btnDone;
      IncodeButton btnDone = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = AppResources.id.btnTryAgain;
      IncodeButton btnTryAgain = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = AppResources.id.onboard_sdk_guideline3;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppResources.id.tvVoiceConsentDialogDescription;
      IncodeTextView description = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = AppResources.id.tvVoiceConsentDialogTitle;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root comes last, so a root of another type raises
      // ClassCastException only after all five views are found.
      return new VoiceConsentDialogBinding((ConstraintLayout) rootView, btnDone, btnTryAgain,
          guideline, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
