/*
 * Inflates one layout resource and binds its root plus nineteen child views to typed fields, so
 * callers can reach them without calling findViewById. The static inflate method builds the view
 * tree without attaching it and hands it to bind. bind looks up each child id in a fixed order and
 * stops at the first one that is absent. Only a fully resolved set of views reaches the private
 * constructor, so every field of a returned instance starts non-null. The root is exposed both as
 * its concrete scroll container type and, through getRoot, as the plain View that ViewBinding asks
 * for.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class GovernmentValidationBinding implements ViewBinding {
  /**
   * Set from the inflated root by a cast in bind, so the layout's top element must be a
   * NestedScrollView or bind throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout containerData;

  @NonNull
  public final LinearLayout containerOcrValidation;

  @NonNull
  private LinearLayout containerRecognitionConfidence;

  @NonNull
  private View corner1;

  @NonNull
  private View corner2;

  @NonNull
  private View horizontalLine;

  @NonNull
  private RoundedCornersFixedWidthSquareImage ivInePhoto;

  @NonNull
  public final ImageView ivOverallStatus;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivSelfie;

  @NonNull
  public final PropertyViewBold pvRecognitionConfidence;

  @NonNull
  private IncodeTextView title;

  @NonNull
  public final IncodeTextView tvError;

  @NonNull
  private IncodeTextView tvLabelInePhoto;

  @NonNull
  public final IncodeTextView tvLabelMatchingResults;

  @NonNull
  private IncodeTextView tvLabelSelfie;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  @NonNull
  public final IncodeTextView tvTitleOcrValidation;

  @NonNull
  private View verticalLine1;

  @NonNull
  private View verticalLine3;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private GovernmentValidationBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull ConstraintLayout containerData, @NonNull LinearLayout containerOcrValidation,
      @NonNull LinearLayout containerRecognitionConfidence, @NonNull View corner1,
      @NonNull View corner2, @NonNull View horizontalLine,
      @NonNull RoundedCornersFixedWidthSquareImage ivInePhoto, @NonNull ImageView ivOverallStatus,
      @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
      @NonNull PropertyViewBold pvRecognitionConfidence, @NonNull IncodeTextView title,
      @NonNull IncodeTextView tvError, @NonNull IncodeTextView tvLabelInePhoto,
      @NonNull IncodeTextView tvLabelMatchingResults, @NonNull IncodeTextView tvLabelSelfie,
      @NonNull IncodeTextView tvOverallStatus, @NonNull IncodeTextView tvTitleOcrValidation,
      @NonNull View verticalLine1, @NonNull View verticalLine3) {
    this.rootScrollView = rootScrollView;
    this.containerData = containerData;
    this.containerOcrValidation = containerOcrValidation;
    this.containerRecognitionConfidence = containerRecognitionConfidence;
    this.corner1 = corner1;
    this.corner2 = corner2;
    this.horizontalLine = horizontalLine;
    this.ivInePhoto = ivInePhoto;
    this.ivOverallStatus = ivOverallStatus;
    this.ivSelfie = ivSelfie;
    this.pvRecognitionConfidence = pvRecognitionConfidence;
    this.title = title;
    this.tvError = tvError;
    this.tvLabelInePhoto = tvLabelInePhoto;
    this.tvLabelMatchingResults = tvLabelMatchingResults;
    this.tvLabelSelfie = tvLabelSelfie;
    this.tvOverallStatus = tvOverallStatus;
    this.tvTitleOcrValidation = tvTitleOcrValidation;
    this.verticalLine1 = verticalLine1;
    this.verticalLine3 = verticalLine3;
  }

  /**
   * Returns the root with its concrete type, for callers that need scroll container methods rather
   * than a plain View.
   */
  @NonNull
  public final NestedScrollView getRootScrollView() {
    return rootScrollView;
  }

  /**
   * Satisfies ViewBinding by delegating to getRootScrollView, so both methods return the same
   * object.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return getRootScrollView();
  }

  /**
   * Inflates with attachToRoot false: a non-null parent only supplies layout parameters, and the
   * caller must add getRoot() to a container itself. A missing child id surfaces from bind as a
   * NullPointerException.
   */
  @NonNull
  public static GovernmentValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(AppResources.layout.onboard_sdk_results_fragment_government_validation, parent, false);
    return bind(root);
  }

  @NonNull
  private static GovernmentValidationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assigned value survives the break and
    // identifies the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the error names the
      // earliest one; for example, with both title and tvError missing, the message reports title.
      id = AppResources.id.containerData;
      ConstraintLayout containerData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = AppResources.id.containerOcrValidation;
      LinearLayout containerOcrValidation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerOcrValidation == null) {
        break missingId;
      }

      id = AppResources.id.containerRecognitionConfidence;
      LinearLayout containerRecognitionConfidence = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerRecognitionConfidence == null) {
        break missingId;
      }

      id = AppResources.id.corner1;
      View corner1 = ViewBindings.findChildViewById(rootView, id);
      if (corner1 == null) {
        break missingId;
      }

      id = AppResources.id.corner2;
      View corner2 = ViewBindings.findChildViewById(rootView, id);
      if (corner2 == null) {
        break missingId;
      }

      id = AppResources.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = AppResources.id.ivInePhoto;
      // Each cast assumes the layout declares the id on a view of the matching class; a view of a
      // different class throws ClassCastException here instead of the missing-id error.
      RoundedCornersFixedWidthSquareImage ivInePhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (ivInePhoto == null) {
        break missingId;
      }

      id = AppResources.id.ivOverallStatus;
      ImageView ivOverallStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = AppResources.id.ivSelfie;
      RoundedCornersFixedWidthSquareImage ivSelfie = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = AppResources.id.pvRecognitionConfidence;
      PropertyViewBold pvRecognitionConfidence = (PropertyViewBold) ViewBindings.findChildViewById(rootView, id);
      if (pvRecognitionConfidence == null) {
        break missingId;
      }

      id = AppResources.id.title;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tvError;
      IncodeTextView tvError = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = AppResources.id.tvLabelInePhoto;
      IncodeTextView tvLabelInePhoto = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInePhoto == null) {
        break missingId;
      }

      id = AppResources.id.tvLabelMatchingResults;
      IncodeTextView tvLabelMatchingResults = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMatchingResults == null) {
        break missingId;
      }

      id = AppResources.id.tvLabelSelfie;
      IncodeTextView tvLabelSelfie = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelfie == null) {
        break missingId;
      }

      id = AppResources.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleOcrValidation;
      IncodeTextView tvTitleOcrValidation = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOcrValidation == null) {
        break missingId;
      }

      id = AppResources.id.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = AppResources.id.verticalLine3;
      View verticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine3 == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeeded; the root is cast here, not looked
      // up.
      return new GovernmentValidationBinding((NestedScrollView) rootView, containerData,
          containerOcrValidation, containerRecognitionConfidence, corner1, corner2, horizontalLine,
          ivInePhoto, ivOverallStatus, ivSelfie, pvRecognitionConfidence, title, tvError,
          tvLabelInePhoto, tvLabelMatchingResults, tvLabelSelfie, tvOverallStatus,
          tvTitleOcrValidation, verticalLine1, verticalLine3);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message names
    // the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means inflate never hands out a partially bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
