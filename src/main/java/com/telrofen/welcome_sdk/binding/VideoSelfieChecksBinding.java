/*
 * Inflates the video-selfie checks screen and confirms that its start button, button container,
 * image, list, description and title all exist under a ConstraintLayout root. inflate calls
 * inflateLayout, which inflates without a parent and passes the tree to bind. bind checks the six
 * children in order and builds the binding or throws, naming the first missing one. The start
 * button and the RecyclerView are public, and getRoot and getRootLayout both return the same root.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class VideoSelfieChecksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final IncodeButton btnStartVideoSelfie;

  @NonNull
  private ConstraintLayout buttonContainer;

  @NonNull
  private IncodeImageView ivVsChecks;

  @NonNull
  public final RecyclerView rvVsChecks;

  @NonNull
  private IncodeTextView tvVsCheckDescription;

  @NonNull
  private IncodeTextView tvVsChecksTitle;

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  public static VideoSelfieChecksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  private VideoSelfieChecksBinding(@NonNull final ConstraintLayout root,
      @NonNull final IncodeButton btnStartVideoSelfie,
      @NonNull final ConstraintLayout buttonContainer, @NonNull final IncodeImageView ivVsChecks,
      @NonNull final RecyclerView rvVsChecks,
      @NonNull final IncodeTextView tvVsCheckDescription,
      @NonNull final IncodeTextView tvVsChecksTitle) {
    this.root = root;
    this.btnStartVideoSelfie = btnStartVideoSelfie;
    this.buttonContainer = buttonContainer;
    this.ivVsChecks = ivVsChecks;
    this.rvVsChecks = rvVsChecks;
    this.tvVsCheckDescription = tvVsCheckDescription;
    this.tvVsChecksTitle = tvVsChecksTitle;
  }

  @NonNull
  private static VideoSelfieChecksBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the root's XML layout params are dropped
    // and the caller must attach the returned root.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_video_selfie_checks, null, false);

    return bind(root);
  }

  @NonNull
  private static VideoSelfieChecksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookup order is btnStartVideoSelfie, buttonContainer, ivVsChecks, rvVsChecks,
    // tvVsCheckDescription, tvVsChecksTitle. A break at the first null leaves id on that view, so
    // if the button is missing nothing after it is checked.
    missingId: {
      id = AppResources.id.btnStartVideoSelfie;
      IncodeButton btnStartVideoSelfie = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVideoSelfie == null) {
        break missingId;
      }

      id = AppResources.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = AppResources.id.ivVsChecks;
      IncodeImageView ivVsChecks = ViewBindings.findChildViewById(rootView, id);
      if (ivVsChecks == null) {
        break missingId;
      }

      id = AppResources.id.rvVsChecks;
      // rvVsChecks must be a RecyclerView or a subclass; a view of another class under this id
      // throws ClassCastException at this assignment instead of reaching the missing-view message.
      RecyclerView rvVsChecks = ViewBindings.findChildViewById(rootView, id);
      if (rvVsChecks == null) {
        break missingId;
      }

      id = AppResources.id.tvVsCheckDescription;
      IncodeTextView tvVsCheckDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVsCheckDescription == null) {
        break missingId;
      }

      id = AppResources.id.tvVsChecksTitle;
      IncodeTextView tvVsChecksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVsChecksTitle == null) {
        break missingId;
      }

      // The root cast happens last, after all six children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new VideoSelfieChecksBinding((ConstraintLayout) rootView, btnStartVideoSelfie,
          buttonContainer, ivVsChecks, rvVsChecks, tvVsCheckDescription, tvVsChecksTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }
}
