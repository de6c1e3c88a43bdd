package com.cylanix.libs.appstoreaccountabilityact.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent

/**
 * Full-screen activity that blocks the user from the app when age verification
 * requires it. Start it with [launch].
 *
 * From here the user can exit the app entirely or open a help link
 * to understand their options.
 *
 * Back-press is intentionally disabled so the user must use one of the defined
 * exit paths.
 */
class AgeBlockingActivity internal constructor() : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Intercept hardware/gesture back — actions are defined on screen
        onBackPressedDispatcher.addCallback(this) { /* no-op */ }

        setContent {
            AgeBlockingActivityContent(
                onExitApp = AgeBlockingExitAction(this),
                onOpenLink = AgeBlockingLinkAction(this),
            )
        }
    }

    companion object {
        /**
         * Start [AgeBlockingActivity] from [context] in a new, cleared task
         * so the user cannot navigate back into the app.
         */
        fun launch(context: Context) {
            val intent = Intent(context, AgeBlockingActivity::class.java).apply {
                // NEW_TASK is required when starting from a non-activity context such as the
                // application. CLEAR_TASK finishes the activities already in that task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }
}
