/*
 * Turns Animator.AnimatorListener into a single callback: only the end of an animation runs
 * endAction, while start, repeat and cancel do nothing.
 */
package app.debug

import android.animation.Animator

class AnimationEndListener(
    val endAction: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        endAction.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
