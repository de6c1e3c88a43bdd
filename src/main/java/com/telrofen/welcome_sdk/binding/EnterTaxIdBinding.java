/*
 * Inflates the tax ID entry layout and gives typed access to its continue button, text input and
 * title. inflate builds the tree against an optional parent and passes the root to bind. bind
 * finds each required view by ID and either constructs the binding or throws naming the missing
 * ID.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class EnterTaxIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeEditText taxIdInput;

  @NonNull
  private IncodeTextView title;

  private EnterTaxIdBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnContinue,
      @NonNull IncodeEditText taxIdInput, @NonNull IncodeTextView title) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.taxIdInput = taxIdInput;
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
  public static EnterTaxIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies LayoutParams for the root and the caller
    // still has to add getRoot() to a container; when parent is null, the root's layout attributes
    // get no LayoutParams.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_fragment_enter_tax_id, parent, false);
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  private static EnterTaxIdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null one breaks out with id still set to that
    // view's ID; for example, a layout lacking editTextTaxId fails with that name even if tvTitle
    // is also absent, because tvTitle is never searched.
    missingId: {
      id = AppResources.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.editTextTaxId;
      IncodeEditText taxIdInput = (IncodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (taxIdInput == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EnterTaxIdBinding((ConstraintLayout) rootView, btnContinue, taxIdInput, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
