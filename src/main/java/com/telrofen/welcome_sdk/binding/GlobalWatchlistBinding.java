/*
 * Inflates the global watchlist screen layout and binds the views it needs. These are four
 * IncodeFormItem inputs with a confirm button, three Groups named for form, processing and result,
 * a result image, a progress bar and several texts. inflate is the only public way to get an
 * instance: it inflates the layout without a parent, and bind resolves each ID in turn, throwing
 * on the first one that is absent. The binding keeps nothing but references into that one tree.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeFormItem;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

/**
 * One instance per inflated tree; each field references a view inside that tree only.
 */
public final class GlobalWatchlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncodeButton btnConfirm;

  /**
   * All four form inputs are IncodeFormItem views, bound and cast alike, and each must exist in
   * the layout.
   */
  @NonNull
  public final IncodeFormItem countrySelector;

  @NonNull
  public final IncodeFormItem dpDateOfBirth;

  @NonNull
  public final IncodeFormItem etFirstName;

  @NonNull
  public final IncodeFormItem etSurname;

  /**
   * Three ConstraintLayout Groups; a Group switches the visibility of all the views it references
   * together, so showing or hiding one state's views is a single call on its Group.
   */
  @NonNull
  public final Group groupForm;

  @NonNull
  public final Group groupProcessing;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageView ivResult;

  /**
   * These four views are private, so outside code reaches them only by searching from getRoot.
   */
  @NonNull
  private LinearLayout layoutForm;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final IncodeTextView tvProcessing;

  @NonNull
  private IncodeTextView tvProcessingResultDescription;

  @NonNull
  private IncodeTextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has null-checked.
   */
  private GlobalWatchlistBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton btnConfirm,
      @NonNull IncodeFormItem countrySelector, @NonNull IncodeFormItem dpDateOfBirth,
      @NonNull IncodeFormItem etFirstName, @NonNull IncodeFormItem etSurname,
      @NonNull Group groupForm, @NonNull Group groupProcessing, @NonNull Group groupResult,
      @NonNull ImageView ivResult, @NonNull LinearLayout layoutForm, @NonNull ProgressBar progressBar,
      @NonNull IncodeTextView tvProcessing, @NonNull IncodeTextView tvProcessingResultDescription,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.countrySelector = countrySelector;
    this.dpDateOfBirth = dpDateOfBirth;
    this.etFirstName = etFirstName;
    this.etSurname = etSurname;
    this.groupForm = groupForm;
    this.groupProcessing = groupProcessing;
    this.groupResult = groupResult;
    this.ivResult = ivResult;
    this.layoutForm = layoutForm;
    this.progressBar = progressBar;
    this.tvProcessing = tvProcessing;
    this.tvProcessingResultDescription = tvProcessingResultDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Delegates, so both getters return the same root object.
    return getRootLayout();
  }

  @NonNull
  public static GlobalWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static GlobalWatchlistBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller attaches getRoot, and root layout parameters meant for a parent
    // are not applied here.
    return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_global_watchlist, null, false));
  }

  @NonNull
  private static GlobalWatchlistBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so the message after the block names the failing ID.
    int id;
    // Lookups run in the order below and stop at the first null; views after it go unchecked, so
    // only the first missing ID is reported.
    missingId: {
      id = AppResources.id.btnConfirm;
      // Each found view is cast to its expected class; a wrong type throws ClassCastException
      // here, not the missing-view error.
      IncodeButton btnConfirm = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = AppResources.id.countrySelector;
      IncodeFormItem countrySelector = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (countrySelector == null) {
        break missingId;
      }

      id = AppResources.id.dpDateOfBirth;
      IncodeFormItem dpDateOfBirth = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (dpDateOfBirth == null) {
        break missingId;
      }

      id = AppResources.id.etFirstName;
      IncodeFormItem etFirstName = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = AppResources.id.etSurname;
      IncodeFormItem etSurname = (IncodeFormItem) ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = AppResources.id.groupForm;
      Group groupForm = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupForm == null) {
        break missingId;
      }

      id = AppResources.id.groupProcessing;
      Group groupProcessing = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupProcessing == null) {
        break missingId;
      }

      id = AppResources.id.groupResult;
      Group groupResult = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = AppResources.id.ivResult;
      ImageView ivResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = AppResources.id.layoutForm;
      LinearLayout layoutForm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.tvProcessing;
      IncodeTextView tvProcessing = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = AppResources.id.tvProcessingResultDescription;
      IncodeTextView tvProcessingResultDescription = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingResultDescription == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root and runs only after all 14 child lookups
      // succeed.
      return new GlobalWatchlistBinding((ConstraintLayout) rootView, btnConfirm, countrySelector,
          dpDateOfBirth, etFirstName, etSurname, groupForm, groupProcessing, groupResult, ivResult,
          layoutForm, progressBar, tvProcessing, tvProcessingResultDescription, tvTitle);
    }
    // Reached only by break; getResourceName gives the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a partial binding never reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
