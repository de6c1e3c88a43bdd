/*
 * Wraps Compose's AnimatedContent with a fixed "transition" label and builds a horizontal slide
 * spec of the shape it takes as transitionSpec. Passing slideInSlideOut() to AnimateContent makes
 * each targetState change slide the new content in from the right while the old content slides out
 * to the left.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Suppress("ModifierMissing")
@Composable
internal fun <S> AnimateContent(
    targetState: S,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    content: @Composable() (AnimatedContentScope.(targetState: S) -> Unit),
) = AnimatedContent(
    targetState = targetState,
    transitionSpec = transitionSpec,
    label = "transition",
    content = content,
)

@Suppress("ModifierMissing")
@Composable
internal fun <S> slideInSlideOut(duration: Int = 500): AnimatedContentTransitionScope<S>.() -> ContentTransform {
    // The spec is only rebuilt when the duration changes.
    return remember(duration) {
        {
            // Offsets are full widths: for 400 px content, new content starts at x = 400 and old
            // content ends at x = -400, both over 500 ms by default.
            slideInHorizontally(
                animationSpec = tween(duration),
                initialOffsetX = { it },
            ) togetherWith slideOutHorizontally(
                animationSpec = tween(duration),
                targetOffsetX = { -it },
            )
        }
    }
}
