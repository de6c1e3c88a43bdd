/*
 * Inflates one row of the video-selfie checks list, holding an icon, a title and a bottom
 * connector view under a ConstraintLayout root. inflate takes an optional parent and passes the
 * new row to bind. bind checks the three children and builds the binding or throws, naming the
 * first absent id. All three child views are public.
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
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class VideoSelfieChecksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final IncodeImageView ivVsChecksIcon;

  @NonNull
  public final IncodeTextView tvVsChecksItemTitle;

  @NonNull
  public final View viewConnectorBottom;

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  private static VideoSelfieChecksItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.ivVsChecksIcon;
      IncodeImageView ivVsChecksIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVsChecksIcon == null) {
        break missingId;
      }

      id = AppResources.id.tvVsChecksItemTitle;
      IncodeTextView tvVsChecksItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVsChecksItemTitle == null) {
        break missingId;
      }

      // The id viewConnectorBottom is also used by the text-to-speech failure binding. Lookups are
      // limited to the given root, so each layout resolves it to its own view.
      id = AppResources.id.viewConnectorBottom;
      View viewConnectorBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectorBottom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found; a root of
      // another type throws ClassCastException here.
      return new VideoSelfieChecksItemBinding((ConstraintLayout) rootView, ivVsChecksIcon,
          tvVsChecksItemTitle, viewConnectorBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VideoSelfieChecksItemBinding(@NonNull final ConstraintLayout root,
      @NonNull final IncodeImageView ivVsChecksIcon,
      @NonNull final IncodeTextView tvVsChecksItemTitle, @NonNull final View viewConnectorBottom) {
    this.root = root;
    this.ivVsChecksIcon = ivVsChecksIcon;
    this.tvVsChecksItemTitle = tvVsChecksItemTitle;
    this.viewConnectorBottom = viewConnectorBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static VideoSelfieChecksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // When a parent is given, the inflater builds the row's layout params from the XML, while
    // false for attachToRoot leaves the row unattached so the caller adds it. With a null parent
    // those params are dropped.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_video_selfie_checks_item, parent, false);

    return bind(root);
  }
}
