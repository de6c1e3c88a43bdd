/*
 * Inflates the onboard_sdk_activity_referred_to_executive layout and exposes its views as fields
 * of one object, among them front and back ID previews, their status icons and texts, and a
 * continue button. inflate produces the view tree without a parent and passes it to bind. bind
 * looks up fifteen required IDs in a fixed order and builds the object only if all are present;
 * otherwise it throws, naming the first missing ID.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Every instance comes from bind, so every field is non-null once construction finishes. There are
 * no setters, and the public fields are final.
 */
public final class ReferredToExecutiveActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backIdStatusContainer;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final LinearLayout frontIdStatusContainer;

  @NonNull
  private ImageView ivTitleIcon;

  @NonNull
  private LinearLayout layoutHeader;

  @NonNull
  private LinearLayout layoutTitleContainer;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView previewIdBack;

  @NonNull
  public final ImageView previewIdFront;

  @NonNull
  public final ImageView totalFailureBackIdStatusIcon;

  @NonNull
  public final ImageView totalFailureFrontIdStatusIcon;

  @NonNull
  public final IncodeTextView tvTotalFailureBackIdStatus;

  @NonNull
  public final IncodeTextView tvTotalFailureFrontIdStatus;

  @NonNull
  private IncodeTextView txtUploadFailedDesc;

  @NonNull
  private IncodeTextView txtUploadFailedSubtitle;

  /**
   * Plain assignment of each reference, with the argument order matching the call in bind. Several
   * parameters share a type (ImageView, LinearLayout, IncodeTextView), so swapping two of them
   * would still compile but would bind the wrong view.
   */
  private ReferredToExecutiveActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backIdStatusContainer, @NonNull IncodeButton btnContinue,
      @NonNull LinearLayout frontIdStatusContainer, @NonNull ImageView ivTitleIcon,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutTitleContainer,
      @NonNull FrameLayout previewContainer, @NonNull ImageView previewIdBack,
      @NonNull ImageView previewIdFront, @NonNull ImageView totalFailureBackIdStatusIcon,
      @NonNull ImageView totalFailureFrontIdStatusIcon,
      @NonNull IncodeTextView tvTotalFailureBackIdStatus,
      @NonNull IncodeTextView tvTotalFailureFrontIdStatus,
      @NonNull IncodeTextView txtUploadFailedDesc,
      @NonNull IncodeTextView txtUploadFailedSubtitle) {
    this.rootView = rootView;
    this.backIdStatusContainer = backIdStatusContainer;
    this.btnContinue = btnContinue;
    this.frontIdStatusContainer = frontIdStatusContainer;
    this.ivTitleIcon = ivTitleIcon;
    this.layoutHeader = layoutHeader;
    this.layoutTitleContainer = layoutTitleContainer;
    this.previewContainer = previewContainer;
    this.previewIdBack = previewIdBack;
    this.previewIdFront = previewIdFront;
    this.totalFailureBackIdStatusIcon = totalFailureBackIdStatusIcon;
    this.totalFailureFrontIdStatusIcon = totalFailureFrontIdStatusIcon;
    this.tvTotalFailureBackIdStatus = tvTotalFailureBackIdStatus;
    this.tvTotalFailureFrontIdStatus = tvTotalFailureFrontIdStatus;
    this.txtUploadFailedDesc = txtUploadFailedDesc;
    this.txtUploadFailedSubtitle = txtUploadFailedSubtitle;
  }

  /**
   * Returns the root as the ConstraintLayout it was cast to in bind. Inflation attached it to
   * nothing, so the caller is responsible for adding it to the screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Sole public way to build this binding. It forwards to inflateUnattached, so the layout is
   * never inflated into a parent from here.
   */
  @NonNull
  public static ReferredToExecutiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateUnattached(inflater);
  }

  /**
   * Passes null as parent and false for attachToRoot, which makes inflate return the layout's own
   * root view. That view goes straight to bind.
   */
  @NonNull
  private static ReferredToExecutiveActivityBinding inflateUnattached(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_referred_to_executive, null, false));
  }

  /**
   * Each ID is searched with ViewBindings.findChildViewById among the children of rootView, then
   * cast to its field type. The id variable is updated before every search, so the error after the
   * block can name the view that broke the chain.
   */
  @NonNull
  private static ReferredToExecutiveActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block through break skips the constructor and reaches the throw below. Falling
    // off the end of the block cannot happen because the block ends in a return.
    missingId: {
      id = AppResources.id.backIdStatusContainer;
      LinearLayout backIdStatusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backIdStatusContainer == null) {
        break missingId;
      }

      id = AppResources.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.frontIdStatusContainer;
      LinearLayout frontIdStatusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frontIdStatusContainer == null) {
        break missingId;
      }

      id = AppResources.id.ivTitleIcon;
      ImageView ivTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = AppResources.id.layoutHeader;
      LinearLayout layoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = AppResources.id.layoutTitleContainer;
      LinearLayout layoutTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContainer == null) {
        break missingId;
      }

      id = AppResources.id.previewContainer;
      FrameLayout previewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = AppResources.id.previewIdBack;
      ImageView previewIdBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewIdBack == null) {
        break missingId;
      }

      id = AppResources.id.previewIdFront;
      ImageView previewIdFront = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewIdFront == null) {
        break missingId;
      }

      id = AppResources.id.totalFailureBackIdStatusIcon;
      ImageView totalFailureBackIdStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (totalFailureBackIdStatusIcon == null) {
        break missingId;
      }

      id = AppResources.id.totalFailureFrontIdStatusIcon;
      ImageView totalFailureFrontIdStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (totalFailureFrontIdStatusIcon == null) {
        break missingId;
      }

      id = AppResources.id.tvTotalFailureBackIdStatus;
      IncodeTextView tvTotalFailureBackIdStatus = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFailureBackIdStatus == null) {
        break missingId;
      }

      id = AppResources.id.tvTotalFailureFrontIdStatus;
      IncodeTextView tvTotalFailureFrontIdStatus = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFailureFrontIdStatus == null) {
        break missingId;
      }

      id = AppResources.id.txtUploadFailedDesc;
      IncodeTextView txtUploadFailedDesc = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUploadFailedDesc == null) {
        break missingId;
      }

      id = AppResources.id.txtUploadFailedSubtitle;
      IncodeTextView txtUploadFailedSubtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUploadFailedSubtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all fifteen child lookups succeed. A
      // layout with a different root type fails here with a ClassCastException.
      return new ReferredToExecutiveActivityBinding((ConstraintLayout) rootView,
          backIdStatusContainer, btnContinue, frontIdStatusContainer, ivTitleIcon, layoutHeader,
          layoutTitleContainer, previewContainer, previewIdBack, previewIdFront,
          totalFailureBackIdStatusIcon, totalFailureFrontIdStatusIcon, tvTotalFailureBackIdStatus,
          tvTotalFailureFrontIdStatus, txtUploadFailedDesc, txtUploadFailedSubtitle);
    }
    // Converts the failing ID to its resource name, of the form package:id/entry. For example, if
    // previewIdFront is missing while earlier views are found, the message ends in
    // id/previewIdFront.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. With both ivTitleIcon and
    // txtUploadFailedDesc absent, the message names ivTitleIcon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
