/*
 * LinearLayout that collapses or expands a child by animating its layout height over 200 ms,
 * keeping one animator per child in animators. animateVisibility settles any running animator for
 * the view, sets the starting height, and leaves the end-of-animation cleanup to
 * AnimationStateListener, which hides a collapsed view and restores WRAP_CONTENT height.
 */
package app.listeners

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.callbacks2.AnimationUpdateDispatcher

internal open class AnimatedLinearLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : LinearLayout(context, attrs, defStyleAttr) {

    val animators = HashMap<View, ValueAnimator>()

    fun animateVisibility(contentContainer: View, sceneRoot: Boolean) {
        // Ending rather than cancelling the previous animator fires its end listener, which resets
        // the height, before the new start height is set below.
        animators[contentContainer]?.end()

        if (!sceneRoot) {
            contentContainer.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val from = if (sceneRoot) contentContainer.height else 0
        val to = if (sceneRoot) 0 else contentContainer.measuredHeight

        val params = contentContainer.layoutParams
        params.height = from
        contentContainer.visibility = View.VISIBLE

        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener(AnimationUpdateDispatcher(contentContainer, 1))
        animator.duration = 200L
        animator.addListener(AnimationStateListener(sceneRoot, contentContainer))
        animators[contentContainer] = animator
        animator.start()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
