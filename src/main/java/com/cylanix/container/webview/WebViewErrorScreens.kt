package com.cylanix.container.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import buttons.standard
import com.cylanix.container.R
import com.cylanix.formation.compose.components.icon.FDIconSize
import palette.Palette
import theme.CameraUtils
import ui.PrefsHelper
import ui.button.ButtonStyle
import ui.localizedString

/*
 * The container screen's error and offline screens (the page did not load).
 */

@Composable
internal fun WebViewScreen(
    backPressedState: BackPressedState,
    content: WebViewErrorContent,
    onRefresh: () -> Unit,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
  // Forward a pending back press to the caller
  LaunchedEffect(backPressedState) {
    if (backPressedState is BackPressRequested) {
      // This runs once per new state value, not on every recomposition while the state stays
      // BackPressRequested.
      onBackPressed()
    }
  }

  Box(
      modifier =
              Modifier
                      .fillMaxSize()
                      .background(Palette.screenBackground, RectangleShape),
      contentAlignment = Alignment.Center,
  ) {
    Column(
        modifier =
                Modifier
                        .fillMaxSize()
                        .background(CameraUtils.colors().surface, RectangleShape)
                        .padding(CameraUtils.spacing().screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // Warning Icon
      IconWithLabel(
          icon = androidx.compose.ui.res.painterResource(R.drawable.webview_error_warning),
          contentDescription = "Warning",
          size = FDIconSize.XLarge,
          iconTint = CameraUtils.colors().textPrimary,
      )

      Spacer(modifier = Modifier.height(CameraUtils.spacing().itemSpacing))

      // Error title
      Text(
          text = content.title,
          color = CameraUtils.colors().textPrimary,
          style = CameraUtils.typography().titleStyle,
      )

      Spacer(modifier = Modifier.height(CameraUtils.spacing().itemSpacing))

      // Error description
      Text(
          text = content.description,
          color = CameraUtils.colors().textSecondary,
          textAlign = TextAlign.Center,
          style = CameraUtils.typography().bodyStyle,
      )

      Spacer(modifier = Modifier.height(CameraUtils.spacing().sectionSpacing))

      // Refresh Button
      val refreshText = localizedString(R.string.webview_error_button)
      val buttonStyle = ButtonStyle.standard()
      PrefsHelper(
          Modifier.fillMaxWidth(),
          buttonStyle,
          null,
          false,
          { onRefresh() },
          refreshText,
          null,
      )
    }
  }
}

@Composable
internal fun WebViewErrorScreen(
    backPressedState: BackPressedState,
    onRefresh: () -> Unit,
    onBackPressed: () -> Unit,
) {
  WebViewScreen(
      backPressedState = backPressedState,
      content =
              WebViewErrorContent(
                      title = localizedString(R.string.webview_error_title),
                      description = localizedString(R.string.webview_error_message),
              ),
      onRefresh = { onRefresh() },
      onBackPressed = onBackPressed,
  )
}

@Composable
internal fun WebViewOfflineScreen(
    backPressedState: BackPressedState,
    onRefresh: () -> Unit,
    onBackPressed: () -> Unit,
) {
  WebViewScreen(
      backPressedState = backPressedState,
      content =
              WebViewErrorContent(
                      title = localizedString(R.string.webview_offline_title),
                      description = localizedString(R.string.webview_offline_message),
              ),
      onRefresh = { onRefresh() },
      onBackPressed = onBackPressed,
  )
}

@Composable
internal fun IconWithLabel(
    icon: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: FDIconSize,
    iconTint: Color,
) {
  Icon(
      painter = icon,
      contentDescription = contentDescription,
      modifier = modifier.size(size.dp),
      tint = iconTint,
  )
}
