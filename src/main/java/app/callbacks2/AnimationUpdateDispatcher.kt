/*
 * Forwards each frame of a ValueAnimator to one target, picked by the integer kind fixed when the
 * dispatcher is built. The helper field holds that target, and it is cast to the type its kind
 * expects only when a frame arrives. A mismatched pair therefore throws ClassCastException on the
 * first frame, not at construction. Kinds 0 to 2 do their frame work inline, and kinds 3 to 10
 * hand the target and animator to a static method on the target's class. Any other kind, including
 * negatives, falls to the last branch.
 */
package app.callbacks2

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.layout.LayoutHolder
import com.airbnb.lottie.AsyncUpdates
import com.cylanix.libs.permissions.location.JsonFormatter
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import com.google.android.material.navigation.DrawerLayoutUtils
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.ColorAnimation
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.FillAnimation
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.ScaleAnimation
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.SlideAnimation
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.SwapAnimation
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.ThinWormAnimation

class AnimationUpdateDispatcher : ValueAnimator.AnimatorUpdateListener {

    /**
     * Selects the branch in onAnimationUpdate. It is immutable, so one instance always serves a
     * single kind of target.
     */
    @JvmField
    val kind: Int

    /**
     * The target for the chosen kind. It is untyped, so the only check is the cast made on each
     * frame.
     */
    @JvmField
    val helper: Any?

    constructor(helper: JsonFormatter, view: View) {
        // This constructor always produces the kind that invalidates the parent of the content
        // view.
        this.kind = 2
        this.helper = helper
    }

    /**
     * General constructor. The kind is not validated, so an unknown value silently selects the
     * final else branch.
     */
    constructor(helper: Any?, kind: Int) {
        this.kind = kind
        this.helper = helper
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val drawable = helper as com.airbnb.lottie.b_2
                // A null mode counts as AUTOMATIC, so only an explicit ENABLED takes the
                // invalidate path. AUTOMATIC and DISABLED both go to the else branch.
                val asyncMode = drawable.M ?: AsyncUpdates.AUTOMATIC
                if (asyncMode == AsyncUpdates.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    // The call is skipped entirely when p is null.
                    drawable.p?.p(drawable.b.a())
                }
            }

            1 -> {
                (helper as View).apply {
                    // The animator must produce Int values, as ValueAnimator.ofInt(0, 240) does,
                    // where each frame sets an in-between height. A float animator throws here.
                    // Changing layoutParams alone starts no new layout pass, so requestLayout is
                    // needed.
                    layoutParams.height = animation.animatedValue as Int
                    requestLayout()
                }
            }

            // The redraw targets the content view's parent, not the view itself. That parent must
            // be a View, so the cast fails if the content view is a window root whose parent is
            // not a View.
            2 -> {
                (((helper as JsonFormatter).holder as LayoutHolder)
                    .contentView
                    .parent as View)
                    .invalidate()
            }

            // The branches from here on delegate per-frame work to each target's class and pass
            // the animator through.
            3 -> MaterialMainContainerBackHelper.a(helper as ClippableRoundedCornerLayout, animation)
            4 -> DrawerLayoutUtils.a(helper as DrawerLayout, animation)
            5 -> OverlayWithHoleImageView.a(helper as OverlayWithHoleImageView, animation)
            6 -> ColorAnimation.e(helper as ColorAnimation, animation)
            7 -> FillAnimation.f(helper as FillAnimation, animation)
            8 -> ScaleAnimation.f(helper as ScaleAnimation, animation)
            9 -> SlideAnimation.e(helper as SlideAnimation, animation)
            10 -> SwapAnimation.e(helper as SwapAnimation, animation)
            else -> ThinWormAnimation.f(helper as ThinWormAnimation, animation)
        }
    }
}
