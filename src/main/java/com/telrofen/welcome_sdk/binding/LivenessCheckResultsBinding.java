/*
 * Binds the liveness-check results layout to typed view references. inflate creates the layout
 * without attaching it and hands the root to bind. bind finds the six required children in order
 * and stops at the first one missing, reporting that view's resource name in a
 * NullPointerException. The overall status views and the two score rows are public for callers to
 * fill; the container and title stay private.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Built only by bind, so every field refers to a view that was present in the inflated layout.
 */
public final class LivenessCheckResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  private LinearLayout containerLivenessCheckResults;

  @NonNull
  public final ImageView ivOverallStatus;

  @NonNull
  public final PropertyViewBold pvLivenessScore;

  @NonNull
  public final PropertyViewBold pvPhotoQuality;

  @NonNull
  private IncodeTextView title;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  private LivenessCheckResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerLivenessCheckResults, @NonNull ImageView ivOverallStatus,
      @NonNull PropertyViewBold pvLivenessScore, @NonNull PropertyViewBold pvPhotoQuality,
      @NonNull IncodeTextView title, @NonNull IncodeTextView tvOverallStatus) {
    this.rootView = rootView;
    this.containerLivenessCheckResults = containerLivenessCheckResults;
    this.ivOverallStatus = ivOverallStatus;
    this.pvLivenessScore = pvLivenessScore;
    this.pvPhotoQuality = pvPhotoQuality;
    this.title = title;
    this.tvOverallStatus = tvOverallStatus;
  }

  @NonNull
  public final NestedScrollView getScrollView() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getScrollView();
  }

  @NonNull
  public static LivenessCheckResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToRoot makes inflate return the layout's own root, which bind then
    // casts; the caller attaches it to parent later.
    return bind(inflater.inflate(R.layout.onboard_sdk_results_fragment_liveness_check, parent, false));
  }

  @NonNull
  private static LivenessCheckResultsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it points at the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.containerLivenessCheckResults;
      LinearLayout containerLivenessCheckResults = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLivenessCheckResults == null) {
        break missingId;
      }

      id = R.id.ivOverallStatus;
      ImageView ivOverallStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = R.id.pvLivenessScore;
      // pvLivenessScore and pvPhotoQuality share the PropertyViewBold type, so both casts depend
      // on the layout using that class for these ids.
      PropertyViewBold pvLivenessScore = (PropertyViewBold) ViewBindings.findChildViewById(rootView, id);
      if (pvLivenessScore == null) {
        break missingId;
      }

      id = R.id.pvPhotoQuality;
      PropertyViewBold pvPhotoQuality = (PropertyViewBold) ViewBindings.findChildViewById(rootView, id);
      if (pvPhotoQuality == null) {
        break missingId;
      }

      id = R.id.title;
      // The title lookup uses the same id name as other results layouts; it is resolved only
      // within this rootView's subtree.
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new LivenessCheckResultsBinding((NestedScrollView) rootView,
          containerLivenessCheckResults, ivOverallStatus, pvLivenessScore, pvPhotoQuality,
          title, tvOverallStatus);
    }
    // Example: without pvPhotoQuality in the layout, id equals R.id.pvPhotoQuality here and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
