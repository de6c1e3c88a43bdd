/*
 * Inflates the onboard_sdk_activity_results layout, whose root is a FrameLayout, and collects its
 * app bar, avatar, tab strip, view pager, score and progress views into one object. inflate gives
 * bind the unattached tree. bind checks fourteen IDs in order and builds the object only when all
 * of them exist, otherwise throwing with the first missing ID.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PersistentIconsTabLayout;
import com.telrofen.welcome_sdk.ui.results.common.TextViewName;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

/**
 * The root type here is FrameLayout. getRoot returns it with that type, and the cast in bind
 * requires the layout's top view to be one.
 */
public final class ResultsActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  private AppBarLayout appBarLayout;

  @NonNull
  public final IncodeButton btnDone;

  @NonNull
  public final IncodeButton btnReport;

  @NonNull
  private FrameLayout containerAvatar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedCornersFixedWidthSquareImage ivAvatar;

  @NonNull
  public final ImageView ivAvatarStatus;

  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final PersistentIconsTabLayout tabLayout;

  @NonNull
  public final TextViewName tvName;

  @NonNull
  private IncodeTextView tvProgress;

  @NonNull
  public final IncodeTextView tvScore;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the references in the same order bind passes them. btnDone and btnReport, tvProgress
   * and tvScore, and rootView and containerAvatar each share a type, so a swapped argument would
   * compile silently.
   */
  private ResultsActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull IncodeButton btnDone,
      @NonNull IncodeButton btnReport, @NonNull FrameLayout containerAvatar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedCornersFixedWidthSquareImage ivAvatar, @NonNull ImageView ivAvatarStatus,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressContainer,
      @NonNull PersistentIconsTabLayout tabLayout, @NonNull TextViewName tvName,
      @NonNull IncodeTextView tvProgress, @NonNull IncodeTextView tvScore,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDone = btnDone;
    this.btnReport = btnReport;
    this.containerAvatar = containerAvatar;
    this.coordinatorLayout = coordinatorLayout;
    this.ivAvatar = ivAvatar;
    this.ivAvatarStatus = ivAvatarStatus;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvScore = tvScore;
    this.viewPager = viewPager;
  }

  /**
   * Returns the FrameLayout root. Since inflation used no parent, the caller must attach it
   * itself.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only public factory. It always inflates without a parent, via inflateUnattached.
   */
  @NonNull
  public static ResultsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateUnattached(inflater);
  }

  /**
   * A null parent with attachToRoot false makes inflate return the layout's root itself, which
   * bind then treats as a FrameLayout.
   */
  @NonNull
  private static ResultsActivityBinding inflateUnattached(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(AppResources.layout.onboard_sdk_activity_results, null, false));
  }

  /**
   * Looks up each required view among rootView's children with ViewBindings.findChildViewById. It
   * records the ID before each search and leaves the labeled block at the first null, so the error
   * below can name that view.
   */
  @NonNull
  private static ResultsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.id.btnDone;
      IncodeButton btnDone = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = AppResources.id.btnReport;
      IncodeButton btnReport = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = AppResources.id.containerAvatar;
      FrameLayout containerAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = AppResources.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatar;
      RoundedCornersFixedWidthSquareImage ivAvatar = (RoundedCornersFixedWidthSquareImage) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatarStatus;
      ImageView ivAvatarStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarStatus == null) {
        break missingId;
      }

      // The ID pb_preparing fills the field progressBar, and tv_progress below fills tvProgress.
      // These two fields cannot be found by searching the layout for their own names.
      id = AppResources.id.pb_preparing;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.progressContainer;
      LinearLayout progressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = AppResources.id.tabLayout;
      // Custom types such as PersistentIconsTabLayout and TextViewName are cast directly. A view
      // with the right ID but a plain class fails with a ClassCastException rather than the
      // missing-view error.
      PersistentIconsTabLayout tabLayout = (PersistentIconsTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextViewName tvName = (TextViewName) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_progress;
      IncodeTextView tvProgress = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = AppResources.id.tvScore;
      IncodeTextView tvScore = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = AppResources.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast of the root to FrameLayout
      // happens last.
      return new ResultsActivityBinding((FrameLayout) rootView, appBarLayout, btnDone, btnReport,
          containerAvatar, coordinatorLayout, ivAvatar, ivAvatarStatus, progressBar,
          progressContainer, tabLayout, tvName, tvProgress, tvScore, viewPager);
    }
    // Builds the message from the resource name of the failing ID, of the form package:id/entry.
    // With btnReport absent, the text ends in id/btnReport and no later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
