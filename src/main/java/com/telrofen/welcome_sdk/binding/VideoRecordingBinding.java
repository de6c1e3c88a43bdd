/*
 * Wraps one inflated onboard_sdk_fragment_video_recording view tree and keeps a typed reference to
 * each required child view, so screen code can reach those views without repeated id lookups. The
 * static inflate method builds the tree without attaching it to a parent and passes its root to
 * bind. bind is the only caller of the private constructor. It looks up each child in a fixed
 * order, and at the first id it cannot find it throws a NullPointerException that names that id;
 * otherwise it passes every view to the constructor, which only stores them. The public fields are
 * final, so they keep pointing to the views found at bind time, and getRoot returns the same root
 * view that bind received.
 */
package com.telrofen.welcome_sdk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.telrofen.welcome_sdk.AppResources;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;
import com.telrofen.welcome_sdk.commons.ui.WaveformAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeImageView;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * The constructor and bind are both private, so code outside this class can only get an instance
 * through inflate. Each instance belongs to exactly one inflated tree; inflating again produces a
 * separate binding with separate views.
 */
public final class VideoRecordingBinding implements ViewBinding {
  /**
   * Holds the root that bind received, cast to ConstraintLayout. bind casts the same root again
   * for rootLayout, so this field and rootLayout always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null: bind constructs the binding only after every lookup
   * has succeeded, so callers can use these views without null checks.
   */
  @NonNull
  public final IncodeButton btnAllowAudioPermission;

  @NonNull
  public final IncodeButton btnAudioPermissionQuitProcess;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final IncodeButton btnContinue;

  @NonNull
  public final IncodeButton btnSecondaryContinue;

  @NonNull
  public final OverlayWithHoleImageView cameraOverlay;

  /**
   * Unlike the public views, this field is private and not final, so callers cannot reach this
   * view through the binding; within this class it is only assigned by the constructor. Its layout
   * id is camera_preview rather than a name matching the field.
   */
  @NonNull
  private FrameLayout cameraPreview;

  @NonNull
  public final ImageView circleMainAnchor;

  @NonNull
  public final LinearLayout containerFeedbackIdBackCamera;

  /**
   * A ConstraintLayout Group. Setting its visibility applies that visibility to every view it
   * references, so one call shows or hides several views at once.
   */
  @NonNull
  public final Group groupAudioPermission;

  /**
   * Also a Group, with the same rule: its visibility drives the visibility of each view it
   * references in the layout.
   */
  @NonNull
  public final Group groupScreenRecordingPermission;

  /**
   * This field is private, but bind still requires the view. If its id is absent from the layout,
   * binding fails just as it would for a public view. The same holds for the other private view
   * fields.
   */
  @NonNull
  private IncodeImageView idFaceCapture;

  @NonNull
  private ImageView imgAudioPermissionTutorial;

  @NonNull
  private ImageView imgAudioPermissionWarning;

  @NonNull
  private ImageView imgScreenRecordingPermissionTutorial;

  @NonNull
  public final ImageView ivBaseGrayCircleCameraOutline;

  @NonNull
  public final ImageView ivBlurFrame;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivCameraSwitchOverlay;

  @NonNull
  public final ImageView ivDashedCircleCameraOutline;

  @NonNull
  public final ImageView ivFailCircleCameraOutline;

  @NonNull
  public final ImageView ivFailContinueCircleCameraOutline;

  @NonNull
  public final IncodeImageView ivFeedbackIcon;

  @NonNull
  public final ImageView ivGrayCircleCameraOutline;

  @NonNull
  public final ImageView ivSuccessCameraOutline;

  /**
   * Bound from the layout id iv_tap_to_answer_result; the field name is the camel-case form of
   * that id.
   */
  @NonNull
  public final IncodeImageView ivTapToAnswerResult;

  @NonNull
  public final ImageView ivVSLogoTop;

  @NonNull
  private IncodeImageView ivVoiceConsentFaceMatchError;

