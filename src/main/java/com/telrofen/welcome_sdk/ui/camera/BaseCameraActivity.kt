/*
 * Gates camera setup behind a chain of permission steps: camera permission, then microphone when
 * audio streaming is active, then screen-capture consent, and only then onReadyToCreateCamera.
 * onStart, onRequestPermissionsResult and onActivityResult each re-enter the chain at the matching
 * step, so a flow resumes after a system dialog or a trip to settings. Flags record whether the
 * camera grant was already handled and whether a denial dialog must wait until fragments resume.
 * Subclasses supply onReadyToCreateCamera and may override the streaming and need-to-ask checks.
 */
package com.telrofen.welcome_sdk.ui.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.MediaProjectionUtility
import com.telrofen.welcome_sdk.modules.ScanModuleType
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryDialog

internal abstract class BaseCameraActivity constructor() : BaseActivity(), CameraContract.View {

    /**
     * Set when a camera denial arrives while finishing or after state was saved, because showing
     * the dialog then may fail; onResumeFragments shows it and clears the flag.
     */
    var pendingShowPermissionsMandatoryDialog = false
    /**
     * Keeps onCameraPermissionGranted from running again on each onStart once the grant was
     * handled.
     */
    var wasCameraPermissionAlreadyGranted = false
    /**
     * Marks that onSaveInstanceState ran, which defers the camera denial dialog.
     */
    var saveInstanceStateCalled = false

    /**
     * Read together with the Welcome instance's modules to decide whether audio and frames are
     * streamed.
     */
    var streamAudioEnabled: Boolean = false
    var streamFramesEnabled: Boolean = false

    override fun onStart() {
        super.onStart()

        if (isCameraPermissionGranted()) {
            if (!wasCameraPermissionAlreadyGranted) {
                onCameraPermissionGranted()
            }
            // Runs on each start with camera permission, so the audio and screen-capture steps are
            // checked again even when the grant was handled earlier.
            handleAudioState()

        } else {
            // The result comes back through onRequestPermissionsResult with REQ_PERMISSION_CAMERA.
            requestCameraPermission()
        }
    }

    override fun requestCameraPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            REQ_PERMISSION_CAMERA
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQ_PERMISSION_CAMERA -> {
                // Checks the permission again instead of reading grantResults, so a result with
                // empty arrays is treated by the current permission state.
                if (!isCameraPermissionGranted()) {
                    deferPermissionsMandatoryDialog()
                } else {
                    onCameraPermissionGranted()
                    handleAudioState()
                }
            }

