/*
 * Binds the facial-recognition results layout to typed view references so callers never look up
 * views by id themselves. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind looks up each expected child in a fixed order and gives them all to the
 * private constructor. The first lookup that returns null leaves the labeled block, and the id
 * still held from that step names the missing view in the exception. Only the photos, status
 * views, the property row and two labels are public; the root is exposed as a NestedScrollView
 * through getScrollView and through getRoot.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FacialRecognitionResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  private LinearLayout containerFacialRecognitionResults;

  @NonNull
  private View corner1;

  @NonNull
  private View corner2;

  @NonNull
  private View horizontalLine;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivIdPhoto;

  @NonNull
  public final ImageView ivOverallStatus;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivSelfie;

  @NonNull
  public final PropertyViewBold pvUserAlreadyInDatabase;

  @NonNull
  private IncodeTextView title;

  @NonNull
  private IncodeTextView tvLabelIdPhoto;

  @NonNull
  public final IncodeTextView tvLabelMatchingResults;

  @NonNull
  private IncodeTextView tvLabelSelfie;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  @NonNull
  public final IncodeTextView txtCardUnknown;

  @NonNull
  private View verticalLine1;

  @NonNull
  private View verticalLine2;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FacialRecognitionResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerFacialRecognitionResults,
      @NonNull View corner1, @NonNull View corner2, @NonNull View horizontalLine,
      @NonNull RoundedCornersFixedWidthSquareImage ivIdPhoto, @NonNull ImageView ivOverallStatus,
      @NonNull RoundedCornersFixedWidthSquareImage ivSelfie,
      @NonNull PropertyViewBold pvUserAlreadyInDatabase, @NonNull IncodeTextView title,
      @NonNull IncodeTextView tvLabelIdPhoto, @NonNull IncodeTextView tvLabelMatchingResults,
      @NonNull IncodeTextView tvLabelSelfie, @NonNull IncodeTextView tvOverallStatus,
      @NonNull IncodeTextView txtCardUnknown, @NonNull View verticalLine1,
      @NonNull View verticalLine2) {
    this.rootView = rootView;
    this.containerFacialRecognitionResults = containerFacialRecognitionResults;
    this.corner1 = corner1;
    this.corner2 = corner2;
    this.horizontalLine = horizontalLine;
    this.ivIdPhoto = ivIdPhoto;
    this.ivOverallStatus = ivOverallStatus;
    this.ivSelfie = ivSelfie;
    this.pvUserAlreadyInDatabase = pvUserAlreadyInDatabase;
    this.title = title;
    this.tvLabelIdPhoto = tvLabelIdPhoto;
    this.tvLabelMatchingResults = tvLabelMatchingResults;
    this.tvLabelSelfie = tvLabelSelfie;
    this.tvOverallStatus = tvOverallStatus;
    this.txtCardUnknown = txtCardUnknown;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
  }

  /**
   * Returns the same object as getRoot but typed as the scroll view, so callers can scroll it
   * without a cast.
   */
  @NonNull
  public final NestedScrollView getScrollView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getScrollView();
  }

  /**
   * With attachToRoot false, parent only supplies layout parameters and may be null; the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static FacialRecognitionResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return bind(inflater.inflate(R.layout.onboard_sdk_results_fragment_facial_recognition, parent, false));
  }

  /**
   * Reachable only through inflate, so rootView is always the root of the results layout.
   */
  @NonNull
  private static FacialRecognitionResultsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives the break and
    // identifies which lookup failed.
    int id;
    // Any break skips the return at the end of the block and falls through to the exception; a
    // successful run never leaves the block normally.
    missingId: {
      id = R.id.containerFacialRecognitionResults;
      // The lookup searches below rootView and not rootView itself; the cast assumes the layout
      // declares this id on a LinearLayout, and a different type throws ClassCastException rather
      // than the missing-view exception.
      LinearLayout containerFacialRecognitionResults = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFacialRecognitionResults == null) {
        break missingId;
      }

      id = R.id.corner1;
      View corner1 = ViewBindings.findChildViewById(rootView, id);
      if (corner1 == null) {
        break missingId;
      }

      id = R.id.corner2;
      View corner2 = ViewBindings.findChildViewById(rootView, id);
      if (corner2 == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.ivIdPhoto;
      // The same id and type must exist in the layout for ivSelfie below; each photo view is
      // looked up separately and checked on its own.
      RoundedCornersFixedWidthSquareImage ivIdPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (ivIdPhoto == null) {
        break missingId;
      }

      id = R.id.ivOverallStatus;
      ImageView ivOverallStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = R.id.ivSelfie;
      RoundedCornersFixedWidthSquareImage ivSelfie = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (ivSelfie == null) {
        break missingId;
      }

      id = R.id.pvUserAlreadyInDatabase;
      PropertyViewBold pvUserAlreadyInDatabase = (PropertyViewBold) ViewBindings.findChildViewById(rootView, id);
      if (pvUserAlreadyInDatabase == null) {
        break missingId;
      }

      id = R.id.title;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLabelIdPhoto;
      IncodeTextView tvLabelIdPhoto = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelIdPhoto == null) {
        break missingId;
      }

      id = R.id.tvLabelMatchingResults;
      IncodeTextView tvLabelMatchingResults = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMatchingResults == null) {
        break missingId;
      }

      id = R.id.tvLabelSelfie;
      IncodeTextView tvLabelSelfie = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelfie == null) {
        break missingId;
      }

      id = R.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = R.id.txtCardUnknown;
      IncodeTextView txtCardUnknown = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCardUnknown == null) {
        break missingId;
      }

      id = R.id.verticalLine1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.verticalLine2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      // Several parameters are plain View (the corners and the lines), so swapping two of them
      // here would still compile; keep this order matched to the constructor.
      return new FacialRecognitionResultsBinding((NestedScrollView) rootView,
          containerFacialRecognitionResults, corner1, corner2, horizontalLine, ivIdPhoto,
          ivOverallStatus, ivSelfie, pvUserAlreadyInDatabase, title, tvLabelIdPhoto,
          tvLabelMatchingResults, tvLabelSelfie, tvOverallStatus, txtCardUnknown, verticalLine1,
          verticalLine2);
    }
    // Example: if the layout lacks ivSelfie, id still holds R.id.ivSelfie, and getResourceName
    // returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, which keeps the @NonNull return contract of
    // bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
