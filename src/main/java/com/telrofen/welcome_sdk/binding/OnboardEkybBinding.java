/*
 * Inflates the onboard_sdk_activity_ekyb layout and resolves its 22 child views into one holder in
 * a single pass. inflate delegates to inflateLayout, which inflates without a parent and passes
 * the root to bind. bind looks up every child by id in a fixed order and calls the private
 * constructor only once all of them are found. A missing child aborts the whole binding with a
 * NullPointerException naming that id, so callers never get a partly filled instance.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the onboard_sdk_activity_ekyb layout, looked up once when the layout is
 * inflated. getRoot satisfies ViewBinding and returns the ConstraintLayout at the layout's root.
 */
public final class OnboardEkybBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnConfirm;

  @NonNull
  public final IncodeButton btnRetry;

  @NonNull
  public final IncodeFormItem etBusinessAddress2;

  @NonNull
  public final IncodeFormItem etBusinessName;

  @NonNull
  public final IncodeFormItem etCity;

  @NonNull
  public final IncodeFormItem etHouseNumber;

  @NonNull
  public final IncodeFormItem etState;

  @NonNull
  public final IncodeFormItem etStreet;

  @NonNull
  public final IncodeFormItem etTaxId;

  @NonNull
  public final IncodeFormItem etZipCode;

  /**
   * As a ConstraintLayout Group, setting this view's visibility applies to every view it
   * references, so the form, processing and result states can each be shown or hidden as one unit.
   */
  @NonNull
  public final Group groupForm;

  @NonNull
  public final Group groupProcessing;

  @NonNull
  public final Group groupResult;

  @NonNull
  private Guideline halfHorizontalGuideline;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  private Guideline leftAlignGuideline;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  private Guideline rightAlignGuideline;

  @NonNull
  public final IncodeFormItem spinnerCountry;

  @NonNull
  private ScrollView svForm;

  @NonNull
  public final IncodeTextView tvProcessingResult;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Several parameters share a type: nine IncodeFormItem, two IncodeButton, three Group and three
   * Guideline. The argument order in bind must therefore match this list exactly, because a swap
   * would still compile and would wire the wrong view to a field.
   */
  private OnboardEkybBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnConfirm,
      @NonNull IncodeButton btnRetry, @NonNull IncodeFormItem etBusinessAddress2,
      @NonNull IncodeFormItem etBusinessName, @NonNull IncodeFormItem etCity,
      @NonNull IncodeFormItem etHouseNumber, @NonNull IncodeFormItem etState,
      @NonNull IncodeFormItem etStreet, @NonNull IncodeFormItem etTaxId,
      @NonNull IncodeFormItem etZipCode, @NonNull Group groupForm, @NonNull Group groupProcessing,
      @NonNull Group groupResult, @NonNull Guideline halfHorizontalGuideline,
      @NonNull ImageView ivResult, @NonNull Guideline leftAlignGuideline,
      @NonNull ProgressBar progressBar, @NonNull Guideline rightAlignGuideline,
      @NonNull IncodeFormItem spinnerCountry, @NonNull ScrollView svForm,
      @NonNull IncodeTextView tvProcessingResult, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnRetry = btnRetry;
    this.etBusinessAddress2 = etBusinessAddress2;
    this.etBusinessName = etBusinessName;
    this.etCity = etCity;
    this.etHouseNumber = etHouseNumber;
    this.etState = etState;
    this.etStreet = etStreet;
    this.etTaxId = etTaxId;
    this.etZipCode = etZipCode;
    this.groupForm = groupForm;
    this.groupProcessing = groupProcessing;
    this.groupResult = groupResult;
    this.halfHorizontalGuideline = halfHorizontalGuideline;
    this.ivResult = ivResult;
    this.leftAlignGuideline = leftAlignGuideline;
    this.progressBar = progressBar;
    this.rightAlignGuideline = rightAlignGuideline;
    this.spinnerCountry = spinnerCountry;
    this.svForm = svForm;
    this.tvProcessingResult = tvProcessingResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, which stays detached until the caller adds it to
    // a window or parent.
    return rootView;
  }

  @NonNull
  public static OnboardEkybBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static OnboardEkybBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and the caller is responsible for
    // attaching it.
    return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_ekyb, null, false));
  }

  @NonNull
  private static OnboardEkybBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the throw below can report
    // exactly which view was absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so the return at its
    // end is reached only when all 22 lookups succeed.
    missingId: {
      // Lookups run in this order, and only the first failure is reported. For example, if both
      // etCity and etState are missing, the message names etCity because it is checked first.
      id = AppResources.id.btnConfirm;
      IncodeButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.btnRetry;
      IncodeButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = AppResources.id.etBusinessAddress2;
      IncodeFormItem etBusinessAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessAddress2 == null) {
        break missingId;
      }

      id = AppResources.id.etBusinessName;
      IncodeFormItem etBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessName == null) {
        break missingId;
      }

      id = AppResources.id.etCity;
      IncodeFormItem etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = AppResources.id.etHouseNumber;
      IncodeFormItem etHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etHouseNumber == null) {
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

      id = AppResources.id.etTaxId;
      IncodeFormItem etTaxId = ViewBindings.findChildViewById(rootView, id);
      if (etTaxId == null) {
        break missingId;
      }

      id = AppResources.id.etZipCode;
      IncodeFormItem etZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etZipCode == null) {
        break missingId;
      }

      id = AppResources.id.groupForm;
      Group groupForm = ViewBindings.findChildViewById(rootView, id);
      if (groupForm == null) {
        break missingId;
      }

      id = AppResources.id.groupProcessing;
      Group groupProcessing = ViewBindings.findChildViewById(rootView, id);
      if (groupProcessing == null) {
        break missingId;
      }

      id = AppResources.id.groupResult;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      // Guidelines are checked like any other child. A layout lacking halfHorizontalGuideline
      // fails binding even when every visible control is present.
      id = AppResources.id.halfHorizontalGuideline;
      Guideline halfHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (halfHorizontalGuideline == null) {
        break missingId;
      }

      id = AppResources.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = AppResources.id.leftAlignGuideline;
      Guideline leftAlignGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftAlignGuideline == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.rightAlignGuideline;
      Guideline rightAlignGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightAlignGuideline == null) {
        break missingId;
      }

      id = AppResources.id.spinnerCountry;
      IncodeFormItem spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = AppResources.id.svForm;
      ScrollView svForm = ViewBindings.findChildViewById(rootView, id);
      if (svForm == null) {
        break missingId;
      }

      id = AppResources.id.tvProcessingResult;
      IncodeTextView tvProcessingResult = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingResult == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. The arguments follow
      // the constructor's parameter order, which here matches the lookup order above.
      return new OnboardEkybBinding((ConstraintLayout) rootView, btnConfirm, btnRetry,
          etBusinessAddress2, etBusinessName, etCity, etHouseNumber, etState, etStreet, etTaxId,
          etZipCode, groupForm, groupProcessing, groupResult, halfHorizontalGuideline, ivResult,
          leftAlignGuideline, progressBar, rightAlignGuideline, spinnerCountry, svForm,
          tvProcessingResult, tvTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form. If btnRetry is the first
    // absent view, the message reads "Missing required view with ID: <package>:id/btnRetry".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so its @NonNull return holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
