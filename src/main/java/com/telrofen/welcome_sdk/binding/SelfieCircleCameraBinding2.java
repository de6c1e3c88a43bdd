/*
 * Inflates the layout resource onboard_sdk_activity_selfie_circle_camera_v1 and binds its children
 * into typed fields: 31 required views, 2 optional ones looked up by ivDetectingCameraOutline and
 * progressBar, and the root. Control runs from inflate through inflateLayout to bind, which walks
 * the required ids in a fixed order and either passes every reference to the private constructor
 * or throws NullPointerException naming the first missing id. Optional lookups never stop the
 * chain; their fields are simply left null. The root is cast to ConstraintLayout and stored both
 * as rootView, reached through getRootView and getRoot, and as the private rootLayout.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class SelfieCircleCameraBinding2 implements ViewBinding {

    /**
     * Returns the root captured at construction, the same object held in rootLayout; getRoot
     * delegates here.
     */
    @NonNull
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Sole public factory; the root it returns has no parent, so the caller must attach getRoot()
     * itself, for example via setContentView, and must expect the NullPointerException or
     * ClassCastException that bind can throw.
     */
    @NonNull
    public static SelfieCircleCameraBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateLayout(layoutInflater);
    }

    /**
     * Answers the ViewBinding contract through getRootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return getRootView();
    }

    /**
     * Set from the inflated root; the same object as rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IncodeButton tryAgainButton;
    @NonNull
    public final IncodeTextView topMessageText;
    @NonNull
    private LinearLayout bgSpoofWarning;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final IncodeButton shutterButton;
    /**
     * Holds the same ConstraintLayout as rootView, since bind passes the root for both.
     */
    @NonNull
    private ConstraintLayout rootLayout;
    @NonNull
    public final OverlayWithHoleImageView circularCameraOverlay;
    @NonNull
    public final ImageView baseGrayCircleCameraOutline;
    @NonNull
    public final ImageView ovalFaceFrameDarkOverlay;
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    private FrameLayout cameraPreview;
    @NonNull
    public final IncodeTextView attemptsRemainingText;
    @NonNull
    public final ImageView ovalFaceFrame;
    @NonNull
    public final ConstraintLayout errorFeedbackViewContent;
    @NonNull
    public final IncodeLottieAnimationView tutorialAnimationView;
    @NonNull
    private View cameraLidBackground;
    @NonNull
    public final IncodeTextView feedbackText;
    @NonNull
    public final IncodeTextView scanFailedTitleText;
    @NonNull
    public final ImageView circleMainAnchor;
    @NonNull
    public final ImageView successCameraOutline;
    @NonNull
    public final ConstraintLayout errorFeedbackView;
    @NonNull
    public final IncodeTextView customText;
    @NonNull
    public final ImageView selfieLogoTop;
    /**
     * Null when the inflated layout has no view with the progressBar id; bind does not require it,
     * so every use needs a null check.
     */
    @Nullable
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView logoTop;
    @NonNull
    public final ImageView failCameraOutline;
    @NonNull
    public final ImageView grayCircleCameraOutline;
    @NonNull
    public final IncodeTextView scanFailedHintText;
    @NonNull
    public final Guideline guideline;
    @NonNull
    private IncodeTextView spoofWarningText;
    @NonNull
    public final IncodeTextView manualCaptureInstructions;
    @NonNull
    public final IncodeTextView cameraLidText;
    /**
     * May be null for the same reason: ivDetectingCameraOutline is looked up but never required.
     */
    @Nullable
    private ImageView detectingCameraOutline;
    @NonNull
    public final ImageView getReadyCameraOutline;

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back detached and no
     * LayoutParams are built for it from its XML; bind then does all the checking.
     */
    @NonNull
    private static SelfieCircleCameraBinding2 inflateLayout(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.onboard_sdk_activity_selfie_circle_camera_v1, null, false));
    }

    // Looks up every child view; the id of the first missing required one is reported in the exception.
    // The detecting outline and the progress bar are optional and may be null.
    @NonNull
    private static SelfieCircleCameraBinding2 bind(@NonNull View view) {
        // findChildViewById searches the root's descendants and returns null instead of throwing,
        // so each result is tested before the next step, and a later lookup runs only if every
        // earlier required one succeeded. The lookups follow the alphabetical order of their id
        // names, so when several views are absent the exception names the alphabetically first of
        // them, not the first in the layout.
        int id = R.id.bgSpoofWarning;
        LinearLayout bgSpoofWarning = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (bgSpoofWarning != null) {
            id = R.id.bottomContainer;
            LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (bottomContainer != null) {
                id = R.id.btnShutter;
                IncodeButton shutterButton = (IncodeButton) ViewBindings.findChildViewById(view, id);
                if (shutterButton != null) {
                    id = R.id.btnTryAgain;
                    IncodeButton tryAgainButton = (IncodeButton) ViewBindings.findChildViewById(view, id);
                    if (tryAgainButton != null) {
                        // The root is cast rather than looked up; a root that is not a
                        // ConstraintLayout fails here with ClassCastException, after the first
                        // four lookups have already passed.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        id = R.id.camera_lid_background;
                        // Stays a plain View without a cast, so any view type carrying this id is
                        // accepted.
                        View cameraLidBackground = ViewBindings.findChildViewById(view, id);
                        if (cameraLidBackground != null) {
                            id = R.id.camera_lid_text;
                            IncodeTextView cameraLidText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                            if (cameraLidText != null) {
                                id = R.id.camera_preview;
                                FrameLayout cameraPreview = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (cameraPreview != null) {
                                    id = R.id.circleMainAnchor;
                                    ImageView circleMainAnchor = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (circleMainAnchor != null) {
                                        id = R.id.circularCameraOverlay;
                                        // Each cast checks the runtime type: a view that has the
                                        // id but is not an OverlayWithHoleImageView throws
                                        // ClassCastException here instead of reaching the null
                                        // check, and the same holds for every other typed lookup.
                                        OverlayWithHoleImageView circularCameraOverlay = (OverlayWithHoleImageView) ViewBindings.findChildViewById(view, id);
                                        if (circularCameraOverlay != null) {
                                            id = R.id.errorFeedbackView;
                                            // Both error feedback containers must be
                                            // ConstraintLayouts; this one is checked first, so if
                                            // both are absent the message names errorFeedbackView.
                                            ConstraintLayout errorFeedbackView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (errorFeedbackView != null) {
                                                id = R.id.errorFeedbackViewContent;
                                                ConstraintLayout errorFeedbackViewContent = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (errorFeedbackViewContent != null) {
                                                    id = R.id.ivBaseGrayCircleCameraOutline;
                                                    ImageView baseGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (baseGrayCircleCameraOutline != null) {
                                                        // Optional lookup: it passes
                                                        // R.id.ivDetectingCameraOutline directly and leaves
                                                        // id untouched, and a null result does not end the
                                                        // chain, so the outline may be null in the finished
                                                        // binding.
                                                        ImageView detectingCameraOutline = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDetectingCameraOutline);
                                                        // id is set again before this required lookup, so a
                                                        // missing fail outline is reported as
                                                        // ivFailCameraOutline, never as the optional id
                                                        // above.
                                                        id = R.id.ivFailCameraOutline;
                                                        ImageView failCameraOutline = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (failCameraOutline != null) {
                                                            id = R.id.ivGetReadyCameraOutline;
                                                            ImageView getReadyCameraOutline = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (getReadyCameraOutline != null) {
                                                                id = R.id.ivGrayCircleCameraOutline;
                                                                ImageView grayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (grayCircleCameraOutline != null) {
                                                                    id = R.id.ivLogoTop;
                                                                    ImageView logoTop = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (logoTop != null) {
                                                                        id = R.id.ivOvalFaceFrame;
                                                                        ImageView ovalFaceFrame = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (ovalFaceFrame != null) {
                                                                            id = R.id.ivOvalFaceFrameDarkOverlay;
                                                                            ImageView ovalFaceFrameDarkOverlay = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (ovalFaceFrameDarkOverlay != null) {
                                                                                id = R.id.ivSelfieLogoTop;
                                                                                ImageView selfieLogoTop = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (selfieLogoTop != null) {
                                                                                    id = R.id.ivSuccessCameraOutline;
                                                                                    ImageView successCameraOutline = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (successCameraOutline != null) {
                                                                                        id = R.id.ivTitleIcon;
                                                                                        ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (titleIcon != null) {
                                                                                            id = R.id.manualCaptureInstructions;
                                                                                            IncodeTextView manualCaptureInstructions = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (manualCaptureInstructions != null) {
                                                                                                id = R.id.onboard_sdk_guideline;
                                                                                                // Guideline is a View subclass from
                                                                                                // ConstraintLayout, so it is found and cast like the
                                                                                                // other children and a missing one ends the chain as
                                                                                                // usual.
                                                                                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                                                                                if (guideline != null) {
                                                                                                    // Second optional lookup, handled like the detecting
                                                                                                    // outline: id is not reassigned and a null result is
                                                                                                    // carried into the binding.
                                                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                                                                    // Worked example: with progressBar absent and
                                                                                                    // tutorialAnimationView present, the chain goes on
                                                                                                    // and the binding holds a null progressBar; with
                                                                                                    // tutorialAnimationView absent, id is
                                                                                                    // R.id.tutorialAnimationView and the exception names
                                                                                                    // it.
                                                                                                    id = R.id.tutorialAnimationView;
                                                                                                    IncodeLottieAnimationView tutorialAnimationView = (IncodeLottieAnimationView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tutorialAnimationView != null) {
                                                                                                        id = R.id.tvAttemptsRemaining;
                                                                                                        IncodeTextView attemptsRemainingText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (attemptsRemainingText != null) {
                                                                                                            id = R.id.tvCustom;
                                                                                                            IncodeTextView customText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (customText != null) {
                                                                                                                id = R.id.tvFeedback;
                                                                                                                IncodeTextView feedbackText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (feedbackText != null) {
                                                                                                                    id = R.id.tvScanFailedHint;
                                                                                                                    IncodeTextView scanFailedHintText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (scanFailedHintText != null) {
                                                                                                                        id = R.id.tvScanFailedTitle;
                                                                                                                        IncodeTextView scanFailedTitleText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (scanFailedTitleText != null) {
                                                                                                                            id = R.id.txtSpoofWarning;
                                                                                                                            IncodeTextView spoofWarningText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (spoofWarningText != null) {
                                                                                                                                id = R.id.txtTopMessage;
                                                                                                                                IncodeTextView topMessageText = (IncodeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (topMessageText != null) {
                                                                                                                                    // Arguments follow the constructor's order; the root
                                                                                                                                    // appears as both the first and the sixth argument,
                                                                                                                                    // filling rootView and rootLayout, and the two
                                                                                                                                    // optional references may be null.
                                                                                                                                    return new SelfieCircleCameraBinding2(rootLayout, bgSpoofWarning, bottomContainer, shutterButton, tryAgainButton, rootLayout, cameraLidBackground, cameraLidText, cameraPreview, circleMainAnchor, circularCameraOverlay, errorFeedbackView, errorFeedbackViewContent, baseGrayCircleCameraOutline, detectingCameraOutline, failCameraOutline, getReadyCameraOutline, grayCircleCameraOutline, logoTop, ovalFaceFrame, ovalFaceFrameDarkOverlay, selfieLogoTop, successCameraOutline, titleIcon, manualCaptureInstructions, guideline, progressBar, tutorialAnimationView, attemptsRemainingText, customText, feedbackText, scanFailedHintText, scanFailedTitleText, spoofWarningText, topMessageText);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; id holds that lookup's id because
        // every required step writes it first. getResourceName yields the full package:id/entry
        // name, so for a missing tvCustom the message ends in the entry tvCustom.
        String resourceName = view.getResources().getResourceName(id);
        // The failure is thrown, not returned as null, so inflate never yields a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stores the references as given; bind has already rejected nulls for every parameter except
     * detectingCameraOutline and progressBar.
     */
    private SelfieCircleCameraBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bgSpoofWarning,
            @NonNull LinearLayout bottomContainer, @NonNull IncodeButton shutterButton,
            @NonNull IncodeButton tryAgainButton, @NonNull ConstraintLayout rootLayout,
            @NonNull View cameraLidBackground, @NonNull IncodeTextView cameraLidText,
            @NonNull FrameLayout cameraPreview, @NonNull ImageView circleMainAnchor,
            @NonNull OverlayWithHoleImageView circularCameraOverlay, @NonNull ConstraintLayout errorFeedbackView,
            @NonNull ConstraintLayout errorFeedbackViewContent, @NonNull ImageView baseGrayCircleCameraOutline,
            @Nullable ImageView detectingCameraOutline, @NonNull ImageView failCameraOutline,
            @NonNull ImageView getReadyCameraOutline, @NonNull ImageView grayCircleCameraOutline,
            @NonNull ImageView logoTop, @NonNull ImageView ovalFaceFrame, @NonNull ImageView ovalFaceFrameDarkOverlay,
            @NonNull ImageView selfieLogoTop, @NonNull ImageView successCameraOutline, @NonNull ImageView titleIcon,
            @NonNull IncodeTextView manualCaptureInstructions, @NonNull Guideline guideline,
            @Nullable ProgressBar progressBar, @NonNull IncodeLottieAnimationView tutorialAnimationView,
            @NonNull IncodeTextView attemptsRemainingText, @NonNull IncodeTextView customText,
            @NonNull IncodeTextView feedbackText, @NonNull IncodeTextView scanFailedHintText,
            @NonNull IncodeTextView scanFailedTitleText, @NonNull IncodeTextView spoofWarningText,
            @NonNull IncodeTextView topMessageText) {
        this.rootView = rootView;
        this.bgSpoofWarning = bgSpoofWarning;
        this.bottomContainer = bottomContainer;
        this.shutterButton = shutterButton;
        this.tryAgainButton = tryAgainButton;
        this.rootLayout = rootLayout;
        this.cameraLidBackground = cameraLidBackground;
        this.cameraLidText = cameraLidText;
        this.cameraPreview = cameraPreview;
        this.circleMainAnchor = circleMainAnchor;
        this.circularCameraOverlay = circularCameraOverlay;
        this.errorFeedbackView = errorFeedbackView;
        this.errorFeedbackViewContent = errorFeedbackViewContent;
        this.baseGrayCircleCameraOutline = baseGrayCircleCameraOutline;
        // Null when the layout has no ivDetectingCameraOutline.
        this.detectingCameraOutline = detectingCameraOutline;
        this.failCameraOutline = failCameraOutline;
        this.getReadyCameraOutline = getReadyCameraOutline;
        this.grayCircleCameraOutline = grayCircleCameraOutline;
        this.logoTop = logoTop;
        this.ovalFaceFrame = ovalFaceFrame;
        this.ovalFaceFrameDarkOverlay = ovalFaceFrameDarkOverlay;
        this.selfieLogoTop = selfieLogoTop;
        this.successCameraOutline = successCameraOutline;
        this.titleIcon = titleIcon;
        this.manualCaptureInstructions = manualCaptureInstructions;
        this.guideline = guideline;
        // Null when the layout has no progressBar.
        this.progressBar = progressBar;
        this.tutorialAnimationView = tutorialAnimationView;
        this.attemptsRemainingText = attemptsRemainingText;
        this.customText = customText;
        this.feedbackText = feedbackText;
        this.scanFailedHintText = scanFailedHintText;
        this.scanFailedTitleText = scanFailedTitleText;
        this.spoofWarningText = spoofWarningText;
        this.topMessageText = topMessageText;
    }
}
