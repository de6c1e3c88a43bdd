/*
 * Inflates the onboard_sdk_activity_ekyc layout and resolves its 26 child views into one holder.
 * inflate goes through inflateLayout to bind, which finds each child by id in a fixed order. bind
 * builds the instance only when no child is absent; otherwise it throws a NullPointerException
 * naming the first missing id. The IncodeFormItem inputs, the confirm button and the state
 * containers are exposed as public fields, so the screen can read the form and switch states
 * without further lookups.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the onboard_sdk_activity_ekyc layout, which has separate loading, success and
 * fail layouts alongside the form. getRoot satisfies ViewBinding.
 */
public final class OnboardEkycBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnConfirm;

  @NonNull
  public final IncodeFormItem countrySelector;

  @NonNull
  public final IncodeFormItem dpDateOfBirth;

  /**
   * The field name differs from its resource id, fail_layout. bind looks the view up under that
   * snake_case id, so renaming the field does not change which view gets bound.
   */
  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  private ImageView imgFail;

  @NonNull
  private ImageView imgSuccess;

  @NonNull
  private LinearLayout layoutAddress;

  /**
   * Looked up under the resource id loading_layout, not a camel-case id matching the field name.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final IncodeFormItem nationalitySelector;

  @NonNull
  private ProgressBar progressBar;

  /**
   * Looked up under the resource id success_layout, so a rename in the layout must be mirrored in
   * bind.
   */
  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  private ScrollView svForm;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * The et* fields are declared after the private ones, but the constructor takes them right after
   * dpDateOfBirth. The order of the constructor parameters, not the order of declarations, is what
   * the call in bind must follow.
   */
  @NonNull
  public final IncodeFormItem etCity;

  @NonNull
  public final IncodeFormItem etEmail;

  @NonNull
  public final IncodeFormItem etFirstName;

  @NonNull
  public final IncodeFormItem etHouseNumber;

  @NonNull
  public final IncodeFormItem etPhone;

  @NonNull
  public final IncodeFormItem etPostalCode;

  @NonNull
  public final IncodeFormItem etState;

  @NonNull
  public final IncodeFormItem etStreet;

  @NonNull
  public final IncodeFormItem etSurname;

  @NonNull
  public final IncodeFormItem etTaxId;

  @NonNull
  private IncodeTextView txtEKYCFail;

  @NonNull
  private IncodeTextView txtEKYCSuccess;

  @NonNull
  private IncodeTextView txtSigning;

  /**
   * There are 13 IncodeFormItem parameters, plus pairs of ConstraintLayout, ImageView and
   * LinearLayout and four IncodeTextView. Reordering arguments of the same type would still
   * compile but would bind the wrong views, for example etCity into etEmail.
   */
  private OnboardEkycBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnConfirm,
      @NonNull IncodeFormItem countrySelector, @NonNull IncodeFormItem dpDateOfBirth,
      @NonNull IncodeFormItem etCity, @NonNull IncodeFormItem etEmail,
      @NonNull IncodeFormItem etFirstName, @NonNull IncodeFormItem etHouseNumber,
      @NonNull IncodeFormItem etPhone, @NonNull IncodeFormItem etPostalCode,
      @NonNull IncodeFormItem etState, @NonNull IncodeFormItem etStreet,
      @NonNull IncodeFormItem etSurname, @NonNull IncodeFormItem etTaxId,
      @NonNull ConstraintLayout failLayout, @NonNull ImageView imgFail,
      @NonNull ImageView imgSuccess, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout loadingLayout, @NonNull IncodeFormItem nationalitySelector,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout successLayout,
      @NonNull ScrollView svForm, @NonNull IncodeTextView tvTitle,
      @NonNull IncodeTextView txtEKYCFail, @NonNull IncodeTextView txtEKYCSuccess,
      @NonNull IncodeTextView txtSigning) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.countrySelector = countrySelector;
    this.dpDateOfBirth = dpDateOfBirth;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etHouseNumber = etHouseNumber;
    this.etPhone = etPhone;
    this.etPostalCode = etPostalCode;
    this.etState = etState;
    this.etStreet = etStreet;
    this.etSurname = etSurname;
    this.etTaxId = etTaxId;
    this.failLayout = failLayout;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.layoutAddress = layoutAddress;
    this.loadingLayout = loadingLayout;
    this.nationalitySelector = nationalitySelector;
    this.progressBar = progressBar;
    this.successLayout = successLayout;
    this.svForm = svForm;
    this.tvTitle = tvTitle;
    this.txtEKYCFail = txtEKYCFail;
    this.txtEKYCSuccess = txtEKYCSuccess;
    this.txtSigning = txtSigning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static OnboardEkycBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false yields a detached root that the caller
    // must attach, typically through setContentView.
    return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_ekyc, null, false));
  }

  @NonNull
  private static OnboardEkycBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so that after a break the throw below can name the view that
    // was not found.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below. Construction is reached
    // only after all 26 lookups succeed.
    missingId: {
      // The lookup order here differs from the field declaration order, and only the first miss is
      // reported. If both etCity and failLayout are absent, the message names etCity because it is
      // checked earlier.
      id = AppResources.id.btnConfirm;
      IncodeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.countrySelector;
      IncodeFormItem countrySelector = ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = AppResources.id.dpDateOfBirth;
      IncodeFormItem dpDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dpDateOfBirth == null) {
        break missingId;
      }

      id = AppResources.id.etCity;
      IncodeFormItem etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = AppResources.id.etEmail;
      IncodeFormItem etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = AppResources.id.etFirstName;
      IncodeFormItem etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = AppResources.id.etHouseNumber;
      IncodeFormItem etHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNumber == null) {
        break missingId;
      }

      id = AppResources.id.etPhone;
      IncodeFormItem etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = AppResources.id.etPostalCode;
      IncodeFormItem etPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostalCode == null) {
        break missingId;
      }

      id = AppResources.id.etState;
      IncodeFormItem etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = AppResources.id.etStreet;
      IncodeFormItem etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = AppResources.id.etSurname;
      IncodeFormItem etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = AppResources.id.etTaxId;
      IncodeFormItem etTaxId = ViewBindings.findChildViewById(rootView, id);
      if (etTaxId == null) {
        break missingId;
      }

      // The snake_case ids fail_layout, loading_layout and success_layout map to camel-case
      // locals. Renaming any of them in the layout requires changing the matching AppResources.id
      // reference here.
      id = AppResources.id.fail_layout;
      ConstraintLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = AppResources.id.imgFail;
      ImageView imgFail = ViewBindings.findChildViewById(rootView, id);
      if (imgFail == null) {
        break missingId;
      }

      id = AppResources.id.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = AppResources.id.layoutAddress;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = AppResources.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = AppResources.id.nationalitySelector;
      IncodeFormItem nationalitySelector = ViewBindings.findChildViewById(rootView, id);
      if (nationalitySelector == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.success_layout;
      ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = AppResources.id.svForm;
      ScrollView svForm = ViewBindings.findChildViewById(rootView, id);
      if (svForm == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.txtEKYCFail;
      IncodeTextView txtEKYCFail = ViewBindings.findChildViewById(rootView, id);
      if (txtEKYCFail == null) {
        break missingId;
      }

      id = AppResources.id.txtEKYCSuccess;
      IncodeTextView txtEKYCSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtEKYCSuccess == null) {
        break missingId;
      }

      id = AppResources.id.txtSigning;
      IncodeTextView txtSigning = ViewBindings.findChildViewById(rootView, id);
      if (txtSigning == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException. The arguments follow the constructor's parameter order exactly, which
      // matches the lookup order above.
      return new OnboardEkycBinding((ConstraintLayout) rootView, btnConfirm, countrySelector,
          dpDateOfBirth, etCity, etEmail, etFirstName, etHouseNumber, etPhone, etPostalCode,
          etState, etStreet, etSurname, etTaxId, failLayout, imgFail, imgSuccess, layoutAddress,
          loadingLayout, nationalitySelector, progressBar, successLayout, svForm, tvTitle,
          txtEKYCFail, txtEKYCSuccess, txtSigning);
    }
    // getResourceName yields the package:type/entry form. If txtSigning is the only absent view,
    // the message reads "Missing required view with ID: <package>:id/txtSigning".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller never gets a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
