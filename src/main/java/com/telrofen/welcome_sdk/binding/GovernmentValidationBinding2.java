/*
 * Inflates the government validation screen layout and binds its three images and its title text.
 * The static inflate inflates the layout without a parent, and bind looks up each ID in order,
 * throwing with the resource name of the first absent view. Beyond these view references and the
 * root, the class holds nothing.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class GovernmentValidationBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGovtIncode;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Private and set once by the constructor, so outside code cannot reach this view through the
   * binding.
   */
  @NonNull
  private ImageView ivLogoTop;

  @NonNull
  public final IncodeTextView tvTitle;

  private GovernmentValidationBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGovtIncode, @NonNull ImageView ivIcon, @NonNull ImageView ivLogoTop,
      @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.ivGovtIncode = ivGovtIncode;
    this.ivIcon = ivIcon;
    this.ivLogoTop = ivLogoTop;
    this.tvTitle = tvTitle;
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
  public static GovernmentValidationBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static GovernmentValidationBinding2 inflateLayout(@NonNull LayoutInflater inflater) {
    // The returned root is detached, so the caller must attach it.
    return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_government_validation, null, false));
  }

  @NonNull
  private static GovernmentValidationBinding2 bind(@NonNull View rootView) {
    int id;
    // Four lookups, each stopping at the first null while id still names it; the root cast at the
    // end needs a ConstraintLayout root.
    missingId: {
      id = AppResources.id.ivGovtIncode;
      ImageView ivGovtIncode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGovtIncode == null) {
        break missingId;
      }

      id = AppResources.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.ivLogoTop;
      ImageView ivLogoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogoTop == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GovernmentValidationBinding2((ConstraintLayout) rootView, ivGovtIncode, ivIcon,
          ivLogoTop, tvTitle);
    }
    // getResourceName turns the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
