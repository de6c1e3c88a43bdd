/*
 * Inflates the onboard_sdk_activity_qes layout and gathers its views into one object, so callers
 * reach buttons, checkboxes, lists and status panels through fields instead of repeated lookups.
 * The only public entry is inflate, which hands the freshly inflated tree to bind. bind resolves
 * every required ID in a fixed order and either passes all results to the private constructor or
 * throws on the first one that is absent. The view found under upload_layout is wrapped in its own
 * AesUploadBinding, so that section's inner views are reached through a nested binding rather than
 * through flat fields here.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from inflate, so an object of this type holds a non-null reference for every
 * declared view; the checks in bind guarantee that before the constructor runs.
 */
public final class QesActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnContinueAndFinish;

  @NonNull
  public final IncodeButton btnDownload;

  @NonNull
  public final IncodeButton btnFinish;

  @NonNull
  public final CheckBox checkBoxSignGenerateCert;

  @NonNull
  public final CheckBox checkBoxTermsAndConditions;

  @NonNull
  private LinearLayout checkboxLayout;

  @NonNull
  private IncodeDividerView divider;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  private ImageView imgFail;

  @NonNull
  private ImageView imgSuccess;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final ScrollView signatureLayout;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final Guideline titleGuideline;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final IncodeTextView txtDocumentInfo;

  @NonNull
  private IncodeTextView txtDownloadDescription;

  @NonNull
  private IncodeTextView txtDownloadTitle;

  @NonNull
  private IncodeTextView txtQesConfirmDocumentsListTitle;

  @NonNull
  private IncodeTextView txtQesConfirmTitle;

  @NonNull
  private IncodeTextView txtQesFail;

  @NonNull
  private IncodeTextView txtQesSuccess;

  @NonNull
  public final IncodeTextView txtSigning;

  /**
   * Nested binding for the upload section. AesUploadBinding.bind builds it from the single view
   * found under the upload_layout ID, and that section's child views are read through this object.
   */
  @NonNull
  public final AesUploadBinding uploadLayout;

  /**
   * Only stores the references. All lookup and null checking happens in bind, so this constructor
   * relies on every argument being present and on rootView being the layout root.
   */
  private QesActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnContinueAndFinish, @NonNull IncodeButton btnDownload,
      @NonNull IncodeButton btnFinish, @NonNull CheckBox checkBoxSignGenerateCert,
      @NonNull CheckBox checkBoxTermsAndConditions, @NonNull LinearLayout checkboxLayout,
      @NonNull IncodeDividerView divider, @NonNull LinearLayout downloadLayout,
      @NonNull ConstraintLayout failLayout, @NonNull ImageView imgFail,
      @NonNull ImageView imgSuccess, @NonNull LinearLayout loadingLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDocuments,
      @NonNull ScrollView signatureLayout, @NonNull ConstraintLayout successLayout,
      @NonNull Guideline titleGuideline, @NonNull TextView tvTermsAndConditions,
      @NonNull IncodeTextView txtDocumentInfo, @NonNull IncodeTextView txtDownloadDescription,
      @NonNull IncodeTextView txtDownloadTitle,
      @NonNull IncodeTextView txtQesConfirmDocumentsListTitle,
      @NonNull IncodeTextView txtQesConfirmTitle, @NonNull IncodeTextView txtQesFail,
      @NonNull IncodeTextView txtQesSuccess, @NonNull IncodeTextView txtSigning,
      @NonNull AesUploadBinding uploadLayout) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnContinueAndFinish = btnContinueAndFinish;
    this.btnDownload = btnDownload;
    this.btnFinish = btnFinish;
    this.checkBoxSignGenerateCert = checkBoxSignGenerateCert;
    this.checkBoxTermsAndConditions = checkBoxTermsAndConditions;
    this.checkboxLayout = checkboxLayout;
    this.divider = divider;
    this.downloadLayout = downloadLayout;
    this.failLayout = failLayout;
    this.imgFail = imgFail;
    this.imgSuccess = imgSuccess;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.rvDocuments = rvDocuments;
    this.signatureLayout = signatureLayout;
    this.successLayout = successLayout;
    this.titleGuideline = titleGuideline;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.txtDocumentInfo = txtDocumentInfo;
    this.txtDownloadDescription = txtDownloadDescription;
    this.txtDownloadTitle = txtDownloadTitle;
    this.txtQesConfirmDocumentsListTitle = txtQesConfirmDocumentsListTitle;
    this.txtQesConfirmTitle = txtQesConfirmTitle;
    this.txtQesFail = txtQesFail;
    this.txtQesSuccess = txtQesSuccess;
    this.txtSigning = txtSigning;
    this.uploadLayout = uploadLayout;
  }

  /**
   * Returns the top of the inflated tree. Because inflation passes no parent, nothing is attached
   * yet, and the caller must add this view to a window or parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Public entry point. It always inflates without a parent; no method here takes a container or
   * an attach flag.
   */
  @NonNull
  public static QesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateUnattached(inflater);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so inflate returns the layout's own root
   * and its layout_ parameters are not applied against any container at this point. The result
   * then goes straight to bind.
   */
  @NonNull
  private static QesActivityBinding inflateUnattached(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_qes, null, false));
  }

  /**
   * Resolves each required view with ViewBindings.findChildViewById, which searches the children
   * of rootView rather than rootView itself, then casts it to the type its field expects. A view
   * with the right ID but a different class causes a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  private static QesActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is written before each search, so when the
    // labeled block is left early it still names exactly the view that was not found.
    int id;
    // Any failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the error after it. Reaching the return means all 28 child lookups succeeded.
    missingId: {
      id = AppResources.id.btnContinue;
      Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.btnContinueAndFinish;
      Button btnContinueAndFinish = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnContinueAndFinish == null) {
        break missingId;
      }

      id = AppResources.id.btnDownload;
      IncodeButton btnDownload = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = AppResources.id.btnFinish;
      IncodeButton btnFinish = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = AppResources.id.checkBoxSignGenerateCert;
      CheckBox checkBoxSignGenerateCert = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSignGenerateCert == null) {
        break missingId;
      }

      id = AppResources.id.checkBoxTermsAndConditions;
      CheckBox checkBoxTermsAndConditions = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTermsAndConditions == null) {
        break missingId;
      }

      id = AppResources.id.checkboxLayout;
      LinearLayout checkboxLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = AppResources.id.divider;
      IncodeDividerView divider = (IncodeDividerView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.id.downloadLayout;
      LinearLayout downloadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      // Several IDs use underscores while their fields are camel case: fail_layout fills
      // failLayout here, and loading_layout, signature_layout, success_layout, title_guideline and
      // upload_layout follow the same pattern below. Renaming a field does not change which ID is
      // searched.
      id = AppResources.id.fail_layout;
      ConstraintLayout failLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = AppResources.id.imgFail;
      ImageView imgFail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFail == null) {
        break missingId;
      }

      id = AppResources.id.imgSuccess;
      ImageView imgSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = AppResources.id.loading_layout;
      LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.rvDocuments;
      RecyclerView rvDocuments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = AppResources.id.signature_layout;
      ScrollView signatureLayout = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = AppResources.id.success_layout;
      ConstraintLayout successLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = AppResources.id.title_guideline;
      Guideline titleGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      id = AppResources.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = AppResources.id.txtDocumentInfo;
      IncodeTextView txtDocumentInfo = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentInfo == null) {
        break missingId;
      }

      id = AppResources.id.txtDownloadDescription;
      IncodeTextView txtDownloadDescription = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadDescription == null) {
        break missingId;
      }

      id = AppResources.id.txtDownloadTitle;
      IncodeTextView txtDownloadTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadTitle == null) {
        break missingId;
      }

      id = AppResources.id.txtQesConfirmDocumentsListTitle;
      IncodeTextView txtQesConfirmDocumentsListTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQesConfirmDocumentsListTitle == null) {
        break missingId;
      }

      id = AppResources.id.txtQesConfirmTitle;
      IncodeTextView txtQesConfirmTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQesConfirmTitle == null) {
        break missingId;
      }

      id = AppResources.id.txtQesFail;
      IncodeTextView txtQesFail = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQesFail == null) {
        break missingId;
      }

      id = AppResources.id.txtQesSuccess;
      IncodeTextView txtQesSuccess = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtQesSuccess == null) {
        break missingId;
      }

      id = AppResources.id.txtSigning;
      IncodeTextView txtSigning = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSigning == null) {
        break missingId;
      }

      // upload_layout is fetched as a plain View because only the nested binding needs it. A null
      // here reports upload_layout as missing, while whatever AesUploadBinding.bind checks inside
      // that section runs only after every other lookup in this method has passed.
      id = AppResources.id.upload_layout;
      View uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }
      AesUploadBinding binduploadLayout = AesUploadBinding.bind(uploadLayout);

      // The cast of rootView to ConstraintLayout is reached only after every lookup has passed. A
      // layout whose root has a different type therefore fails here with a ClassCastException
      // rather than with a missing-view error.
      return new QesActivityBinding((ConstraintLayout) rootView, btnContinue, btnContinueAndFinish,
          btnDownload, btnFinish, checkBoxSignGenerateCert, checkBoxTermsAndConditions,
          checkboxLayout, divider, downloadLayout, failLayout, imgFail, imgSuccess, loadingLayout,
          progressBar, rvDocuments, signatureLayout, successLayout, titleGuideline,
          tvTermsAndConditions, txtDocumentInfo, txtDownloadDescription, txtDownloadTitle,
          txtQesConfirmDocumentsListTitle, txtQesConfirmTitle, txtQesFail, txtQesSuccess,
          txtSigning, binduploadLayout);
    }
    // getResourceName turns the failing numeric ID into its text name, of the form
    // package:id/entry. For example, with btnFinish absent but the earlier buttons found, the
    // message ends in id/btnFinish.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID in lookup order is named. If btnDownload and txtSigning are both
    // missing, the message mentions btnDownload alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
