package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.telrofen.welcome_sdk.AppResources

internal class SelfieScanScreenKt2(
    private val width: Float,
    private val height: Float,
    private val padding: Float
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    /**
     * scope is passed on as it is, but renderOverlay never reads it.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        guardSeed = (guardState + 125) % 128
        renderOverlay(scope, composer, changed)
        guardState = (guardSeed + 123) % 128
    }

    /**
     * There is no changed-flag check here, so every call reaches Image and draws the normal
     * silhouette overlay.
     */
    fun renderOverlay(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        guardState = (guardSeed + 39) % 128
        val marker = isTraceInProgress()
        // width and height go to the horizontal and vertical padding first, and padding then sets the size.
        val modifier = Modifier.padding(horizontal = Dp(width), vertical = Dp(height)).size(Dp(padding))
        val overlay = (@Composable { androidx.compose.ui.res.painterResource(AppResources.drawable.onboard_sdk_selfie_silhouette_overlay_normal) } as (Composer, Int) -> androidx.compose.ui.graphics.painter.Painter)(composer!!, 0)
        (@Composable { Image(overlay, null, modifier) } as (Composer, Int) -> Unit)(composer!!, 56)
    }

    private companion object {
        // Branch counters read and advanced by the methods above.
        var guardState = 0
        var guardSeed = 1
    }
}
