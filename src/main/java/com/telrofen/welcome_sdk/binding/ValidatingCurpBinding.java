/*
 * Inflates the validating CURP layout and binds its icon and title. inflate builds the tree
 * against an optional parent without attaching it. bind finds both views by ID, returning the
 * binding or throwing with the name of the first one missing.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class ValidatingCurpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final IncodeTextView title;

  private ValidatingCurpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull IncodeTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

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
  public static ValidatingCurpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent only lends LayoutParams to the root; the caller still has to add getRoot() to a
    // container.
    View root = inflater.inflate(AppResources.layout.onboard_sdk_fragment_validating_curp, parent, false);
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  private static ValidatingCurpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; if ivIcon is absent, the break leaves id at ivIcon's ID and
    // tvTitle is not looked up, so the message names ivIcon alone.
    missingId: {
      id = AppResources.id.ivIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both views are found.
      return new ValidatingCurpBinding((ConstraintLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
