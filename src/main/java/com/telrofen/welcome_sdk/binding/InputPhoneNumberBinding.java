/*
 * Inflates the phone number input layout and binds its continue button, opt-in check box, number
 * field, separator and title. inflate builds the tree against an optional parent without attaching
 * it. bind then searches the tree for five IDs in order, constructing the binding when all are
 * found and throwing with the first missing ID otherwise. Only the button, check box and input are
 * public; separator and title are held privately.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class InputPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final CheckBox checkBoxOptIn;

  @NonNull
  public final IncodeEditText phoneNumberInput;

  /**
   * Looked up as a plain View with no cast, so any view type carrying the separator ID satisfies
   * bind.
   */
  @NonNull
  private View separator;

  @NonNull
  private IncodeTextView title;

  private InputPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnContinue, @NonNull CheckBox checkBoxOptIn,
      @NonNull IncodeEditText phoneNumberInput, @NonNull View separator,
      @NonNull IncodeTextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkBoxOptIn = checkBoxOptIn;
    this.phoneNumberInput = phoneNumberInput;
    this.separator = separator;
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
  public static InputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false: parent only shapes the root's LayoutParams, and the caller must still
    // add getRoot() to the hierarchy.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_fragment_input_phone_number, parent, false);
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  private static InputPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the view that was not found; for a layout missing only separator,
    // the first three lookups succeed, id becomes separator's ID, and the throw names it.
    missingId: {
      id = AppResources.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.checkBoxOptIn;
      CheckBox checkBoxOptIn = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOptIn == null) {
        break missingId;
      }

      id = AppResources.id.editTextPhoneNumber;
      IncodeEditText phoneNumberInput = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = AppResources.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five views are found, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new InputPhoneNumberBinding((ConstraintLayout) rootView, btnContinue, checkBoxOptIn,
          phoneNumberInput, separator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
