/*
 * Inflates a results layout and binds its root plus eleven child views to typed fields; the
 * children include a Guideline, three image views and five custom text views. inflate builds the
 * tree without attaching it and passes it to bind. bind resolves every child id in a fixed order
 * and throws on the first that is absent, so each field of a constructed instance starts non-null.
 * getRoot and getRootScrollView return the same scroll container.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.viewbinding.ViewBindings;

public final class IdVerificationBinding implements ViewBinding {
  /**
   * Set from the inflated root by a cast in bind; a layout whose top element is not a
   * NestedScrollView fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final LinearLayout containerIdSpecific;

  @NonNull
  public final LinearLayout containerPhotoSecurityAndQuality;

  /**
   * A Guideline is a view in the tree, so findChildViewById finds it like any other child, and it
   * is required in the same way.
   */
  @NonNull
  private Guideline guidelineV50;

  @NonNull
  public final ImageView ivIdBack;

  @NonNull
  public final ImageView ivIdFront;

  @NonNull
  public final ImageView ivOverallStatus;

  @NonNull
  private IncodeTextView title;

  @NonNull
  public final IncodeTextView tvManualCheckNeeded;

  @NonNull
  public final IncodeTextView tvOverallStatus;

  @NonNull
  public final IncodeTextView tvTitleIdSpecific;

  @NonNull
  public final IncodeTextView tvTitlePhotoSecurityAndQuality;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private IdVerificationBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull LinearLayout containerIdSpecific,
      @NonNull LinearLayout containerPhotoSecurityAndQuality, @NonNull Guideline guidelineV50,
      @NonNull ImageView ivIdBack, @NonNull ImageView ivIdFront,
      @NonNull ImageView ivOverallStatus, @NonNull IncodeTextView title,
      @NonNull IncodeTextView tvManualCheckNeeded, @NonNull IncodeTextView tvOverallStatus,
      @NonNull IncodeTextView tvTitleIdSpecific,
      @NonNull IncodeTextView tvTitlePhotoSecurityAndQuality) {
    this.rootScrollView = rootScrollView;
    this.containerIdSpecific = containerIdSpecific;
    this.containerPhotoSecurityAndQuality = containerPhotoSecurityAndQuality;
    this.guidelineV50 = guidelineV50;
    this.ivIdBack = ivIdBack;
    this.ivIdFront = ivIdFront;
    this.ivOverallStatus = ivOverallStatus;
    this.title = title;
    this.tvManualCheckNeeded = tvManualCheckNeeded;
    this.tvOverallStatus = tvOverallStatus;
    this.tvTitleIdSpecific = tvTitleIdSpecific;
    this.tvTitlePhotoSecurityAndQuality = tvTitlePhotoSecurityAndQuality;
  }

  @NonNull
  public final NestedScrollView getRootScrollView() {
    return rootScrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return getRootScrollView();
  }

  /**
   * With attachToRoot false the returned root has no parent until the caller adds it; parent may
   * be null, in which case it supplies no layout parameters.
   */
  @NonNull
  public static IdVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(AppResources.layout.onboard_sdk_results_fragment_id_verification, parent, false
    );
    return bind(root);
  }

  /**
   * A break leaves the labeled block with id set to the failing lookup, while the success path
   * returns from inside the block, so the lines after it run only when a view is missing.
   */
  @NonNull
  private static IdVerificationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is the first id that returned null.
    int id;
    missingId: {
      id = AppResources.id.containerIdSpecific;
      LinearLayout containerIdSpecific = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerIdSpecific == null) {
        break missingId;
      }

      id = AppResources.id.containerPhotoSecurityAndQuality;
      LinearLayout containerPhotoSecurityAndQuality = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerPhotoSecurityAndQuality == null) {
        break missingId;
      }

      id = AppResources.id.guidelineV50;
      Guideline guidelineV50 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineV50 == null) {
        break missingId;
      }

      id = AppResources.id.ivIdBack;
      ImageView ivIdBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIdBack == null) {
        break missingId;
      }

      id = AppResources.id.ivIdFront;
      ImageView ivIdFront = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIdFront == null) {
        break missingId;
      }

      id = AppResources.id.ivOverallStatus;
      ImageView ivOverallStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOverallStatus == null) {
        break missingId;
      }

      id = AppResources.id.title;
      IncodeTextView title = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tvManualCheckNeeded;
      IncodeTextView tvManualCheckNeeded = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManualCheckNeeded == null) {
        break missingId;
      }

      id = AppResources.id.tvOverallStatus;
      IncodeTextView tvOverallStatus = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverallStatus == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleIdSpecific;
      IncodeTextView tvTitleIdSpecific = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIdSpecific == null) {
        break missingId;
      }

      id = AppResources.id.tvTitlePhotoSecurityAndQuality;
      IncodeTextView tvTitlePhotoSecurityAndQuality = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhotoSecurityAndQuality == null) {
        break missingId;
      }

      // Runs only when all eleven child lookups found a view; the root is cast rather than
      // searched for.
      return new IdVerificationBinding((NestedScrollView) rootView, containerIdSpecific,
          containerPhotoSecurityAndQuality, guidelineV50, ivIdBack, ivIdFront, ivOverallStatus,
          title, tvManualCheckNeeded, tvOverallStatus, tvTitleIdSpecific,
          tvTitlePhotoSecurityAndQuality);
    }
    // Converts the numeric id to its package:type/name string, so a missing ivIdBack, for example,
    // is reported by name instead of as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
