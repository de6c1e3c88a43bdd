/*
 * Inflates the fixed-size camera layout and binds its close button, camera preview container and
 * document overlay image. The root FrameLayout is stored twice, as rootView and as cameraFrame.
 * inflate is the only way in, and bind throws on the first view it cannot find.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import androidx.viewbinding.ViewBindings;

public final class FixedSizeCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four view fields are private, so outside code reaches the tree only through getRoot or
   * getRootLayout.
   */
  @NonNull
  private ImageView closeButton;

  @NonNull
  private FrameLayout cameraPreview;

  @NonNull
  private ImageView documentOverlay;

  @NonNull
  private FrameLayout cameraFrame;

  private FixedSizeCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull FrameLayout cameraPreview, @NonNull ImageView documentOverlay,
      @NonNull FrameLayout cameraFrame) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cameraPreview = cameraPreview;
    this.documentOverlay = documentOverlay;
    this.cameraFrame = cameraFrame;
  }

  @NonNull
  public final FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static FixedSizeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static FixedSizeCameraBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the caller must attach the returned root itself.
    return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_fixed_size_camera, null, false));
  }

  @NonNull
  private static FixedSizeCameraBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the error after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = AppResources.id.btnClose;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Lookup IDs do not always match field names (btnClose feeds closeButton, ivDocumentOverlay
      // feeds documentOverlay), so search the layout by these IDs.
      id = AppResources.id.camera_preview;
      FrameLayout cameraPreview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = AppResources.id.ivDocumentOverlay;
      ImageView documentOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (documentOverlay == null) {
        break missingId;
      }

      // The root layout is also bound as its own view.
      FrameLayout cameraFrame = (FrameLayout) rootView;

      // Both casts of rootView require the layout root to be a FrameLayout; otherwise a
      // ClassCastException follows the three successful child lookups.
      return new FixedSizeCameraBinding((FrameLayout) rootView, closeButton, cameraPreview,
          documentOverlay, cameraFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
