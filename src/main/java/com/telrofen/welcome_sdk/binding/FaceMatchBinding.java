/*
 * Inflates the face-match screen layout and resolves each of its required child views into fields,
 * so callers reach views through typed fields instead of repeated ID lookups. The only way in is
 * the static inflate. It inflates the layout without a parent and hands the result to bind. bind
 * looks up every ID in a fixed order and either builds the binding through the private constructor
 * or throws on the first ID it cannot find. The binding holds no state beyond references into that
 * one inflated tree, and getRoot returns the tree's top ConstraintLayout for the caller to
 * display.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance holds one reference per required view of a single inflated tree; every inflate
 * call builds a new tree and a new binding, so references never point across instances.
 */
public final class FaceMatchBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the inflated root to ConstraintLayout, so the layout's
   * root element must be of that type or bind fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The bottom, left and right slots share one shape: a LinearLayout container, a header text, a
   * square photo and an "unknown" text. The bottom and right slots also carry a result-mark image,
   * while the left slot has none.
   */
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final IncodeTextView bottomHeader;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage bottomPhoto;

  @NonNull
  public final ImageView bottomResultMark;

  @NonNull
  public final IncodeTextView bottomUnknown;

  /**
   * Nested ConstraintLayout found by ID beneath the root, a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout containerMatchingImages;

  /**
   * A ConstraintLayout Group toggles visibility for the views it references rather than holding
   * them as children, so one visibility change affects all of them together.
   */
  @NonNull
  public final Group containerUserAlreadyExists;

  /**
   * The four guidelines are private, so outside code cannot reach them through the binding; like
   * every other field they are set once by the constructor.
   */
  @NonNull
  private Guideline guidelineH93;

  @NonNull
  private Guideline guidelineV25;

  @NonNull
  private Guideline guidelineV50;

  @NonNull
  private Guideline guidelineV75;

  /**
   * Private like the guidelines; outside code must search from getRoot to reach this view.
   */
  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final IncodeTextView leftHeader;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage leftPhoto;

  @NonNull
  public final IncodeTextView leftUnknown;

  /**
   * The progress area is a container plus a text view, both required, so a layout without either
   * fails in bind.
   */
  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final IncodeTextView progressText;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final IncodeTextView rightHeader;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage rightPhoto;

  @NonNull
  public final ImageView rightResultMark;

  @NonNull
  public final IncodeTextView rightUnknown;

  @NonNull
  public final IncodeTextView spoofWarning;

  /**
   * The warning text and its container are looked up separately, so each needs its own ID in the
   * layout.
   */
  @NonNull
  public final LinearLayout spoofWarningContainer;

  @NonNull
  public final ImageView submitOnlyState;

  @NonNull
  public final IncodeTextView topHeader;

  @NonNull
  public final ImageView userAlreadyExistsBalloon;

  /**
   * Private, unlike the public Group and balloon image that share its prefix.
   */
  @NonNull
  private IncodeTextView userAlreadyExistsText;

  /**
   * Private, so bind is the only source of instances; bind passes only views it has already
   * null-checked, and the constructor itself only copies references.
   */
  private FaceMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull IncodeTextView bottomHeader,
      @NonNull RoundedCornersFixedWidthSquareImage bottomPhoto, @NonNull ImageView bottomResultMark,
      @NonNull IncodeTextView bottomUnknown, @NonNull ConstraintLayout containerMatchingImages,
      @NonNull Group containerUserAlreadyExists, @NonNull Guideline guidelineH93,
      @NonNull Guideline guidelineV25, @NonNull Guideline guidelineV50,
      @NonNull Guideline guidelineV75, @NonNull ImageView ivLogoTop,
      @NonNull LinearLayout leftContainer, @NonNull IncodeTextView leftHeader,
      @NonNull RoundedCornersFixedWidthSquareImage leftPhoto, @NonNull IncodeTextView leftUnknown,
      @NonNull LinearLayout progressBarContainer, @NonNull IncodeTextView progressText,
      @NonNull LinearLayout rightContainer, @NonNull IncodeTextView rightHeader,
      @NonNull RoundedCornersFixedWidthSquareImage rightPhoto, @NonNull ImageView rightResultMark,
      @NonNull IncodeTextView rightUnknown, @NonNull IncodeTextView spoofWarning,
      @NonNull LinearLayout spoofWarningContainer, @NonNull ImageView submitOnlyState,
      @NonNull IncodeTextView topHeader, @NonNull ImageView userAlreadyExistsBalloon,
      @NonNull IncodeTextView userAlreadyExistsText) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomHeader = bottomHeader;
    this.bottomPhoto = bottomPhoto;
    this.bottomResultMark = bottomResultMark;
    this.bottomUnknown = bottomUnknown;
    this.containerMatchingImages = containerMatchingImages;
    this.containerUserAlreadyExists = containerUserAlreadyExists;
    this.guidelineH93 = guidelineH93;
    this.guidelineV25 = guidelineV25;
    this.guidelineV50 = guidelineV50;
    this.guidelineV75 = guidelineV75;
    this.ivLogoTop = ivLogoTop;
    this.leftContainer = leftContainer;
    this.leftHeader = leftHeader;
    this.leftPhoto = leftPhoto;
    this.leftUnknown = leftUnknown;
    this.progressBarContainer = progressBarContainer;
    this.progressText = progressText;
    this.rightContainer = rightContainer;
    this.rightHeader = rightHeader;
    this.rightPhoto = rightPhoto;
    this.rightResultMark = rightResultMark;
    this.rightUnknown = rightUnknown;
    this.spoofWarning = spoofWarning;
    this.spoofWarningContainer = spoofWarningContainer;
    this.submitOnlyState = submitOnlyState;
    this.topHeader = topHeader;
    this.userAlreadyExistsBalloon = userAlreadyExistsBalloon;
    this.userAlreadyExistsText = userAlreadyExistsText;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type for callers that need layout-specific
   * methods.
   */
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
  public static FaceMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static FaceMatchBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields a detached tree. The caller must attach getRoot
    // itself, for example as an activity's content view, and layout parameters the root declares
    // for a parent are not applied here.
    return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_face_match, null, false));
  }

  @NonNull
  private static FaceMatchBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup fails and control leaves the labeled block,
    // it still holds the ID that was not found.
    int id;
    // Reaching the return at the end of this block means all 29 lookups succeeded. Because the
    // first null breaks out, only the first missing ID in this order is ever reported, and views
    // after it are not checked.
    missingId: {
      id = AppResources.id.bottomContainer;
      // findChildViewById searches below the root, not the root itself. Each result is cast to the
      // expected class, so a view with the right ID but a different type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = AppResources.id.bottomHeader;
      IncodeTextView bottomHeader = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      id = AppResources.id.bottomPhoto;
      RoundedCornersFixedWidthSquareImage bottomPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (bottomPhoto == null) {
        break missingId;
      }

      id = AppResources.id.bottomResultMark;
      ImageView bottomResultMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomResultMark == null) {
        break missingId;
      }

      id = AppResources.id.bottomUnknown;
      IncodeTextView bottomUnknown = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomUnknown == null) {
        break missingId;
      }

      id = AppResources.id.containerMatchingImages;
      ConstraintLayout containerMatchingImages = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerMatchingImages == null) {
        break missingId;
      }

      id = AppResources.id.containerUserAlreadyExists;
      Group containerUserAlreadyExists = (Group) ViewBindings.findChildViewById(rootView, id);
      if (containerUserAlreadyExists == null) {
        break missingId;
      }

      // Guidelines are looked up like any other view, so they must also exist with these IDs or
      // bind throws.
      id = AppResources.id.guidelineH93;
      Guideline guidelineH93 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineH93 == null) {
        break missingId;
      }

      id = AppResources.id.guidelineV25;
      Guideline guidelineV25 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineV25 == null) {
        break missingId;
      }

      id = AppResources.id.guidelineV50;
      Guideline guidelineV50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = AppResources.id.guidelineV75;
      Guideline guidelineV75 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineV75 == null) {
        break missingId;
      }

      id = AppResources.id.ivLogoTop;
      ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = AppResources.id.leftContainer;
      LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = AppResources.id.leftHeader;
      IncodeTextView leftHeader = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftHeader == null) {
        break missingId;
      }

      id = AppResources.id.leftPhoto;
      RoundedCornersFixedWidthSquareImage leftPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (leftPhoto == null) {
        break missingId;
      }

      id = AppResources.id.leftUnknown;
      IncodeTextView leftUnknown = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftUnknown == null) {
        break missingId;
      }

      id = AppResources.id.progressBarContainer;
      LinearLayout progressBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = AppResources.id.progressText;
      IncodeTextView progressText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = AppResources.id.rightContainer;
      LinearLayout rightContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = AppResources.id.rightHeader;
      IncodeTextView rightHeader = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightHeader == null) {
        break missingId;
      }

      id = AppResources.id.rightPhoto;
      RoundedCornersFixedWidthSquareImage rightPhoto = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (rightPhoto == null) {
        break missingId;
      }

      id = AppResources.id.rightResultMark;
      ImageView rightResultMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightResultMark == null) {
        break missingId;
      }

      id = AppResources.id.rightUnknown;
      IncodeTextView rightUnknown = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightUnknown == null) {
        break missingId;
      }

      id = AppResources.id.spoofWarning;
      IncodeTextView spoofWarning = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (spoofWarning == null) {
        break missingId;
      }

      id = AppResources.id.spoofWarningContainer;
      LinearLayout spoofWarningContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (spoofWarningContainer == null) {
        break missingId;
      }

      id = AppResources.id.submitOnlyState;
      ImageView submitOnlyState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (submitOnlyState == null) {
        break missingId;
      }

      id = AppResources.id.topHeader;
      IncodeTextView topHeader = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = AppResources.id.userAlreadyExistsBalloon;
      ImageView userAlreadyExistsBalloon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAlreadyExistsBalloon == null) {
        break missingId;
      }

      id = AppResources.id.userAlreadyExistsText;
      IncodeTextView userAlreadyExistsText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (userAlreadyExistsText == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so a layout with the wrong root
      // type fails here and not earlier.
      return new FaceMatchBinding((ConstraintLayout) rootView, bottomContainer, bottomHeader,
          bottomPhoto, bottomResultMark, bottomUnknown, containerMatchingImages,
          containerUserAlreadyExists, guidelineH93, guidelineV25, guidelineV50, guidelineV75,
          ivLogoTop, leftContainer, leftHeader, leftPhoto, leftUnknown, progressBarContainer,
          progressText, rightContainer, rightHeader, rightPhoto, rightResultMark, rightUnknown,
          spoofWarning, spoofWarningContainer, submitOnlyState, topHeader, userAlreadyExistsBalloon,
          userAlreadyExistsText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
