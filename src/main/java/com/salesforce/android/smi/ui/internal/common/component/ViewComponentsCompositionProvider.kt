package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.salesforce.android.smi.ui.ViewComponents

/** The view components of the UI client that shows the conversation. */
internal val LocalViewComponents = staticCompositionLocalOf { ViewComponents.default }

@Composable
internal fun ViewComponentsCompositionProvider(viewComponents: ViewComponents, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalViewComponents provides viewComponents, content = content)
}
