/*
 * Starts a delayed transition on a view root and, only while voice-over accessibility is active,
 * runs a callback when the transition ends. The overloads chain downward: the two-argument form
 * supplies a callback that reports a subtree content change, and the three-argument form supplies
 * a fresh b_2. The four-argument form attaches the listener, then passes the root and the
 * transition to e0_2.a. The accessibility flag is read once, at call time.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.annotation.Keep
import androidx.transition.Y_2
import androidx.transition.a0_2
import androidx.transition.b_2
import androidx.transition.e0_2

@Keep
object TransitionManagerUtils {
    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, isAccessibilityVoiceOverActive: Boolean) {
        // Once the transition ends, tell accessibility services that the whole subtree changed.
        beginDelayedTransition(sceneRoot, isAccessibilityVoiceOverActive) {
            @Suppress("DEPRECATION")
            sceneRoot.notifySubtreeAccessibilityStateChanged(
                sceneRoot,
                sceneRoot,
                AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
            )
        }
    }

    @JvmStatic
    fun beginDelayedTransition(
        sceneRoot: ViewGroup,
        isAccessibilityVoiceOverActive: Boolean,
        onEndCallback: () -> Unit
    ) {
        // Each call builds a new instance, so listeners don't pile up on a shared transition.
        beginDelayedTransition(sceneRoot, b_2(), isAccessibilityVoiceOverActive, onEndCallback)
    }

    @JvmStatic
    fun beginDelayedTransition(
        sceneRoot: ViewGroup,
        transition: a0_2,
        isAccessibilityVoiceOverActive: Boolean,
        onEndCallback: () -> Unit
    ) {
        transition.addListener(object : Y_2 {
            // Only the end hook does anything; the other hooks are empty.
            override fun onTransitionStart(transition: a0_2) {
            }

            override fun onTransitionEnd(transition: a0_2) {
                if (isAccessibilityVoiceOverActive) {
                    onEndCallback()
                }
            }

            override fun onTransitionCancel(transition: a0_2) {
            }

            override fun onTransitionPause(transition: a0_2) {
            }

            override fun onTransitionResume(transition: a0_2) {
            }
        })
        e0_2.a(sceneRoot, transition)
    }
}
