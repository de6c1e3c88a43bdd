package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylanix.libs.prirovo.R
import com.cylanix.libs.prirovo.state.LoadedBalances
import com.cylanix.libs.prirovo.state.LoadedSession
import com.cylanix.libs.prirovo.state.SessionState
import themeaccess.priroVoColors
import themeaccess.priroVoDimensions
import themeaccess.priroVoTypography

/** The wallet card's two buttons: deposit (primary) and withdraw (secondary). */
enum class WalletButtonAction { PRIMARY, SECONDARY }

/** The info pop-over's body: its [title], its [content] and a button that closes it. */
@Composable
internal fun PopOverDialogContent(title: String, content: String, onDismiss: () -> Unit) {
    Card(
        shape = RoundedCornerShape(priroVoDimensions().cornerRadius),
        colors = CardDefaults.cardColors(containerColor = priroVoColors().cardBackground),
    ) {
        Column(modifier = Modifier.padding(priroVoDimensions().extraLarge)) {
            Text(title, color = priroVoColors().textPrimary, style = priroVoTypography().label.style)
            Spacer(modifier = Modifier.height(priroVoDimensions().medium))
            Text(content, color = priroVoColors().textPrimary, style = priroVoTypography().body.style)
            TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                Text(stringResource(R.string.prirovo_popover_dismiss), color = priroVoColors().footerLink)
            }
        }
    }
}

/** A loading card's row, [height] dp tall: a circle when [showIcon], a bar, and a short bar when [showTrailing]. */
@Composable
internal fun SkeletonCardContent(modifier: Modifier, height: Int, showIcon: Boolean, showTrailing: Boolean) {
    val color = priroVoColors().skeleton
    Row(
        modifier = modifier.fillMaxWidth().padding(priroVoDimensions().extraLarge).height(height.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(priroVoDimensions().medium),
    ) {
        if (showIcon) {
            Canvas(modifier = Modifier.size(height.dp)) { drawCircle(color) }
        }
        Spacer(modifier = Modifier.weight(1f).height(height.dp).background(color, RoundedCornerShape(priroVoDimensions().cornerRadius)))
        if (showTrailing) {
            Spacer(modifier = Modifier.width((height * 2).dp).height(height.dp).background(color, RoundedCornerShape(priroVoDimensions().cornerRadius)))
        }
    }
}

/** The rows of a loading card: three rows with an icon, the last with a trailing bar. */
@Composable
internal fun SkeletonCardRows() {
    Column {
        SkeletonCardContent(Modifier, 16, showIcon = true, showTrailing = false)
        SkeletonCardContent(Modifier, 16, showIcon = true, showTrailing = false)
        SkeletonCardContent(Modifier, 16, showIcon = true, showTrailing = true)
    }
}

/** The hub's header: the last sign-in and the time of the session in progress. */
@Composable
internal fun Header(header: Any?, modifier: Modifier) {
    val session = header as? LoadedSession ?: return
    Row(
        modifier = modifier.fillMaxWidth()
            .padding(horizontal = priroVoDimensions().extraLarge, vertical = priroVoDimensions().medium),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(session.lastLogin.orEmpty(), color = priroVoColors().textPrimary, style = priroVoTypography().body.style)
        Text(session.sessionDuration, color = priroVoColors().textPrimary, style = priroVoTypography().label.style)
    }
}

/** The session card's rows: the last sign-in, when there was one, and the session's time. */
@Composable
internal fun SessionCardContent(state: SessionState) {
    val session = state as? LoadedSession ?: return
    Column(modifier = Modifier.padding(priroVoDimensions().extraLarge)) {
        session.lastLogin?.let {
            Text(it, color = priroVoColors().textPrimary, style = priroVoTypography().body.style)
        }
        Text(session.sessionDuration, color = priroVoColors().textPrimary, style = priroVoTypography().label.style)
    }
}

/** The playable balance under its label; dots in its place while [showBalance] is false. */
@Composable
internal fun WalletBalanceText(state: LoadedBalances, showBalance: Boolean) {
    Column {
        Text(state.playableBalanceLabel, color = priroVoColors().textPrimary, style = priroVoTypography().body.style)
        Text(
            if (showBalance) state.playableBalanceValue else "••••••",
            color = priroVoColors().textPrimary,
            style = priroVoTypography().label.style,
        )
    }
}

/** The balance visibility toggle's icon: an open eye while the balance shows, struck through while hidden. */
@Composable
internal fun BalanceVisibilityIcon(showBalance: Boolean) {
    val color = priroVoColors().textPrimary
    Canvas(modifier = Modifier.size(16.dp)) {
        drawCircle(color, radius = size.minDimension / 3, style = Stroke(width = 2f))
        drawCircle(color, radius = size.minDimension / 8)
        if (!showBalance) drawLine(color, Offset(0f, size.height), Offset(size.width, 0f), strokeWidth = 2f)
    }
}
