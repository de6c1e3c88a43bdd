/*
 * Inflates the antifraud layout and checks that its loader and title views exist, keeping them
 * with the root ConstraintLayout. inflate passes the new tree, which has no parent, to bind. bind
 * either builds the binding or throws, naming the first view it could not find.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class AntifraudActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  private ProgressBar loader;

  @NonNull
  private IncodeTextView tvTitle;

  @NonNull
  public final ConstraintLayout getRootLayout() {
    return root;
  }

  @NonNull
  private static AntifraudActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the return. Control then reaches the
    // throw below with id still set to the view that was not found.
    missingId: {
      id = AppResources.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AntifraudActivityBinding((ConstraintLayout) rootView, loader, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AntifraudActivityBinding(@NonNull final ConstraintLayout root,
      @NonNull final ProgressBar loader, @NonNull final IncodeTextView tvTitle) {
    this.root = root;
    this.loader = loader;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AntifraudActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static AntifraudActivityBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped and the caller must attach
    // getRoot() itself.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_activity_antifraud, null, false);

    return bind(root);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayout();
  }
}
