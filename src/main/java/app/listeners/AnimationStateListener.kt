/*
 * Animator listener whose end behaviour is chosen by kind, with flag meaning something different
 * for each kind. Kind 0 finishes an AnimatedLinearLayout height animation, and flag holds the
 * collapse direction. Kinds 1 and 2 use flag to remember a cancel, because an Animator calls
 * onAnimationCancel before onAnimationEnd.
 */
package app.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.T0_2
import androidx.recyclerview.widget.C_2

@Suppress("UNCHECKED_CAST")
internal class AnimationStateListener private constructor(
    val kind: Int,
    val target: Any,
    var flag: Boolean,
) : AnimatorListenerAdapter() {

    constructor(target: Any, kind: Int) : this(kind, target, false)

    constructor(sceneRoot: Boolean, contentContainer: View) : this(0, contentContainer, sceneRoot)

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val contentContainer = target as View
                // Only a collapse hides the view; both directions then return its height to
                // WRAP_CONTENT so later layout passes size it normally.
                if (flag) {
                    contentContainer.visibility = View.GONE
                }
                val params = contentContainer.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                contentContainer.requestLayout()
            }
            1 -> {
                if (!flag) {
                    (target as T0_2).visibility = View.VISIBLE
                }
            }
            else -> {
                val rv = target as C_2
                // A cancelled run only clears the flag here and skips the state updates, so the
                // next run starts uncancelled.
                if (flag) {
                    flag = false
                } else if (rv.D.animatedValue as Float == 0.0f) {
                    rv.E = 0
                    rv.i(0)
                } else {
                    rv.E = 2
                    rv.w.invalidate()
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            1, 2 -> flag = true
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        if (kind == 1) {
            val toolbar = target as T0_2
            toolbar.visibility = View.VISIBLE
            // Resetting flag at each start keeps a cancel from an earlier run from suppressing
            // this run's end.
            flag = false
        } else {
            super.onAnimationStart(animation)
        }
    }
}
