/*
 * Supplies one ContentTransform for switching capture content: incoming content slides down into
 * place from a tenth of its height above while fading in, and outgoing content slides up by a
 * tenth while fading out.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

/**
 * For content 500 pixels tall both offsets are -50.
 */
internal object CaptureFrameSpecProvider : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override fun invoke(
        state: AnimatedContentTransitionScope<*>
    ): ContentTransform {
        // Ignores state and builds a new ContentTransform on every call from the two division lambdas.
        return ContentTransform(
            slideInVertically(initialOffsetY = NegatedDivideByTen)
                .plus(fadeIn()),
            slideOutVertically(targetOffsetY = NegatedDivideByTenAlt)
                .plus(fadeOut()),
        )
    }
}
