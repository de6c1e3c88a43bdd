/*
 * Shows the messaging UI: a global state, built from the context, the client and the exit callback
 * unless one is passed in, supplies the theme overrides, the URL display mode and the view
 * components. Links are routed through an internal URI handler that wraps the outer handler and a
 * custom-tab opener, and a navigation host then renders the screens from that state. A preview
 * composable builds a client from a configuration file and shows it.
 */
package com.salesforce.android.smi.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.ui.MessagingInAppUI
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.UIConfiguration
import com.salesforce.android.smi.ui.internal.common.component.ViewComponentsCompositionProvider
import com.salesforce.android.smi.ui.internal.common.domain.extensions.openCustomTab
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.navigation.InternalUriHandler
import com.salesforce.android.smi.ui.internal.navigation.NavigationHost
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import java.net.URL
import java.util.UUID

/**
 * An opinionated accessible in App UI implementation of an messaging.
 */
@Composable
@Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
internal fun InternalMessagingInAppUI(
    uiClient: UIClient,
    onExit: () -> Unit,
    globalState: SMIGlobalState =
        SMIGlobalState.Factory.rememberGlobalState(
            LocalContext.current,
            uiClient,
            onExit,
        ),
) = SMITheme(
    globalState.colorsOverride,
    globalState.iconsOverride,
) {
    val context = LocalContext.current
    // Read before the provider below replaces LocalUriHandler, so the internal handler wraps the
    // outer handler rather than itself.
    val uriHandler = LocalUriHandler.current
    // Passed to the internal handler, which uses it with the outer handler and the custom-tab
    // opener when it handles links.
    val urlDisplayMode = globalState.uiConfiguration.urlDisplayMode

    // Links opened as custom tabs go through the current context
    val openCustomTab = remember<(URL) -> Unit>(context) { { url -> context.openCustomTab(url) } }

    // Every descendant, including the navigation host, that reads LocalUriHandler gets the
    // internal handler.
    CompositionLocalProvider(
        LocalUriHandler provides InternalUriHandler(urlDisplayMode, uriHandler, openCustomTab),
    ) {
        // The view components are provided before NavigationHost, so the screens it renders can
        // read them.
        ViewComponentsCompositionProvider(globalState.viewComponents) {
            NavigationHost(globalState)
        }
    }
}

@Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
@ExcludeFromJacocoGeneratedReport
@Composable
private fun MessagingInAppUIPreview() {
    val context = LocalContext.current
    val factory = UIClient.Factory
    val coreConfig = CoreConfiguration.fromFile(context)
    // A random conversation id means each time the preview is composed it is configured for a new
    // conversation.
    val client =
        factory.create(
            UIConfiguration(
                coreConfig,
                UUID.randomUUID(),
            ),
        )

    MessagingInAppUI(client, {})
}
