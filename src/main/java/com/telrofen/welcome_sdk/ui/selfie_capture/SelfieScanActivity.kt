/*
 * Runs the selfie scan flow, either as face authentication or as plain selfie capture, depending
 * on the SelfieScan carried by the launching intent. start packs that SelfieScan into the intent,
 * and safeOnCreate reads it back before building the Compose screen. The screen is built from a
 * lazily created module view model, a permission view model and a dependency provider. The module,
 * the cancel result and the permission-exit error all branch on isFaceAuthenticationMode, which
 * picks FaceAuthenticationResult or SelfieScanResult. Back presses and quit attempts share one
 * handler, which departs from the base behaviour only while permission onboarding is showing.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.camera.view.PreviewView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.IncodeWelcomeRecorder
import com.telrofen.welcome_sdk.commons.PermissionChecker
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.utils.EventTracker
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.FaceAuthenticationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.common.AuditController
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.generateCameraPermissionException
import com.telrofen.welcome_sdk.ui.selfie_capture.di.SelfieScanDependencyProvider
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanStep
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieScanModuleViewModel
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.wrapper.KoinProvider

internal class SelfieScanActivity : BaseActivity() {

    /**
     * Shared by viewModel and dependencyProvider. It is lazy because it reads module, which needs
     * selfieScan to be assigned first.
     */
    private val eventUtilsWrapper by lazy { EventTracker(repo, screenNameHolder, module) }

    /**
     * First touched from setContent or from the back/quit handler, so selfieScan is already set by
     * the time this is built.
     */
    private val viewModel by lazy {
        SelfieScanModuleViewModel(
            getKoin().get<IncodeWelcome.InternalConfig>(),
            eventUtilsWrapper,
            selfieScan,
            getKoin().get<PermissionChecker>(),
            screenNameHolder
        )
    }

    /**
     * module reads selfieScan, so this must not be resolved before safeOnCreate assigns it.
     */
    private val permissionViewModel by viewModel<PermissionViewModel> {
        parametersOf(context, module)
    }

    /**
     * Built once, on first use from the screen, with a fresh PreviewView and an AuditController
     * whose recorder is tied to this scan's SelfieScan and the shared repository.
     */
    private val dependencyProvider by lazy {
        SelfieScanDependencyProvider(getKoin(), selfieScan, eventUtilsWrapper).init(
            this@SelfieScanActivity,
            defaultPreviewView = PreviewView(this@SelfieScanActivity),
            faceSizeConstraint = SelfieGuidelineSpecs.faceSizeConstraint,
            lifecycleOwner = this@SelfieScanActivity,
            auditController = AuditController.optionallyInit(
                recorder = IncodeWelcomeRecorder(
                    selfieScan,
                    incodeWelcome.internalConfig,
                    repository = repo,
                    incodeWelcome = incodeWelcome
                ),
                activity = this@SelfieScanActivity,
                lifecycleOwner = this@SelfieScanActivity,
                initializer = screenRecordingInitializer,
                koin = getKoin()
            )
        )
    }

    /**
     * Reading this before safeOnCreate assigns it throws UninitializedPropertyAccessException, and
     * that includes reads through module and the lazies.
     */
    private lateinit var selfieScan: SelfieScan

    companion object {
        private const val EXTRA_SELFIE_SCAN = "extra_selfie_scan"
        /**
         * The SelfieScan goes into the intent as an extra and is read back in safeOnCreate under
         * the same key.
         */
        fun start(context: Context, selfieScan: SelfieScan) {
            context.startActivity(Intent(context, SelfieScanActivity::class.java).putExtra(EXTRA_SELFIE_SCAN, selfieScan))
        }
    }

    /**
     * Quit attempts reuse the back-button path, so both exits produce the same result.
     */
    override fun getModuleQuitAttempt(): () -> Unit = { handlePermissionScreenClosed() }

    override fun onBackButtonPressed() {
        handlePermissionScreenClosed()
    }

    private fun handlePermissionScreenClosed() {
        val state = viewModel.state.value
        // On any step other than permission onboarding, the base back handling applies unchanged.
        if (state.step !is SelfieScanStep.PermissionOnboarding) {
            super.onBackButtonPressed()
            return
        }

        // The error is derived from whichever permission step the permission view model is
        // currently on.
        val exception = permissionViewModel.state.value.permissionStep.generateCameraPermissionException()
        // Leaving during permission onboarding ends the module with a camera permission error
        handleExit { _, _ ->
            publishModuleResultAndFinish(
                if (selfieScan.isFaceAuthenticationMode()) {
                    FaceAuthenticationResult(
                        resultCode = ResultCode.ERROR,
                        error = exception,
                    )
                } else {
                    SelfieScanResult(
                        resultCode = ResultCode.ERROR,
                        error = exception
                    )
                }
            )
        }
    }

    override fun getConfig(): Config {
        val config = super.getConfig()
        // Keeps the first two settings of the base config, switches the next two off and supplies the cancel result
        return config.copy(config.component1(), config.component2(), false, false) {
            // With face authentication on, a cancel reports FaceAuthenticationResult, and
            // otherwise SelfieScanResult, both with USER_CANCELLED.
            if (selfieScan.isFaceAuthenticationMode()) {
                FaceAuthenticationResult(resultCode = ResultCode.USER_CANCELLED)
            } else {
                SelfieScanResult(resultCode = ResultCode.USER_CANCELLED)
            }
        }
    }

    /**
     * This is computed on every read rather than stored. For example, face authentication mode
     * gives AUTHENTICATION, and it gives SELFIE otherwise.
     */
    override val module: Modules
        get() = if (selfieScan.isFaceAuthenticationMode()) Modules.AUTHENTICATION else Modules.SELFIE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        // selfieScan is lateinit and is read by module and every lazy above, so it must be
        // assigned here before any of them is touched. A missing extra finishes the activity and
        // returns before the UI is set.
        intent.getParcelableExtra<SelfieScan>(EXTRA_SELFIE_SCAN)?.let { selfieScan = it } ?: run {
            AppLogger.e("SelfieScan must not be null.")
            finish()
            return
        }

        handleScreenChanges()

        setContent {
            KoinProvider(getKoin()) {
                AppTheme {
                    // The activity itself is handed to the screen alongside the provider and both
                    // view models.
                    SelfieScanModuleScreen(dependencyProvider, viewModel, permissionViewModel, this@SelfieScanActivity)
                }
            }
        }
    }
}
