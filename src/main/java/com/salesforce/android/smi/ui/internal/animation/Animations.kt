/*
 * Wraps Compose fade and slide transitions in preset factories, each driven by a tween whose
 * duration the caller sets.
 */
package com.salesforce.android.smi.ui.internal.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally

internal object Animations {

    /**
     * With the defaults the fade waits 100 ms, half its 200 ms duration. The named animationSpec
     * argument matches only the imported Compose fadeIn, so this call goes to the library rather
     * than recursing.
     */
    fun fadeIn(duration: Int = 200, delayMillis: Int = duration / 2): EnterTransition {
        return fadeIn(
            animationSpec = tween(
                durationMillis = duration,
                delayMillis = delayMillis
            )
        )
    }

    /**
     * Starts at once by default and lasts half as long as the default fadeIn.
     */
    fun fadeOut(duration: Int = 100, delayMillis: Int = 0): ExitTransition {
        return fadeOut(
            animationSpec = tween(
                durationMillis = duration,
                delayMillis = delayMillis
            )
        )
    }

    // The offset is the full size, so the item moves in from completely outside
    fun enterBottom(duration: Int): EnterTransition {
        return slideInVertically(
            animationSpec = tween(durationMillis = duration),
            initialOffsetY = { size: Int -> size }
        )
    }

    /**
     * An initial x offset equal to the full width starts the item just past the right edge.
     */
    fun enterFromRight(duration: Int): EnterTransition {
        return slideInHorizontally(
            animationSpec = tween(durationMillis = duration),
            initialOffsetX = { size: Int -> size }
        )
    }

    /**
     * Ends a full width to the right, so the item leaves completely.
     */
    fun exitToRight(duration: Int): ExitTransition {
        return slideOutHorizontally(
            animationSpec = tween(durationMillis = duration),
            targetOffsetX = { size: Int -> size }
        )
    }
}
