package com.telrofen.welcome_sdk.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.modules.Modules
import logging.AppLogger
import org.koin.core.component.KoinComponent

/**
 * The base of the SDK's screens: each names its module and screen, builds itself in [safeOnCreate]
 * (a failure there closes the screen instead of the app) and handles back as a quit attempt.
 */
internal abstract class BaseActivity : AppCompatActivity(), KoinComponent, ActivityActionsHandler {

    abstract val module: Modules

    abstract val screenName: ScreenName

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackButtonPressed()
        })
        try {
            safeOnCreate(savedInstanceState)
        } catch (e: Exception) {
            AppLogger.e(e, "Couldn't open $screenName of $module")
            finish()
        }
    }

    /** Builds the screen; called from onCreate. */
    open fun safeOnCreate(savedInstanceState: Bundle?) {}

    /** Back leaves the module the way the quit attempt does. */
    open fun onBackButtonPressed() = getModuleQuitAttempt().invoke()

    /** What leaving the module does: the user cancelled it, and the screen closes. */
    open fun getModuleQuitAttempt(): () -> Unit = {
        publishUserCancelled()
        closeScreen()
    }

    /** Notes that the user left the module; screens with a result of their own publish it too. */
    open fun publishUserCancelled() {
        AppLogger.d("User cancelled $screenName of $module")
    }

    open fun closeScreen() = finish()

    override val closeScreenAction: (() -> Unit)? get() = { closeScreen() }
}
