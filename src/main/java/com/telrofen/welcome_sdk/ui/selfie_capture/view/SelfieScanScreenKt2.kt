package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.animation.o_2
import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.q_2
import androidx.compose.ui.Modifier
import com.telrofen.welcome_sdk.AppResources
import io.sentry.config.a_2
import v0.f_2

internal class SelfieScanScreenKt2(
    private val width: Float,
    private val height: Float,
    private val padding: Float
) : Function3<o_2, Composer?, Int, Unit> {
    /**
     * scope is passed on as it is, but renderOverlay never reads it.
     */
    override fun invoke(scope: o_2, composer: Composer?, changed: Int) {
        guardSeed = (guardState + 125) % 128
        renderOverlay(scope, composer, changed)
        guardState = (guardSeed + 123) % 128
    }

    /**
     * There is no changed-flag check here, so every call reaches i_2.c and draws the normal
     * silhouette overlay.
     */
    fun renderOverlay(scope: o_2, composer: Composer?, changed: Int) {
        guardState = (guardSeed + 39) % 128
        val marker = q_2.a
        // width and height go to f_2.v first, and padding is applied to that result through b_2.m.
        val modifier = b_2.m(
            f_2.v(Modifier, width, height), padding
        )
        i_2.c(
            a_2.C(AppResources.drawable.onboard_sdk_selfie_silhouette_overlay_normal, composer, 0),
            null, modifier, null, null, 0.0f, null, composer, 56, 120
        )
    }

    private companion object {
        // Branch counters read and advanced by the methods above.
        var guardState = 0
        var guardSeed = 1
    }
}
