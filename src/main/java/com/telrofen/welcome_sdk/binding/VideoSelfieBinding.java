/*
 * Gives typed access to a screen with a fragment container, a feedback icon and text, an upload
 * success layout, a nested progress layout and a RecyclerView. inflate uses no parent and hands
 * the tree to bind, which resolves six children by ID in a fixed order. A missing child ends bind
 * with a NullPointerException naming the first ID not found, and the root is cast to
 * ConstraintLayout only after every child passes. All children except fragmentContainer are
 * exposed as public final fields.
 */
package com.telrofen.welcome_sdk.binding;

import androidx.viewbinding.ViewBindings;

public final class VideoSelfieBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Held privately; bind only checks that a FrameLayout exists under this ID.
     */
    @androidx.annotation.NonNull
    private android.widget.FrameLayout fragmentContainer;

    /**
     * Typed as IncodeImageView; bind throws ClassCastException if the layout uses another class
     * under this ID.
     */
    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeImageView ivFeedbackIcon;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutUploadSuccess;

    /**
     * A ConstraintLayout nested inside the root, not the root itself; getRoot and getRootLayout
     * return a different object.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutVideoSelfieProgress;

    /**
     * Public so callers can reach the RecyclerView directly; bind has already checked that it
     * exists.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvProgressBar;

    @androidx.annotation.NonNull
    public final com.telrofen.welcome_sdk.views.IncodeTextView tvFeedbackCenter;

    /**
     * Private, so instances come only from bind with all seven arguments already checked.
     */
    private VideoSelfieBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @androidx.annotation.NonNull android.widget.FrameLayout fragmentContainer,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeImageView ivFeedbackIcon,
        @androidx.annotation.NonNull android.widget.LinearLayout layoutUploadSuccess,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layoutVideoSelfieProgress,
        @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView rvProgressBar,
        @androidx.annotation.NonNull com.telrofen.welcome_sdk.views.IncodeTextView tvFeedbackCenter
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.ivFeedbackIcon = ivFeedbackIcon;
        this.layoutUploadSuccess = layoutUploadSuccess;
        this.layoutVideoSelfieProgress = layoutVideoSelfieProgress;
        this.rvProgressBar = rvProgressBar;
        this.tvFeedbackCenter = tvFeedbackCenter;
    }

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static VideoSelfieBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater) {
        // Null parent with attachToRoot false returns a detached view whose root layout_
        // attributes have no parent to apply to yet.
        android.view.View layout = layoutInflater.inflate(com.telrofen.welcome_sdk.AppResources.layout.onboard_sdk_activity_video_selfie, null, false);
        return bind(layout);
    }

    @androidx.annotation.NonNull
    private static VideoSelfieBinding bind(@androidx.annotation.NonNull android.view.View layout) {
        // Lookups run fragmentContainer, ivFeedbackIcon, layoutUploadSuccess,
        // layoutVideoSelfieProgress, rvProgressBar, tvFeedbackCenter; if the third and fifth are
        // both missing only layoutUploadSuccess is named.
        int fragmentContainer = com.telrofen.welcome_sdk.AppResources.id.fragmentContainer;
        // A view under this ID that is not a FrameLayout throws ClassCastException instead of the
        // missing-view error.
        android.widget.FrameLayout fragmentContainerView = (android.widget.FrameLayout) ViewBindings.findChildViewById(layout, fragmentContainer);
        if (fragmentContainerView == null) {
            // The resource name replaces the raw integer ID in the message so the missing view can
            // be located.
            final var missingId = layout.getResources().getResourceName(fragmentContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int ivFeedbackIcon = com.telrofen.welcome_sdk.AppResources.id.ivFeedbackIcon;
        com.telrofen.welcome_sdk.views.IncodeImageView ivFeedbackIconView = (com.telrofen.welcome_sdk.views.IncodeImageView) ViewBindings.findChildViewById(layout, ivFeedbackIcon);
        if (ivFeedbackIconView == null) {
            final var missingId = layout.getResources().getResourceName(ivFeedbackIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int layoutUploadSuccess = com.telrofen.welcome_sdk.AppResources.id.layoutUploadSuccess;
        android.widget.LinearLayout layoutUploadSuccessView = (android.widget.LinearLayout) ViewBindings.findChildViewById(layout, layoutUploadSuccess);
        if (layoutUploadSuccessView == null) {
            final var missingId = layout.getResources().getResourceName(layoutUploadSuccess);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int layoutVideoSelfieProgress = com.telrofen.welcome_sdk.AppResources.id.layoutVideoSelfieProgress;
        // The lookup searches below the root, so it finds the nested layout and not the root, even
        // though both are ConstraintLayouts.
        androidx.constraintlayout.widget.ConstraintLayout layoutVideoSelfieProgressView = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(layout, layoutVideoSelfieProgress);
        if (layoutVideoSelfieProgressView == null) {
            final var missingId = layout.getResources().getResourceName(layoutVideoSelfieProgress);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int rvProgressBar = com.telrofen.welcome_sdk.AppResources.id.rvProgressBar;
        androidx.recyclerview.widget.RecyclerView rvProgressBarView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(layout, rvProgressBar);
        if (rvProgressBarView == null) {
            final var missingId = layout.getResources().getResourceName(rvProgressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        int tvFeedbackCenter = com.telrofen.welcome_sdk.AppResources.id.tvFeedbackCenter;
        com.telrofen.welcome_sdk.views.IncodeTextView tvFeedbackCenterView = (com.telrofen.welcome_sdk.views.IncodeTextView) ViewBindings.findChildViewById(layout, tvFeedbackCenter);
        if (tvFeedbackCenterView == null) {
            final var missingId = layout.getResources().getResourceName(tvFeedbackCenter);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast is the last step; a root of another type fails here after all six children
        // were found.
        return new VideoSelfieBinding((androidx.constraintlayout.widget.ConstraintLayout) layout,
                fragmentContainerView,
                ivFeedbackIconView,
                layoutUploadSuccessView,
                layoutVideoSelfieProgressView,
                rvProgressBarView,
                tvFeedbackCenterView);
    }

    @androidx.annotation.NonNull
    @Override
    public final android.view.View getRoot() {
        // Implements ViewBinding by returning the typed root as a plain View.
        return getRootLayout();
    }
}