  @NonNull
  private LinearLayout layoutFeedbackTop;

  @NonNull
  public final FrameLayout layoutFeedbackTopLenses;

  @NonNull
  public final FrameLayout layoutFeedbackTopMask;

  @NonNull
  public final ConstraintLayout layoutTapToAnswer;

  @NonNull
  public final LinearLayout layoutTapToAnswerProcessing;

  @NonNull
  public final LinearLayout layoutTapToAnswerResult;

  @NonNull
  public final LinearLayout layoutVoiceConsentFaceMatchError;

  @NonNull
  public final LinearLayout layoutVoiceConsentFaceRecognition;

  @NonNull
  public final LinearLayout layoutWaveform;

  /**
   * Bound from the layout id onboard_sdk_guideline2, not from an id matching the field name. A
   * Guideline only positions other views through constraints and draws nothing itself.
   */
  @NonNull
  private Guideline onboardGuideline;

  @NonNull
  public final ImageView passportOverlay;

  @NonNull
  public final ImageView placeholderFace;

  @NonNull
  public final ImageView placeholderId;

  @NonNull
  public final ImageView placeholderPassport;

  /**
   * Private like cameraPreview. The selfie and ID-scan progress bars below have public fields of
   * their own.
   */
  @NonNull
  private ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarIdScanBackCamera;

  @NonNull
  public final ProgressBar progressBarIdScanFrontCamera;

  /**
   * bind does not look this up; it is the root view itself, cast to ConstraintLayout. It is the
   * same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar selfieProgressBar;

  /**
   * A nested binding, not a plain view. bind finds the view with id speechToTextInstructions and
   * hands it to TextToSpeechFailureBinding.bind, so the children of that part of the layout are
   * reached through this object.
   */
  @NonNull
  public final TextToSpeechFailureBinding speechToTextInstructions;

  @NonNull
  public final ConstraintLayout tapToAnswerContent;

  @NonNull
  private IncodeTextView tvAudioPermissionTitle;

  @NonNull
  public final IncodeTextView tvCameraSwitchTitle;

  @NonNull
  public final IncodeTextView tvCustom;

  @NonNull
  public final IncodeTextView tvFeedbackBottom;

  @NonNull
  public final IncodeTextView tvFeedbackCenter;

  @NonNull
  public final IncodeTextView tvFeedbackIdBackCamera;

  @NonNull
  public final IncodeTextView tvFeedbackIdFrontCamera;

  @NonNull
  public final IncodeTextView tvFeedbackTopLenses;

  @NonNull
  public final IncodeTextView tvFeedbackTopMask;

  @NonNull
  private IncodeTextView tvRecording;

  @NonNull
  public final IncodeTextView tvScreenRecordingPermissionSubtitle;

  @NonNull
  private IncodeTextView tvScreenRecordingPermissionTitle;

  @NonNull
  public final IncodeTextView tvSpeechInstructions;

  /**
   * Bound from the layout id tv_tap_to_answer_result.
   */
  @NonNull
  public final IncodeTextView tvTapToAnswerResult;

  @NonNull
  private IncodeTextView tvVoiceConsentFaceMatchErrorDescription;

  @NonNull
  public final IncodeTextView tvVoiceConsentFaceScanInstructions;

  @NonNull
  public final WaveformAnimationView waveformAnimation;

