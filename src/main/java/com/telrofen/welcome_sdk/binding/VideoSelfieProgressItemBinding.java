/*
 * Inflates one progress item for the video selfie, holding a progress image and an icon under a
 * ConstraintLayout root. inflate takes an optional parent and passes the new view to bind. bind
 * checks both images and then builds the binding or throws, naming the first absent id. The root
 * is stored in two fields, root and rootProgressBarContainer, which always reference the same
 * object.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeImageView;

import androidx.viewbinding.ViewBindings;

public final class VideoSelfieProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final IncodeImageView ivVsProgressBar;

  @NonNull
  public final IncodeImageView ivVsProgressItemIcon;

  @NonNull
  private ConstraintLayout rootProgressBarContainer;

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  private static VideoSelfieProgressItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If ivVsProgressBar is missing, the break leaves id on it and ivVsProgressItemIcon is never
    // looked up.
    missingId: {
      id = AppResources.id.ivVsProgressBar;
      IncodeImageView ivVsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ivVsProgressBar == null) {
        break missingId;
      }

      id = AppResources.id.ivVsProgressItemIcon;
      IncodeImageView ivVsProgressItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVsProgressItemIcon == null) {
        break missingId;
      }

      // The root itself serves as the progress bar container, so no lookup is done for it; the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootProgressBarContainer = (ConstraintLayout) rootView;

      return new VideoSelfieProgressItemBinding(rootProgressBarContainer, ivVsProgressBar,
          ivVsProgressItemIcon, rootProgressBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VideoSelfieProgressItemBinding(@NonNull final ConstraintLayout root,
      @NonNull final IncodeImageView ivVsProgressBar,
      @NonNull final IncodeImageView ivVsProgressItemIcon,
      @NonNull final ConstraintLayout rootProgressBarContainer) {
    this.root = root;
    this.ivVsProgressBar = ivVsProgressBar;
    this.ivVsProgressItemIcon = ivVsProgressItemIcon;
    this.rootProgressBarContainer = rootProgressBarContainer;
  }

  @NonNull
  public static VideoSelfieProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A non-null parent lets the inflater apply the XML layout params; attachToRoot false leaves
    // adding the view to the caller.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_video_selfie_progress_item, parent, false);

    return bind(root);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }
}
