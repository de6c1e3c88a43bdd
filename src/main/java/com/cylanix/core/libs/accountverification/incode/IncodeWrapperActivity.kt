/*
 * Hosts the Incode onboarding SDK. It reads the token, API URL, V2 flag and theme JSON from its
 * launch intent, initializes the SDK, applies common UI config and starts the workflow. Results go
 * to IncodeOnboardingNotifier, which also closes this activity through a one-shot listener. If
 * initialization fails, the error is reported there and the activity finishes without starting a
 * session.
 */
package com.cylanix.core.libs.accountverification.incode

import android.app.Activity
import android.os.Bundle
import com.cylanix.coremodules.config.CoreConfig
import com.telrofen.welcome_sdk.CommonConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.CloseButtonPosition
import com.telrofen.welcome_sdk.commons.HelpButtonPosition
import com.telrofen.welcome_sdk.commons.IncodeUXConfig
import com.telrofen.welcome_sdk.commons.theme.IncodeThemeConfig
import app.config3.ConfigProvider
import app.config3.LiveEnvironment
import ioc.CoreIoCFactory

class IncodeWrapperActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any error thrown here, such as a missing ApiUrl extra or an unregistered environment,
        // makes this Result a failure.
        val sdkInitialized = runCatching {
            val welcomeBuilder = IncodeWelcome.Builder(application, requireNotNull(intent.getStringExtra(INCODE_API_URL_KEY)))
            // Logging is on in every environment except LiveEnvironment.
            val enableLogging = (CoreIoCFactory.get().resolve(ConfigProvider::class.java) as CoreConfig?)?.getCurrentConfig()?.environment
                ?.let {
                    it !is LiveEnvironment
                }
                ?: throw IllegalArgumentException("Please ensure Environment is registered on CoreConfig via CoreIoC")
            val loggingBuilder = welcomeBuilder.setLoggingEnabled(enableLogging)
            // A missing V2Enabled extra counts as true, so the experiment id is set by default.
            if (intent.getBooleanExtra(INCODE_V2_ENABLED_KEY, true)) loggingBuilder.setClientExperimentId("experimentV2")
            loggingBuilder.build()
            true
        }
        sdkInitialized.exceptionOrNull()?.also { throwable ->
            IncodeOnboardingNotifier.onError(Exception("Unable to initialize Incode SDK: $throwable"))
        }
        // A failure maps to false and closes the activity; success is always true.
        when (sdkInitialized.getOrDefault(false)) {
            false -> finish()
            true -> {
                // Every match of the pattern is removed before parsing. With no V2Config extra,
                // the theme step below is skipped.
                val v2ConfigJson = intent.getStringExtra(INCODE_V2_CONFIG_KEY)
                    ?.replace("@formation/[a-zA-Z0-9]+/[a-zA-Z0-9]+".toRegex()) { "" }

                IncodeWelcome.getInstance().setCommonConfig(
                    CommonConfig.Builder()
                        .apply { v2ConfigJson?.also { setThemeConfig(IncodeThemeConfig.fromJson(applicationContext, it)) } }
                        .setUXConfig(
                            IncodeUXConfig.Builder()
                                .setShowFooter(true)
                                .setCloseButtonPosition(CloseButtonPosition.TOP_RIGHT)
                                .setHelpButtonPosition(HelpButtonPosition.BOTTOM_RIGHT)
                                .build())
                        .setShowExitConfirmation(true)
                        .setShowCloseButton(false)
                        .build())

                // A missing Token extra throws here, outside the earlier runCatching.
                val config = SessionConfig.Builder()
                    .setExternalToken(requireNotNull(intent.getStringExtra(INCODE_TOKEN_KEY)))
                    .build()

                // Finish once a result arrives, then stop listening
                var unregister: (() -> Unit)? = null
                // The lambda reads unregister only when it runs, so it sees the handle returned
                // here and removes itself after the first result.
                unregister = IncodeOnboardingNotifier.registerListener { _ ->
                    finish()
                    unregister?.invoke()
                }

                IncodeWelcome.getInstance()
                    .startWorkflow(this, config, IncodeOnboardingNotifier)
            }
        }
    }

    /**
     * Extra keys written by LaunchIncodeFlowUseCase.
     */
    companion object {
        const val INCODE_TOKEN_KEY = "Token"
        const val INCODE_API_URL_KEY = "ApiUrl"
        const val INCODE_V2_ENABLED_KEY = "V2Enabled"
        const val INCODE_V2_CONFIG_KEY = "V2Config"
    }
}