  /**
   * Stores its arguments with no checks; non-null values are guaranteed only because bind runs
   * every lookup first. Many parameters share a type (ImageView, IncodeTextView, LinearLayout), so
   * two swapped arguments in the call from bind would still compile but would bind the wrong
   * views. Any change to this parameter list must be matched in that call.
   */
  private VideoRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncodeButton btnAllowAudioPermission,
      @NonNull IncodeButton btnAudioPermissionQuitProcess, @NonNull ImageView btnClose,
      @NonNull IncodeButton btnContinue, @NonNull IncodeButton btnSecondaryContinue,
      @NonNull OverlayWithHoleImageView cameraOverlay, @NonNull FrameLayout cameraPreview,
      @NonNull ImageView circleMainAnchor, @NonNull LinearLayout containerFeedbackIdBackCamera,
      @NonNull Group groupAudioPermission, @NonNull Group groupScreenRecordingPermission,
      @NonNull IncodeImageView idFaceCapture, @NonNull ImageView imgAudioPermissionTutorial,
      @NonNull ImageView imgAudioPermissionWarning,
      @NonNull ImageView imgScreenRecordingPermissionTutorial,
      @NonNull ImageView ivBaseGrayCircleCameraOutline, @NonNull ImageView ivBlurFrame,
      @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivCameraSwitchOverlay,
      @NonNull ImageView ivDashedCircleCameraOutline, @NonNull ImageView ivFailCircleCameraOutline,
      @NonNull ImageView ivFailContinueCircleCameraOutline,
      @NonNull IncodeImageView ivFeedbackIcon, @NonNull ImageView ivGrayCircleCameraOutline,
      @NonNull ImageView ivSuccessCameraOutline,
      @NonNull IncodeImageView ivTapToAnswerResult, @NonNull ImageView ivVSLogoTop,
      @NonNull IncodeImageView ivVoiceConsentFaceMatchError,
      @NonNull LinearLayout layoutFeedbackTop, @NonNull FrameLayout layoutFeedbackTopLenses,
      @NonNull FrameLayout layoutFeedbackTopMask, @NonNull ConstraintLayout layoutTapToAnswer,
      @NonNull LinearLayout layoutTapToAnswerProcessing,
      @NonNull LinearLayout layoutTapToAnswerResult,
      @NonNull LinearLayout layoutVoiceConsentFaceMatchError,
      @NonNull LinearLayout layoutVoiceConsentFaceRecognition,
      @NonNull LinearLayout layoutWaveform, @NonNull Guideline onboardGuideline,
      @NonNull ImageView passportOverlay, @NonNull ImageView placeholderFace,
      @NonNull ImageView placeholderId, @NonNull ImageView placeholderPassport,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarIdScanBackCamera,
      @NonNull ProgressBar progressBarIdScanFrontCamera,
      @NonNull ConstraintLayout rootLayout, @NonNull ProgressBar selfieProgressBar,
      @NonNull TextToSpeechFailureBinding speechToTextInstructions,
      @NonNull ConstraintLayout tapToAnswerContent,
      @NonNull IncodeTextView tvAudioPermissionTitle,
      @NonNull IncodeTextView tvCameraSwitchTitle, @NonNull IncodeTextView tvCustom,
      @NonNull IncodeTextView tvFeedbackBottom, @NonNull IncodeTextView tvFeedbackCenter,
      @NonNull IncodeTextView tvFeedbackIdBackCamera,
      @NonNull IncodeTextView tvFeedbackIdFrontCamera,
      @NonNull IncodeTextView tvFeedbackTopLenses,
      @NonNull IncodeTextView tvFeedbackTopMask,
      @NonNull IncodeTextView tvRecording,
      @NonNull IncodeTextView tvScreenRecordingPermissionSubtitle,
      @NonNull IncodeTextView tvScreenRecordingPermissionTitle,
      @NonNull IncodeTextView tvSpeechInstructions,
      @NonNull IncodeTextView tvTapToAnswerResult,
      @NonNull IncodeTextView tvVoiceConsentFaceMatchErrorDescription,
      @NonNull IncodeTextView tvVoiceConsentFaceScanInstructions,
      @NonNull WaveformAnimationView waveformAnimation) {
    // In the call from bind, this argument and rootLayout are the same cast root view.
    this.rootView = rootView;
    this.btnAllowAudioPermission = btnAllowAudioPermission;
    this.btnAudioPermissionQuitProcess = btnAudioPermissionQuitProcess;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnSecondaryContinue = btnSecondaryContinue;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
    this.circleMainAnchor = circleMainAnchor;
    this.containerFeedbackIdBackCamera = containerFeedbackIdBackCamera;
    this.groupAudioPermission = groupAudioPermission;
    this.groupScreenRecordingPermission = groupScreenRecordingPermission;
    this.idFaceCapture = idFaceCapture;
    this.imgAudioPermissionTutorial = imgAudioPermissionTutorial;
    this.imgAudioPermissionWarning = imgAudioPermissionWarning;
    this.imgScreenRecordingPermissionTutorial = imgScreenRecordingPermissionTutorial;
    this.ivBaseGrayCircleCameraOutline = ivBaseGrayCircleCameraOutline;
    this.ivBlurFrame = ivBlurFrame;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivCameraSwitchOverlay = ivCameraSwitchOverlay;
    this.ivDashedCircleCameraOutline = ivDashedCircleCameraOutline;
    this.ivFailCircleCameraOutline = ivFailCircleCameraOutline;
    this.ivFailContinueCircleCameraOutline = ivFailContinueCircleCameraOutline;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.ivGrayCircleCameraOutline = ivGrayCircleCameraOutline;
    this.ivSuccessCameraOutline = ivSuccessCameraOutline;
    this.ivTapToAnswerResult = ivTapToAnswerResult;
    this.ivVSLogoTop = ivVSLogoTop;
    this.ivVoiceConsentFaceMatchError = ivVoiceConsentFaceMatchError;
    this.layoutFeedbackTop = layoutFeedbackTop;
    this.layoutFeedbackTopLenses = layoutFeedbackTopLenses;
    this.layoutFeedbackTopMask = layoutFeedbackTopMask;
    this.layoutTapToAnswer = layoutTapToAnswer;
    this.layoutTapToAnswerProcessing = layoutTapToAnswerProcessing;
    this.layoutTapToAnswerResult = layoutTapToAnswerResult;
    this.layoutVoiceConsentFaceMatchError = layoutVoiceConsentFaceMatchError;
    this.layoutVoiceConsentFaceRecognition = layoutVoiceConsentFaceRecognition;
    this.layoutWaveform = layoutWaveform;
    this.onboardGuideline = onboardGuideline;
    this.passportOverlay = passportOverlay;
    this.placeholderFace = placeholderFace;
    this.placeholderId = placeholderId;
    this.placeholderPassport = placeholderPassport;
    this.progressBar = progressBar;
    this.progressBarIdScanBackCamera = progressBarIdScanBackCamera;
    this.progressBarIdScanFrontCamera = progressBarIdScanFrontCamera;
    this.rootLayout = rootLayout;
    this.selfieProgressBar = selfieProgressBar;
    // Stores the nested binding that bind built, not the raw view found by id.
    this.speechToTextInstructions = speechToTextInstructions;
    this.tapToAnswerContent = tapToAnswerContent;
    this.tvAudioPermissionTitle = tvAudioPermissionTitle;
    this.tvCameraSwitchTitle = tvCameraSwitchTitle;
    this.tvCustom = tvCustom;
    this.tvFeedbackBottom = tvFeedbackBottom;
    this.tvFeedbackCenter = tvFeedbackCenter;
    this.tvFeedbackIdBackCamera = tvFeedbackIdBackCamera;
    this.tvFeedbackIdFrontCamera = tvFeedbackIdFrontCamera;
    this.tvFeedbackTopLenses = tvFeedbackTopLenses;
    this.tvFeedbackTopMask = tvFeedbackTopMask;
    this.tvRecording = tvRecording;
    this.tvScreenRecordingPermissionSubtitle = tvScreenRecordingPermissionSubtitle;
    this.tvScreenRecordingPermissionTitle = tvScreenRecordingPermissionTitle;
    this.tvSpeechInstructions = tvSpeechInstructions;
    this.tvTapToAnswerResult = tvTapToAnswerResult;
    this.tvVoiceConsentFaceMatchErrorDescription = tvVoiceConsentFaceMatchErrorDescription;
    this.tvVoiceConsentFaceScanInstructions = tvVoiceConsentFaceScanInstructions;
    this.waveformAnimation = waveformAnimation;
  }

  /**
   * Returns the root with its ConstraintLayout type. getRoot uses it and widens the result to
   * View, as the ViewBinding interface requires.
   */
  @NonNull
  private ConstraintLayout getRootLayoutView() {
    return rootView;
  }

  /**
   * Returns the view that was passed to bind, which is the root of the inflated layout. The caller
   * attaches or returns this view as its content; the binding never adds it to a parent itself.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return getRootLayoutView();
  }

  /**
   * The only public way to create a binding. parent may be null; when it is given, LayoutInflater
   * uses it only to build layout parameters for the root. Because attachToRoot is false, the tree
   * is never added to parent, so the caller must attach getRoot() itself. With a null parent, the
   * root's layout_ attributes from the XML are not turned into layout parameters.
   */
  @NonNull
  public static VideoRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Any missing required view makes bind throw here, so inflate either returns a fully populated
    // binding or throws a NullPointerException.
    return bind(inflater.inflate(AppResources.layout.onboard_sdk_fragment_video_recording, parent, false));
  }

  /**
   * rootView is expected to be the root of the video recording layout and a ConstraintLayout.
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself. Each
   * result is cast to its field type, so a view that has the right id but a different class throws
   * ClassCastException at that cast, not the missing-view exception at the end.
   */
  @NonNull
  private static VideoRecordingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, id holds its resource id.
    int id;
    // Labelled block: every break jumps past the return straight to the lookup of the resource
    // name. The only normal way out of the block is the return, so reaching the code after the
    // block always means one lookup returned null.
    missingId: {
      // Each step assigns id before it searches, so after a break, id still names the view that
      // failed. For example, if btnClose is absent, the first two lookups succeed, id is
      // AppResources.id.btnClose when the break runs, and the message names btnClose. The lookups
      // after the failed one never run, so only the first missing view is reported.
      id = AppResources.id.btnAllowAudioPermission;
      IncodeButton btnAllowAudioPermission = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAudioPermission == null) {
        break missingId;
      }

      id = AppResources.id.btnAudioPermissionQuitProcess;
      IncodeButton btnAudioPermissionQuitProcess = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAudioPermissionQuitProcess == null) {
        break missingId;
      }

      id = AppResources.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.btnContinue;
      IncodeButton btnContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = AppResources.id.btnSecondaryContinue;
      IncodeButton btnSecondaryContinue = (IncodeButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryContinue == null) {
        break missingId;
      }

      id = AppResources.id.cameraOverlay;
      OverlayWithHoleImageView cameraOverlay = (OverlayWithHoleImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      // The id camera_preview differs from the field name cameraPreview. Renaming the id in the
      // layout requires changing it here, not in the constructor.
      id = AppResources.id.camera_preview;
      FrameLayout cameraPreview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = AppResources.id.circleMainAnchor;
      ImageView circleMainAnchor = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (circleMainAnchor == null) {
        break missingId;
      }

      id = AppResources.id.containerFeedbackIdBackCamera;
      LinearLayout containerFeedbackIdBackCamera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFeedbackIdBackCamera == null) {
        break missingId;
      }

      // Groups are found like ordinary views because each one is a child of the root in the
      // layout, so a missing Group fails binding in the same way.
      id = AppResources.id.groupAudioPermission;
      Group groupAudioPermission = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupAudioPermission == null) {
        break missingId;
      }

      id = AppResources.id.groupScreenRecordingPermission;
      Group groupScreenRecordingPermission = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupScreenRecordingPermission == null) {
        break missingId;
      }

      id = AppResources.id.idFaceCapture;
      IncodeImageView idFaceCapture = (IncodeImageView) ViewBindings.findChildViewById(rootView, id);
      if (idFaceCapture == null) {
        break missingId;
      }

      id = AppResources.id.imgAudioPermissionTutorial;
      ImageView imgAudioPermissionTutorial = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAudioPermissionTutorial == null) {
        break missingId;
      }

      id = AppResources.id.imgAudioPermissionWarning;
      ImageView imgAudioPermissionWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAudioPermissionWarning == null) {
        break missingId;
      }

      id = AppResources.id.imgScreenRecordingPermissionTutorial;
      ImageView imgScreenRecordingPermissionTutorial = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgScreenRecordingPermissionTutorial == null) {
        break missingId;
      }

      id = AppResources.id.ivBaseGrayCircleCameraOutline;
      ImageView ivBaseGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBaseGrayCircleCameraOutline == null) {
        break missingId;
      }

      id = AppResources.id.ivBlurFrame;
      ImageView ivBlurFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlurFrame == null) {
        break missingId;
      }

      id = AppResources.id.ivCameraSwitch;
      ImageView ivCameraSwitch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = AppResources.id.ivCameraSwitchOverlay;
      ImageView ivCameraSwitchOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitchOverlay == null) {
        break missingId;
      }

      id = AppResources.id.ivDashedCircleCameraOutline;
      ImageView ivDashedCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDashedCircleCameraOutline == null) {
        break missingId;
      }

      id = AppResources.id.ivFailCircleCameraOutline;
      ImageView ivFailCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFailCircleCameraOutline == null) {
        break missingId;
      }

      id = AppResources.id.ivFailContinueCircleCameraOutline;
      ImageView ivFailContinueCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFailContinueCircleCameraOutline == null) {
        break missingId;
      }

      id = AppResources.id.ivFeedbackIcon;
      IncodeImageView ivFeedbackIcon = (IncodeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackIcon == null) {
        break missingId;
      }

      id = AppResources.id.ivGrayCircleCameraOutline;
      ImageView ivGrayCircleCameraOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGrayCircleCameraOutline == null) {
        break missingId;
      }

      id = AppResources.id.ivSuccessCameraOutline;
      ImageView ivSuccessCameraOutline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessCameraOutline == null) {
        break missingId;
      }

      // Looked up by iv_tap_to_answer_result; the resulting view goes into the ivTapToAnswerResult
      // field.
      id = AppResources.id.iv_tap_to_answer_result;
      IncodeImageView ivTapToAnswerResult = (IncodeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTapToAnswerResult == null) {
        break missingId;
      }

      id = AppResources.id.ivVSLogoTop;
      ImageView ivVSLogoTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVSLogoTop == null) {
        break missingId;
      }

      id = AppResources.id.ivVoiceConsentFaceMatchError;
      IncodeImageView ivVoiceConsentFaceMatchError = (IncodeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceConsentFaceMatchError == null) {
        break missingId;
      }

      id = AppResources.id.layoutFeedbackTop;
      LinearLayout layoutFeedbackTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackTop == null) {
        break missingId;
      }

      id = AppResources.id.layoutFeedbackTopLenses;
      FrameLayout layoutFeedbackTopLenses = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackTopLenses == null) {
        break missingId;
      }

      id = AppResources.id.layoutFeedbackTopMask;
      FrameLayout layoutFeedbackTopMask = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedbackTopMask == null) {
        break missingId;
      }

      id = AppResources.id.layoutTapToAnswer;
      ConstraintLayout layoutTapToAnswer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTapToAnswer == null) {
        break missingId;
      }

      id = AppResources.id.layoutTapToAnswerProcessing;
      LinearLayout layoutTapToAnswerProcessing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTapToAnswerProcessing == null) {
        break missingId;
      }

      id = AppResources.id.layoutTapToAnswerResult;
      LinearLayout layoutTapToAnswerResult = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTapToAnswerResult == null) {
        break missingId;
      }

      id = AppResources.id.layoutVoiceConsentFaceMatchError;
      LinearLayout layoutVoiceConsentFaceMatchError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceConsentFaceMatchError == null) {
        break missingId;
      }

      id = AppResources.id.layoutVoiceConsentFaceRecognition;
      LinearLayout layoutVoiceConsentFaceRecognition = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceConsentFaceRecognition == null) {
        break missingId;
      }

      id = AppResources.id.layoutWaveform;
      LinearLayout layoutWaveform = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutWaveform == null) {
        break missingId;
      }

      // Looked up by onboard_sdk_guideline2 and stored as onboardGuideline. A missing guideline
      // fails binding even though it draws nothing.
      id = AppResources.id.onboard_sdk_guideline2;
      Guideline onboardGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardGuideline == null) {
        break missingId;
      }

      id = AppResources.id.passportOverlay;
      ImageView passportOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (passportOverlay == null) {
        break missingId;
      }

      id = AppResources.id.placeholderFace;
      ImageView placeholderFace = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderFace == null) {
        break missingId;
      }

      id = AppResources.id.placeholderId;
      ImageView placeholderId = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderId == null) {
        break missingId;
      }

      id = AppResources.id.placeholderPassport;
      ImageView placeholderPassport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderPassport == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.progressBarIdScanBackCamera;
      ProgressBar progressBarIdScanBackCamera = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarIdScanBackCamera == null) {
        break missingId;
      }

      id = AppResources.id.progressBarIdScanFrontCamera;
      ProgressBar progressBarIdScanFrontCamera = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarIdScanFrontCamera == null) {
        break missingId;
      }

      // Nothing is looked up and id is not updated, because this is the root itself. If the root
      // is not a ConstraintLayout, this cast throws ClassCastException here, after all the lookups
      // above have already succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = AppResources.id.selfieProgressBar;
      ProgressBar selfieProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (selfieProgressBar == null) {
        break missingId;
      }

      // Fetched as a plain View, because this view is handed to another binding class rather than
      // stored directly.
      id = AppResources.id.speechToTextInstructions;
      View speechToTextInstructions = ViewBindings.findChildViewById(rootView, id);
      if (speechToTextInstructions == null) {
        break missingId;
      }
      // Runs in sequence with the lookups, so anything TextToSpeechFailureBinding.bind throws
      // leaves bind before any later view is checked. Only the returned nested binding is kept;
      // the raw view is not stored.
      TextToSpeechFailureBinding binding_speechToTextInstructions = TextToSpeechFailureBinding.bind(speechToTextInstructions);

      id = AppResources.id.tapToAnswerContent;
      ConstraintLayout tapToAnswerContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tapToAnswerContent == null) {
        break missingId;
      }

      id = AppResources.id.tvAudioPermissionTitle;
      IncodeTextView tvAudioPermissionTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPermissionTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvCameraSwitchTitle;
      IncodeTextView tvCameraSwitchTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSwitchTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvCustom;
      IncodeTextView tvCustom = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = AppResources.id.tvFeedbackBottom;
      IncodeTextView tvFeedbackBottom = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackBottom == null) {
        break missingId;
      }

      id = AppResources.id.tvFeedbackCenter;
      IncodeTextView tvFeedbackCenter = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCenter == null) {
        break missingId;
      }

      id = AppResources.id.tvFeedbackIdBackCamera;
      IncodeTextView tvFeedbackIdBackCamera = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackIdBackCamera == null) {
        break missingId;
      }

      id = AppResources.id.tvFeedbackIdFrontCamera;
      IncodeTextView tvFeedbackIdFrontCamera = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackIdFrontCamera == null) {
        break missingId;
      }

      id = AppResources.id.tvFeedbackTopLenses;
      IncodeTextView tvFeedbackTopLenses = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTopLenses == null) {
        break missingId;
      }

      id = AppResources.id.tvFeedbackTopMask;
      IncodeTextView tvFeedbackTopMask = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTopMask == null) {
        break missingId;
      }

      id = AppResources.id.tvRecording;
      IncodeTextView tvRecording = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecording == null) {
        break missingId;
      }

      id = AppResources.id.tvScreenRecordingPermissionSubtitle;
      IncodeTextView tvScreenRecordingPermissionSubtitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRecordingPermissionSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.tvScreenRecordingPermissionTitle;
      IncodeTextView tvScreenRecordingPermissionTitle = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScreenRecordingPermissionTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvSpeechInstructions;
      IncodeTextView tvSpeechInstructions = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechInstructions == null) {
        break missingId;
      }

      // Looked up by tv_tap_to_answer_result; the resulting view goes into the tvTapToAnswerResult
      // field.
      id = AppResources.id.tv_tap_to_answer_result;
      IncodeTextView tvTapToAnswerResult = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTapToAnswerResult == null) {
        break missingId;
      }

      id = AppResources.id.tvVoiceConsentFaceMatchErrorDescription;
      IncodeTextView tvVoiceConsentFaceMatchErrorDescription = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceConsentFaceMatchErrorDescription == null) {
        break missingId;
      }

      id = AppResources.id.tvVoiceConsentFaceScanInstructions;
      IncodeTextView tvVoiceConsentFaceScanInstructions = (IncodeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceConsentFaceScanInstructions == null) {
        break missingId;
      }

      // The last lookup: once it succeeds, every required view has been found and the constructor
      // is called.
      id = AppResources.id.waveformAnimation;
      WaveformAnimationView waveformAnimation = (WaveformAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (waveformAnimation == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here; that cast already
      // succeeded for rootLayout, so rootView and rootLayout get the same object. The argument
      // order mirrors the constructor's parameters one for one.
      return new VideoRecordingBinding((ConstraintLayout) rootView, btnAllowAudioPermission,
          btnAudioPermissionQuitProcess, btnClose, btnContinue, btnSecondaryContinue, cameraOverlay,
          cameraPreview, circleMainAnchor, containerFeedbackIdBackCamera, groupAudioPermission,
          groupScreenRecordingPermission, idFaceCapture, imgAudioPermissionTutorial,
          imgAudioPermissionWarning, imgScreenRecordingPermissionTutorial,
          ivBaseGrayCircleCameraOutline, ivBlurFrame, ivCameraSwitch, ivCameraSwitchOverlay,
          ivDashedCircleCameraOutline, ivFailCircleCameraOutline,
          ivFailContinueCircleCameraOutline, ivFeedbackIcon, ivGrayCircleCameraOutline,
          ivSuccessCameraOutline, ivTapToAnswerResult, ivVSLogoTop, ivVoiceConsentFaceMatchError,
          layoutFeedbackTop, layoutFeedbackTopLenses, layoutFeedbackTopMask, layoutTapToAnswer,
          layoutTapToAnswerProcessing, layoutTapToAnswerResult, layoutVoiceConsentFaceMatchError,
          layoutVoiceConsentFaceRecognition, layoutWaveform, onboardGuideline, passportOverlay,
          placeholderFace, placeholderId, placeholderPassport, progressBar,
          progressBarIdScanBackCamera, progressBarIdScanFrontCamera, rootLayout,
          selfieProgressBar, binding_speechToTextInstructions, tapToAnswerContent, tvAudioPermissionTitle,
          tvCameraSwitchTitle, tvCustom, tvFeedbackBottom, tvFeedbackCenter, tvFeedbackIdBackCamera,
          tvFeedbackIdFrontCamera, tvFeedbackTopLenses, tvFeedbackTopMask, tvRecording,
          tvScreenRecordingPermissionSubtitle, tvScreenRecordingPermissionTitle,
          tvSpeechInstructions, tvTapToAnswerResult, tvVoiceConsentFaceMatchErrorDescription,
          tvVoiceConsentFaceScanInstructions, waveformAnimation);
    }
    // Runs only after a break, with id set to the view that failed. getResourceName turns the
    // numeric id into the package:type/entry form, so a missing btnClose produces a message ending
    // in :id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches whoever called inflate. No partial binding is returned, and the views
    // already found are not kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
