/*
 * Inflates the generating CURP layout and binds its icon, subtitle and title as public typed
 * fields. inflate produces the tree, and bind locates the three views inside it by ID. The binding
 * is built only when all three are present; otherwise a NullPointerException names the first
 * missing ID.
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

public final class GeneratingCurpBinding implements ViewBinding {
  /**
   * Returned by both getRootLayout and getRoot; bind casts the inflated root to ConstraintLayout
   * to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final IncodeTextView subtitle;

  @NonNull
  public final IncodeTextView title;

  private GeneratingCurpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull IncodeTextView subtitle, @NonNull IncodeTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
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
  public static GeneratingCurpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(AppResources.layout.onboard_sdk_fragment_generating_curp, parent, false);
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  private static GeneratingCurpBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the throw below reports the view that caused the
    // break: with ivIcon present and tvSubtitle absent, the message names tvSubtitle, and tvTitle
    // is never searched.
    missingId: {
      id = AppResources.id.ivIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.id.tvSubtitle;
      IncodeTextView subtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GeneratingCurpBinding((ConstraintLayout) rootView, icon, subtitle, title);
    }
    // The resource name, rather than the raw integer, goes into the exception message, so the
    // missing view can be read straight from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
