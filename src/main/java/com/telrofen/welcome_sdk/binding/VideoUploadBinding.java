/*
 * Binds a layout's root ConstraintLayout and four children, a button and three containers, to
 * typed fields. inflate builds the tree without attaching it. bind resolves the children in a
 * fixed order and throws on the first missing id, so every field of a returned instance is
 * non-null.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeButton;

import androidx.viewbinding.ViewBindings;

public final class VideoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound from the layout id btnTryAgain.
   */
  @NonNull
  public final IncodeButton tryAgainButton;

  @NonNull
  public final ConstraintLayout containerFailure;

  @NonNull
  public final ConstraintLayout containerNetworkError;

  @NonNull
  public final LinearLayout containerUploading;

  private VideoUploadBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncodeButton tryAgainButton, @NonNull ConstraintLayout containerFailure,
      @NonNull ConstraintLayout containerNetworkError,
      @NonNull LinearLayout containerUploading) {
    this.rootLayout = rootLayout;
    this.tryAgainButton = tryAgainButton;
    this.containerFailure = containerFailure;
    this.containerNetworkError = containerNetworkError;
    this.containerUploading = containerUploading;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  /**
   * Returns a binding whose root is not yet in any hierarchy; the caller adds getRoot() where it
   * is needed, and parent may be null.
   */
  @NonNull
  public static VideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(AppResources.layout.onboard_sdk_fragment_video_upload, parent,
        false);
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only after the four child lookups pass, so a wrong root
   * type shows up as ClassCastException while a missing child shows up as NullPointerException.
   */
  @NonNull
  private static VideoUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.btnTryAgain;
      IncodeButton tryAgainButton = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = AppResources.id.containerFailure;
      ConstraintLayout containerFailure = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFailure == null) {
        break missingId;
      }

      id = AppResources.id.containerNetworkError;
      ConstraintLayout containerNetworkError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerNetworkError == null) {
        break missingId;
      }

      id = AppResources.id.containerUploading;
      LinearLayout containerUploading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerUploading == null) {
        break missingId;
      }

      return new VideoUploadBinding((ConstraintLayout) rootView, tryAgainButton, containerFailure,
          containerNetworkError, containerUploading);
    }
    // Reached only through a break, with id naming the first missing child; for example,
    // containerFailure is named when both it and containerUploading are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
