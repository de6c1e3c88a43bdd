package com.telrofen.welcome_sdk.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the selfie screen's "verified by" badge, a root-only image (ivVerifiedByIncode and
 * ivVerifiedByIncodeErrorFeedback); written from SelfieCircleCameraBinding, which binds it.
 */
public final class VerifiedBadgeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private VerifiedBadgeBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifiedBadgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new VerifiedBadgeBinding((ImageView) rootView);
  }
}
