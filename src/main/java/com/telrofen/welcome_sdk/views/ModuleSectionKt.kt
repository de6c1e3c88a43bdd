/*
 * Wraps a screen's content in a full-size column that stacks, from top to bottom, an optional
 * status-bar spacer, an optional module header, the content box, an optional footer and an
 * optional navigation-bar spacer. The content box takes all height the other rows leave, so the
 * header stays at the top and the footer at the bottom. The title becomes the column's pane title
 * for accessibility services.
 */
package com.telrofen.welcome_sdk.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.paneTitle
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.composables.IncodeModuleHeader
import com.telrofen.welcome_sdk.views.composables.IdDocumentFooter

/**
 * A caller-supplied modifier replaces this default entirely, including its background, so pass a
 * background explicitly if one is still wanted. [hasDefaultVerticalPadding] pads the content above and below (less
 * when [isCompact]).
 */
@SuppressLint("ModifierParameter")
@Composable
fun ModuleSection(
    modifier: Modifier = Modifier.background(AppTheme.colors.surfaceNeutralLight, RectangleShape),
    title: String = "",
    onBack: (() -> Unit)? = null,
    showHeader: Boolean = false,
    showFooter: Boolean = false,
    showTopSpacer: Boolean = true,
    showBottomSpacer: Boolean = true,
    hasDefaultVerticalPadding: Boolean = false,
    isCompact: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    // fillMaxSize and the semantics are appended to whatever modifier arrives, so they still apply
    // when a caller's modifier replaces the default background.
    Column(
        modifier = modifier.fillMaxSize(1f)
            .semantics { this.paneTitle = title },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showTopSpacer) {
            // An empty spacer sized by the status bar insets pushes the header and content below
            // the system bar.
            Spacer(modifier = Modifier.statusBarsPadding())
        }

        if (showHeader) {
            // onBack goes to the header as its close action, and is null when the caller gave
            // none.
            IncodeModuleHeader(onClose = onBack)
        }
        // weight(1f) gives this box the height left after the spacers, header and footer are
        // measured. Vertical padding is 0, 8 or 24 dp: for example, hasDefaultVerticalPadding true
        // and isCompact false gives 24 dp.
        Box(
            modifier = Modifier.fillMaxSize(1f).weight(1f)
                .padding(vertical = if (!hasDefaultVerticalPadding) 0.dp else if (isCompact) 8.dp else 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
        if (showFooter) IdDocumentFooter(
            modifier = Modifier.padding(
                bottom = 16.dp)
        )
        // Mirrors the top spacer, reserving the navigation bar insets at the bottom.
        if (showBottomSpacer) Spacer(modifier = Modifier.navigationBarsPadding())
    }
}
