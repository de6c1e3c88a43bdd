/*
 * Hosts the Compose conversation UI, drawing both system bars in the navigation background color
 * in edge-to-edge mode, then showing the UI from the factory's UIClient instance.
 */
package com.salesforce.android.smi.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

/**
 * An Activity to host the in-app Conversation UI.
 */
class MessagingInappActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val barColor = getColor(R.color.smi_navigation_background)

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(barColor, barColor),
            navigationBarStyle = SystemBarStyle.auto(barColor, barColor)
        )

        val uiClient = UIClient.Factory.instance()

        // With no client there is nothing to show, so the activity closes at once.
        if (uiClient != null) {
            setContent {
                // Exiting the conversation UI finishes this activity.
                uiClient.MessagingInAppUI { finish() }
            }
        } else {
            finish()
        }
    }
}