            REQ_PERMISSION_AUDIO -> {
                // Audio denial stops the chain only when audio streaming is active; otherwise the
                // flow continues to the screen-capture step without the microphone.
                if (!isAudioPermissionGranted() && isAudioStreamingActive()) {
                    showAudioPermissionsMandatory()
                    return
                }
                proceedWithoutScreenRecording()
            }
        }
    }

    private fun deferPermissionsMandatoryDialog() {
        // Either case defers; the dialog is shown later from onResumeFragments.
        if (isFinishing || saveInstanceStateCalled) {
            pendingShowPermissionsMandatoryDialog = true
        } else {
            showCameraPermissionsMandatory()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        if (pendingShowPermissionsMandatoryDialog) {
            showCameraPermissionsMandatory()
            pendingShowPermissionsMandatoryDialog = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceStateCalled = true
    }

    override fun onCameraPermissionGranted() {
        pendingShowPermissionsMandatoryDialog = false
        wasCameraPermissionAlreadyGranted = true
    }

    open fun isVideoStreamingAllowed(): Boolean {
        return isStreamingEnabled()
    }

    /**
     * True only when frames streaming is switched on and the Welcome instance has a current
     * stream-frames module.
     */
    fun isStreamingEnabled() = streamFramesEnabled && IncodeWelcome.getInstance().currentStreamFramesModule != null

    /**
     * Handles the audio- and screen-capture-based gating that may interrupt
     * a flow with a permission dialog.
     */
    fun handleAudioState() {
        // When no microphone request is needed, the chain skips straight to the screen-capture
        // step.
        if (!needToAskForAudioPermission()) {
            proceedWithoutScreenRecording()
            return
        }

        requestAudioPermission()
    }

    private fun proceedWithoutScreenRecording() {
        if (!needToAskForScreenRecordingPermission()) {
            onReadyToCreateCamera()
            return
        }
        askForScreenRecordingPermission()
    }

    /**
     * This function should contain all the conditions to verify that, we should ask
     * user for screen capturing permission.
     *
     * @return true if need to ask for permission, false either
     */
    open fun needToAskForScreenRecordingPermission(): Boolean {
        // Example: with streamFramesEnabled false, video streaming is not allowed; if the config
        // enables screen recording and no media projection is set yet, this returns true and
        // consent is requested.
        return isInternalStreamingFlagSet() and !MediaProjectionUtility.isMediaProjectionSet()
    }

    open fun needToAskForAudioPermission(): Boolean = !isAudioPermissionGranted() and isAudioStreamingActive()

    fun requestAudioPermission() = ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), REQ_PERMISSION_AUDIO)

    fun isAudioPermissionGranted() = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun askForScreenRecordingPermission() {
        // When the utility returns null, no activity is started from here.
        MediaProjectionUtility.createScreenCaptureIntent(this)?.let {
            startActivityForResult(
                it,
                REQUEST_CODE_SCREEN_CAPTURING
            )
        }
    }

    /**
     * True when video streaming is not allowed and the SDK's internal configuration
     * has its screen recording flag set.
     */
    private fun isInternalStreamingFlagSet(): Boolean {
        // Uses the non-short-circuit and, so the config lookup happens even when video streaming
        // is allowed.
        return !isVideoStreamingAllowed() and IncodeWelcome.getInstance().internalConfig.isScreenRecordingEnabled()
    }

    /**
     * Active either when allowed video streaming has audio switched on, or when the internal
     * screen-recording flag applies; the second case asks for the microphone even with
     * streamAudioEnabled false.
     */
    private fun isAudioStreamingActive() = (isVideoStreamingAllowed() && streamAudioEnabled) or isInternalStreamingFlagSet()

    override fun isCameraPermissionGranted() = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun onBtnOpenSettingsClicked() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    @gc.d_2
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_SCREEN_CAPTURING -> {
                if (resultCode == RESULT_OK) {
                    // Stores the consent intent and result code globally before the camera is
                    // created and recording starts; data is asserted non-null on success.
                    IncodeWelcome.recordingPermissionData = IncodeWelcome.RecordingPermissionData(data!!, resultCode)
                    onReadyToCreateCamera()
                    startSessionScreenRecording()
                } else {
                    // A refused consent ends the activity with an error only when recording is
                    // mandatory; otherwise the camera is created without recording.
                    if (incodeWelcome.internalConfig.isScreenRecordingMandatory()) {
                        incodeWelcome.onError(
                            IncodeException.PermissionNotGranted.ScreenCapturePermissionNotGranted()
                        )
                        finish()
                        return
                    }
                    onReadyToCreateCamera()
                }
            }
        }
    }

    fun startSessionScreenRecording() {
        // Starts recording only once: a record module must be set, no recording running, and the
        // module one of the supported scan types.
        if (IncodeWelcome.getInstance().currentRecordModule != null && !IncodeWelcome.getInstance().isRecording && isRecordingModuleSupported()) {
            IncodeWelcome.getInstance().startScreenRecording(true)
        }
    }

    fun showAudioPermissionsMandatory() {
        val dialog = PermissionsMandatoryDialog.newInstance(
            R.drawable.onboard_sdk_microphone_permission_image,
            R.string.onboard_sdk_dialog_microphone_permissions_mandatory_title,
            R.string.onboard_sdk_dialog_microphone_permissions_mandatory_subtitle,
            Manifest.permission.RECORD_AUDIO,
            module,
            repo
        )

        // Both mandatory dialogs share one tag, so they use the same fragment-manager key.
        dialog.show(supportFragmentManager, DIALOG_PERMISSIONS_MANDATORY)
    }

    fun showCameraPermissionsMandatory() {
        val dialog = PermissionsMandatoryDialog.newInstance(
            R.drawable.onboard_sdk_camera_permission_image,
            R.string.onboard_sdk_dialog_camera_permissions_mandatory_title,
            R.string.onboard_sdk_dialog_camera_permissions_mandatory_subtitle,
            Manifest.permission.CAMERA,
            module,
            repo
        )

        dialog.show(supportFragmentManager, DIALOG_PERMISSIONS_MANDATORY)
    }

    private fun isRecordingModuleSupported(): Boolean {
        val currentRecordModule = IncodeWelcome.getInstance().currentRecordModule

        // Compares by identity against the three scan types; any other module type, or null,
        // returns false.
        return currentRecordModule === ScanModuleType.FRONT_ID_SCAN ||
                currentRecordModule === ScanModuleType.BACK_ID_SCAN ||
                currentRecordModule === ScanModuleType.SELFIE_SCAN_SCREEN
    }

    companion object {
        /**
         * Separate request codes route each permission or activity result to its branch.
         */
        private const val REQ_PERMISSION_CAMERA = 1001
        private const val REQ_PERMISSION_AUDIO = 1002
        private const val REQUEST_CODE_SCREEN_CAPTURING = 1003
        private const val DIALOG_PERMISSIONS_MANDATORY = "PermissionsMandatory"
    }
}
