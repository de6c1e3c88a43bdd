/*
 * Binds the selfie circle-camera layout to typed fields. inflate delegates to inflateLayout, which
 * inflates onboard_sdk_activity_selfie_circle_camera without a parent and hands the root to bind.
 * bind looks up each child by id in a fixed order, uses the root itself as the camera layout, and
 * wraps the two verified-badge subviews in VerifiedBadgeBinding objects. The detecting outline and
 * progress bar lookups are not checked and may leave null. Every other lookup must succeed, or
 * bind throws NullPointerException naming the id that failed. Callers read the public fields and
 * place getRoot() on screen.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;
import androidx.viewbinding.ViewBindings;

public final class SelfieCircleCameraBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as cameraLayout: bind passes the cast root view for both parameters, so both
     * fields refer to one ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the ivBaseGrayCircleCameraOutline id. The ImageView fields drop the iv prefix of
     * their layout ids, so search the layout by the prefixed name when tracing a field to its
     * view.
     */
    @NonNull
    public final ImageView baseGrayCircleCameraOutline;

    /**
     * Private and non-final, so only this class reaches it. bind still requires it, so deleting
     * this container from the layout makes inflation throw.
     */
    @NonNull
    private LinearLayout bgSpoofWarning;

    @NonNull
    public final LinearLayout bottomContainer;

    /**
     * Like bgSpoofWarning, this is private, but bind requires it: a missing button container stops
     * binding at that lookup.
     */
    @NonNull
    private ConstraintLayout buttonContainer;

    @NonNull
    public final ImageButton btnShutter;

    @NonNull
    public final IncodeButton btnTryAgain;

    /**
     * Not looked up by id: bind uses the root view itself. If the layout's top element is not a
     * ConstraintLayout, binding fails with ClassCastException before any lookup after
     * buttonContainer runs.
     */
    @NonNull
    private ConstraintLayout cameraLayout;

    /**
     * Kept as a plain View because bind does not cast the result of this lookup, so any view type
     * with that id is accepted.
     */
    @NonNull
    private View cameraLidBackground;

    @NonNull
    public final IncodeTextView cameraLidText;

    /**
     * Private like the other non-exposed views, yet still a required lookup in bind. The preview
     * container must exist in the layout even though callers cannot read it through this binding.
     */
    @NonNull
    private FrameLayout cameraPreview;

    @NonNull
    public final ImageView circleMainAnchor;

    /**
     * bind casts the lookup result to OverlayWithHoleImageView. The layout must therefore declare
     * that class or a subclass under this id, or binding fails with ClassCastException rather than
     * NullPointerException.
     */
    @NonNull
    public final OverlayWithHoleImageView circularCameraOverlay;

    /**
     * Filled from the tvCustom id, not from an id named customView.
     */
    @NonNull
    public final IncodeTextView customView;

    /**
     * Optional: bind stores whatever the lookup returns without a null check. This field is null
     * when the layout has no view with that id, so check it before use.
     */
    @Nullable
    private ImageView detectingCameraOutline;

    /**
     * errorFeedbackView and errorFeedbackViewContent are both searched from the root rather than
     * one inside the other. findChildViewById walks the root's descendants, so nesting in the
     * layout does not change how either is found.
     */
    @NonNull
    public final ConstraintLayout errorFeedbackView;

    @NonNull
    public final ConstraintLayout errorFeedbackViewContent;

    @NonNull
    public final ImageView failCameraOutline;

    /**
     * Filled from the tvFeedback id.
     */
    @NonNull
    public final IncodeTextView feedbackView;

    @NonNull
    public final ImageView getReadyCameraOutline;

    @NonNull
    public final ImageView grayCircleCameraOutline;

    @NonNull
    public final ImageView logoTopV2;

    /**
     * The ErrorFeedback-suffixed logo is a separate view from logoTopV2. bind looks each one up
     * under its own id, and both are required.
     */
    @NonNull
    public final ImageView logoTopV2ErrorFeedback;

    @NonNull
    public final IncodeTextView manualCaptureInstructions;

    /**
     * Filled from the onboard_sdk_guideline id.
     */
    @NonNull
    public final Guideline onboardGuideline;

    @NonNull
    public final ImageView ovalFaceFrame;

    @NonNull
    public final ImageView ovalFaceFrameDarkOverlay;

    /**
     * Optional like detectingCameraOutline. Its lookup is never checked, so a missing progress bar
     * leaves this null instead of failing bind.
     */
    @Nullable
    public final ProgressBar progressBar;

    /**
     * Filled from the tvScanFailedHint id. scanFailedTitleView below likewise comes from
     * tvScanFailedTitle.
     */
    @NonNull
    public final IncodeTextView scanFailedHintView;

    @NonNull
    public final IncodeTextView scanFailedTitleView;

    @NonNull
    public final ImageView selfieLogoTop;

    @NonNull
    public final ImageView successCameraOutline;

    @NonNull
    public final ImageView titleIcon;

    /**
     * Cast to IncodeLottieAnimationView in bind, so a plain view under this id fails the cast. Its
     * lookup follows the unchecked progress bar lookup, so a missing animation is reported under
     * its own id.
     */
    @NonNull
    public final IncodeLottieAnimationView tutorialAnimationView;

    /**
     * Last required lookup in bind. When every earlier required view is present and this one is
     * missing, the message names txtSpoofWarning.
     */
    @NonNull
    private IncodeTextView txtSpoofWarning;

    /**
     * Filled from the tvAttemptsRemaining id. It is the last constructor argument even though its
     * lookup runs before tvCustom.
     */
    @NonNull
    public final IncodeTextView attemptsRemainingView;

    /**
     * Holds a nested binding, not a view. bind finds the badge root by id and passes it to
     * VerifiedBadgeBinding.bind, so the badge's inner views are reached through this object.
     */
    @NonNull
    public final VerifiedBadgeBinding verifiedBadgeBinding;

    /**
     * A second instance of the same badge binding, built from the error-feedback badge id. The two
     * bindings wrap different subtrees of one layout.
     */
    @NonNull
    public final VerifiedBadgeBinding verifiedBadgeErrorFeedbackBinding;

    /**
     * Each call inflates and binds a new tree; nothing is kept between calls.
     */
    @NonNull
    public static SelfieCircleCameraBinding inflate(@NonNull final LayoutInflater inflater) {
        SelfieCircleCameraBinding binding = inflateLayout(inflater);
        return binding;
    }

    @NonNull
    private static SelfieCircleCameraBinding bind(@NonNull final View rootView) {
        // id always holds the id of the lookup just made. When a required lookup is null, every
        // nested if falls through and the throw below reports that id. With all views present up
        // to btnTryAgain but no buttonContainer, id ends at buttonContainer and the message names
        // that resource.
        int id = com.telrofen.welcome_sdk.AppResources.id.bgSpoofWarning;
        LinearLayout _bgSpoofWarning = null;
        _bgSpoofWarning = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (_bgSpoofWarning != null) {
            id = com.telrofen.welcome_sdk.AppResources.id.bottomContainer;
            LinearLayout _bottomContainer = null;
            _bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (_bottomContainer != null) {
                id = com.telrofen.welcome_sdk.AppResources.id.btnShutter;
                ImageButton _btnShutter = null;
                _btnShutter = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (_btnShutter != null) {
                    id = com.telrofen.welcome_sdk.AppResources.id.btnTryAgain;
                    IncodeButton _btnTryAgain = null;
                    _btnTryAgain = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
                    if (_btnTryAgain != null) {
                        id = com.telrofen.welcome_sdk.AppResources.id.buttonContainer;
                        ConstraintLayout _buttonContainer = null;
                        _buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (_buttonContainer != null) {
                            // the root view doubles as the camera layout
                            ConstraintLayout _cameraLayout = (ConstraintLayout) rootView;
                            // Because the camera layout needs no lookup, the lid background is the
                            // next id checked after buttonContainer.
                            id = com.telrofen.welcome_sdk.AppResources.id.camera_lid_background;
                            View _cameraLidBackground = null;
                            // No cast here, matching the View-typed field, so any widget under
                            // this id satisfies the lookup.
                            _cameraLidBackground = ViewBindings.findChildViewById(rootView, id);
                            if (_cameraLidBackground != null) {
                                id = com.telrofen.welcome_sdk.AppResources.id.camera_lid_text;
                                IncodeTextView _cameraLidText = null;
                                _cameraLidText = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                if (_cameraLidText != null) {
                                    id = com.telrofen.welcome_sdk.AppResources.id.camera_preview;
                                    FrameLayout _cameraPreview = null;
                                    _cameraPreview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (_cameraPreview != null) {
                                        id = com.telrofen.welcome_sdk.AppResources.id.circleMainAnchor;
                                        ImageView _circleMainAnchor = null;
                                        _circleMainAnchor = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (_circleMainAnchor != null) {
                                            id = com.telrofen.welcome_sdk.AppResources.id.circularCameraOverlay;
                                            OverlayWithHoleImageView _circularCameraOverlay = null;
                                            _circularCameraOverlay = (OverlayWithHoleImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (_circularCameraOverlay != null) {
                                                id = com.telrofen.welcome_sdk.AppResources.id.errorFeedbackView;
                                                ConstraintLayout _errorFeedbackView = null;
                                                _errorFeedbackView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (_errorFeedbackView != null) {
                                                    id = com.telrofen.welcome_sdk.AppResources.id.errorFeedbackViewContent;
                                                    ConstraintLayout _errorFeedbackViewContent = null;
                                                    _errorFeedbackViewContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (_errorFeedbackViewContent != null) {
                                                        id = com.telrofen.welcome_sdk.AppResources.id.ivBaseGrayCircleCameraOutline;
                                                        ImageView _ivBaseGrayCircleCameraOutline = null;
                                                        _ivBaseGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (_ivBaseGrayCircleCameraOutline != null) {
                                                            // This lookup has no null check, so a missing
                                                            // detecting outline does not stop bind. The next
                                                            // assignment to id overwrites this one, so the error
                                                            // message can never name it.
                                                            id = com.telrofen.welcome_sdk.AppResources.id.ivDetectingCameraOutline;
                                                            ImageView _ivDetectingCameraOutline = null;
                                                            _ivDetectingCameraOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            id = com.telrofen.welcome_sdk.AppResources.id.ivFailCameraOutline;
                                                            ImageView _ivFailCameraOutline = null;
                                                            _ivFailCameraOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (_ivFailCameraOutline != null) {
                                                                id = com.telrofen.welcome_sdk.AppResources.id.ivGetReadyCameraOutline;
                                                                ImageView _ivGetReadyCameraOutline = null;
                                                                _ivGetReadyCameraOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (_ivGetReadyCameraOutline != null) {
                                                                    id = com.telrofen.welcome_sdk.AppResources.id.ivGrayCircleCameraOutline;
                                                                    ImageView _ivGrayCircleCameraOutline = null;
                                                                    _ivGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (_ivGrayCircleCameraOutline != null) {
                                                                        id = com.telrofen.welcome_sdk.AppResources.id.ivLogoTopV2;
                                                                        ImageView _ivLogoTopV2 = null;
                                                                        _ivLogoTopV2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (_ivLogoTopV2 != null) {
                                                                            id = com.telrofen.welcome_sdk.AppResources.id.ivLogoTopV2ErrorFeedback;
                                                                            ImageView _ivLogoTopV2ErrorFeedback = null;
                                                                            _ivLogoTopV2ErrorFeedback = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (_ivLogoTopV2ErrorFeedback != null) {
                                                                                id = com.telrofen.welcome_sdk.AppResources.id.ivOvalFaceFrame;
                                                                                ImageView _ivOvalFaceFrame = null;
                                                                                _ivOvalFaceFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (_ivOvalFaceFrame != null) {
                                                                                    id = com.telrofen.welcome_sdk.AppResources.id.ivOvalFaceFrameDarkOverlay;
                                                                                    ImageView _ivOvalFaceFrameDarkOverlay = null;
                                                                                    _ivOvalFaceFrameDarkOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (_ivOvalFaceFrameDarkOverlay != null) {
                                                                                        id = com.telrofen.welcome_sdk.AppResources.id.ivSelfieLogoTop;
                                                                                        ImageView _ivSelfieLogoTop = null;
                                                                                        _ivSelfieLogoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (_ivSelfieLogoTop != null) {
                                                                                            id = com.telrofen.welcome_sdk.AppResources.id.ivSuccessCameraOutline;
                                                                                            ImageView _ivSuccessCameraOutline = null;
                                                                                            _ivSuccessCameraOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (_ivSuccessCameraOutline != null) {
                                                                                                id = com.telrofen.welcome_sdk.AppResources.id.ivTitleIcon;
                                                                                                ImageView _ivTitleIcon = null;
                                                                                                _ivTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (_ivTitleIcon != null) {
                                                                                                    // The badge is looked up as a plain View and then
                                                                                                    // wrapped. Only its presence is checked here;
                                                                                                    // building its inner views is left to
                                                                                                    // VerifiedBadgeBinding.bind.
                                                                                                    id = com.telrofen.welcome_sdk.AppResources.id.ivVerifiedByIncode;
                                                                                                    View _ivVerifiedBadge = null;
                                                                                                    _ivVerifiedBadge = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (_ivVerifiedBadge != null) {
                                                                                                        // Built before the error-feedback badge is looked
                                                                                                        // up. If that second badge is missing, this first
                                                                                                        // binding is simply dropped when the exception is
                                                                                                        // thrown.
                                                                                                        VerifiedBadgeBinding _ivVerifiedBadge_binding = VerifiedBadgeBinding.bind(_ivVerifiedBadge);
                                                                                                        id = com.telrofen.welcome_sdk.AppResources.id.ivVerifiedByIncodeErrorFeedback;
                                                                                                        View _ivVerifiedBadgeErrorFeedback = null;
                                                                                                        _ivVerifiedBadgeErrorFeedback = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (_ivVerifiedBadgeErrorFeedback != null) {
                                                                                                            VerifiedBadgeBinding _ivVerifiedBadgeErrorFeedback_binding = VerifiedBadgeBinding.bind(_ivVerifiedBadgeErrorFeedback);
                                                                                                            id = com.telrofen.welcome_sdk.AppResources.id.manualCaptureInstructions;
                                                                                                            IncodeTextView _manualCaptureInstructions = null;
                                                                                                            _manualCaptureInstructions = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (_manualCaptureInstructions != null) {
                                                                                                                id = com.telrofen.welcome_sdk.AppResources.id.onboard_sdk_guideline;
                                                                                                                Guideline _onboard_sdk_guideline = null;
                                                                                                                _onboard_sdk_guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (_onboard_sdk_guideline != null) {
                                                                                                                    // Like the detecting outline, the progress bar is
                                                                                                                    // optional: its result is kept even when null, and
                                                                                                                    // id moves straight on to the animation view.
                                                                                                                    id = com.telrofen.welcome_sdk.AppResources.id.progressBar;
                                                                                                                    ProgressBar _progressBar = null;
                                                                                                                    _progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    id = com.telrofen.welcome_sdk.AppResources.id.tutorialAnimationView;
                                                                                                                    IncodeLottieAnimationView _tutorialAnimationView = null;
                                                                                                                    _tutorialAnimationView = (IncodeLottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (_tutorialAnimationView != null) {
                                                                                                                        id = com.telrofen.welcome_sdk.AppResources.id.tvAttemptsRemaining;
                                                                                                                        IncodeTextView _tvAttemptsRemaining = null;
                                                                                                                        _tvAttemptsRemaining = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (_tvAttemptsRemaining != null) {
                                                                                                                            id = com.telrofen.welcome_sdk.AppResources.id.tvCustom;
                                                                                                                            IncodeTextView _tvCustom = null;
                                                                                                                            _tvCustom = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (_tvCustom != null) {
                                                                                                                                id = com.telrofen.welcome_sdk.AppResources.id.tvFeedback;
                                                                                                                                IncodeTextView _tvFeedback = null;
                                                                                                                                _tvFeedback = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (_tvFeedback != null) {
                                                                                                                                    id = com.telrofen.welcome_sdk.AppResources.id.tvScanFailedHint;
                                                                                                                                    IncodeTextView _tvScanFailedHint = null;
                                                                                                                                    _tvScanFailedHint = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (_tvScanFailedHint != null) {
                                                                                                                                        id = com.telrofen.welcome_sdk.AppResources.id.tvScanFailedTitle;
                                                                                                                                        IncodeTextView _tvScanFailedTitle = null;
                                                                                                                                        _tvScanFailedTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (_tvScanFailedTitle != null) {
                                                                                                                                            id = com.telrofen.welcome_sdk.AppResources.id.txtSpoofWarning;
                                                                                                                                            IncodeTextView _txtSpoofWarning = null;
                                                                                                                                            _txtSpoofWarning = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (_txtSpoofWarning != null) {
                                                                                                                                                // Arguments are positional and many share ImageView
                                                                                                                                                // or IncodeTextView, so their order must match the
                                                                                                                                                // constructor exactly. _cameraLayout appears twice,
                                                                                                                                                // as rootView and as cameraLayout. The tv-prefixed
                                                                                                                                                // locals land in fields named customView,
                                                                                                                                                // feedbackView, scanFailedHintView and
                                                                                                                                                // attemptsRemainingView. Swapping two ImageView
                                                                                                                                                // arguments would compile and silently bind the
                                                                                                                                                // wrong outline.
                                                                                                                                                SelfieCircleCameraBinding binding = new SelfieCircleCameraBinding(_cameraLayout, 
                                                                                                                                                        _bgSpoofWarning, _bottomContainer, _btnShutter, 
                                                                                                                                                        _btnTryAgain, _buttonContainer, _cameraLayout, _cameraLidBackground, 
                                                                                                                                                        _cameraLidText, _cameraPreview, _circleMainAnchor, 
                                                                                                                                                        _circularCameraOverlay, _tvCustom, _errorFeedbackView, _errorFeedbackViewContent, 
                                                                                                                                                        _tvFeedback, _ivBaseGrayCircleCameraOutline, _ivDetectingCameraOutline, _ivFailCameraOutline, 
                                                                                                                                                        _ivGetReadyCameraOutline, _ivGrayCircleCameraOutline, _ivLogoTopV2, _ivLogoTopV2ErrorFeedback, 
                                                                                                                                                        _ivOvalFaceFrame, _ivOvalFaceFrameDarkOverlay, _ivSelfieLogoTop, _ivSuccessCameraOutline, _ivTitleIcon, 
                                                                                                                                                        _ivVerifiedBadge_binding, _ivVerifiedBadgeErrorFeedback_binding, _manualCaptureInstructions, _onboard_sdk_guideline, _progressBar, 
                                                                                                                                                        _tvScanFailedHint, _tvScanFailedTitle, _tutorialAnimationView, _txtSpoofWarning, 
                                                                                                                                                        _tvAttemptsRemaining);
                                                                                                                                                return binding;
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
                }
            }
        }
        // Reached only on failure. The id left by the last required lookup is turned into its full
        // resource name. Each unchecked lookup is followed by another assignment to id, so neither
        // optional view can appear in this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootView, which is also the object held in cameraLayout.
        return getRootLayout();
    }

    /**
     * Only bind calls this, and it only stores the references it is given. The parameters marked
     * nullable are exactly the detecting outline and the progress bar, whose lookups bind does not
     * check.
     */
    private SelfieCircleCameraBinding(@NonNull final ConstraintLayout rootView, 
                                      @NonNull final LinearLayout bgSpoofWarning, 
                                      @NonNull final LinearLayout bottomContainer, 
                                      @NonNull final ImageButton btnShutter, 
                                      @NonNull final IncodeButton btnTryAgain, 
                                      @NonNull final ConstraintLayout buttonContainer, 
                                      @NonNull final ConstraintLayout cameraLayout, 
                                      @NonNull final View cameraLidBackground, 
                                      @NonNull final IncodeTextView cameraLidText, 
                                      @NonNull final FrameLayout cameraPreview, 
                                      @NonNull final ImageView circleMainAnchor, 
                                      @NonNull final OverlayWithHoleImageView circularCameraOverlay, 
                                      @NonNull final IncodeTextView customView, 
                                      @NonNull final ConstraintLayout errorFeedbackView, 
                                      @NonNull final ConstraintLayout errorFeedbackViewContent, 
                                      @NonNull final IncodeTextView feedbackView, 
                                      @NonNull final ImageView baseGrayCircleCameraOutline, 
                                      @Nullable final ImageView detectingCameraOutline, 
                                      @NonNull final ImageView failCameraOutline, 
                                      @NonNull final ImageView getReadyCameraOutline, 
                                      @NonNull final ImageView grayCircleCameraOutline, 
                                      @NonNull final ImageView logoTopV2, 
                                      @NonNull final ImageView logoTopV2ErrorFeedback, 
                                      @NonNull final ImageView ovalFaceFrame, 
                                      @NonNull final ImageView ovalFaceFrameDarkOverlay, 
                                      @NonNull final ImageView selfieLogoTop, 
                                      @NonNull final ImageView successCameraOutline, 
                                      @NonNull final ImageView titleIcon, 
                                      @NonNull final VerifiedBadgeBinding verifiedBadgeBinding, 
                                      @NonNull final VerifiedBadgeBinding verifiedBadgeErrorFeedbackBinding, 
                                      @NonNull final IncodeTextView manualCaptureInstructions, 
                                      @NonNull final Guideline onboardGuideline, 
                                      @Nullable final ProgressBar progressBar, 
                                      @NonNull final IncodeTextView scanFailedHintView, 
                                      @NonNull final IncodeTextView scanFailedTitleView, 
                                      @NonNull final IncodeLottieAnimationView tutorialAnimationView, 
                                      @NonNull final IncodeTextView txtSpoofWarning, 
                                      @NonNull final IncodeTextView attemptsRemainingView) {
        this.rootView = rootView;
        this.bgSpoofWarning = bgSpoofWarning;
        this.bottomContainer = bottomContainer;
        this.btnShutter = btnShutter;
        this.btnTryAgain = btnTryAgain;
        this.buttonContainer = buttonContainer;
        this.cameraLayout = cameraLayout;
        this.cameraLidBackground = cameraLidBackground;
        this.cameraLidText = cameraLidText;
        this.cameraPreview = cameraPreview;
        this.circleMainAnchor = circleMainAnchor;
        this.circularCameraOverlay = circularCameraOverlay;
        this.customView = customView;
        this.errorFeedbackView = errorFeedbackView;
        this.errorFeedbackViewContent = errorFeedbackViewContent;
        this.feedbackView = feedbackView;
        this.baseGrayCircleCameraOutline = baseGrayCircleCameraOutline;
        this.detectingCameraOutline = detectingCameraOutline;
        this.failCameraOutline = failCameraOutline;
        this.getReadyCameraOutline = getReadyCameraOutline;
        this.grayCircleCameraOutline = grayCircleCameraOutline;
        this.logoTopV2 = logoTopV2;
        this.logoTopV2ErrorFeedback = logoTopV2ErrorFeedback;
        this.ovalFaceFrame = ovalFaceFrame;
        this.ovalFaceFrameDarkOverlay = ovalFaceFrameDarkOverlay;
        this.selfieLogoTop = selfieLogoTop;
        this.successCameraOutline = successCameraOutline;
        this.titleIcon = titleIcon;
        this.verifiedBadgeBinding = verifiedBadgeBinding;
        this.verifiedBadgeErrorFeedbackBinding = verifiedBadgeErrorFeedbackBinding;
        this.manualCaptureInstructions = manualCaptureInstructions;
        this.onboardGuideline = onboardGuideline;
        // May store null when the layout has no progress bar.
        this.progressBar = progressBar;
        this.scanFailedHintView = scanFailedHintView;
        this.scanFailedTitleView = scanFailedTitleView;
        this.tutorialAnimationView = tutorialAnimationView;
        this.txtSpoofWarning = txtSpoofWarning;
        this.attemptsRemainingView = attemptsRemainingView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    private static SelfieCircleCameraBinding inflateLayout(@NonNull final LayoutInflater inflater) {
        // Detached inflation: the root is not added to any parent, and its layout params take
        // effect only once the caller attaches it.
        final View root = inflater.inflate(com.telrofen.welcome_sdk.AppResources.layout.onboard_sdk_activity_selfie_circle_camera, null, false);
        return bind(root);
    }
}
