/*
 * Inflates the onboard_sdk_activity_custom_watchlist layout and keeps direct references to its
 * icon and title views. inflate hands the inflated tree to bind, which looks up each required
 * child and either builds the holder or throws. A returned binding therefore always has every
 * field set.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class OnboardCustomWatchlistBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final IncodeTextView tvTitle;

  private OnboardCustomWatchlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull IncodeTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardCustomWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater);
  }

  @NonNull
  private static OnboardCustomWatchlistBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, so the caller must attach
    // getRoot() itself, for example through setContentView.
    return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_custom_watchlist, null, false));
  }

  @NonNull
  private static OnboardCustomWatchlistBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was missing. If ivIcon
    // is found but tvTitle is not, the message ends in tvTitle's resource name, such as
    // <package>:id/tvTitle.
    int id;
    missingId: {
      id = AppResources.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      IncodeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new OnboardCustomWatchlistBinding((ConstraintLayout) rootView, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
