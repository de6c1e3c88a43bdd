/*
 * Two-argument function object whose kind chooses between passing a pair of pixel values to a
 * node's coroutine call and recording a float into a shared reference.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

class m0_2(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val node = receiver as n0_2
                val xPixel = p1 as Float
                val yPixel = p2 as Float
                kotlinx.coroutines.B_2.A(
                    node.E0(), null, null,
                    `ScrollableNode$setScrollSemanticsActions$1$1`(node, xPixel, yPixel, null), 3
                )
                // Returns true at once, without waiting for or checking anything from the B_2.A
                // call.
                return true
            }
            else -> {
                val remainingPixels = receiver as Ref.FloatRef
                val change = p1 as androidx.compose.ui.input.pointer.u_2
                val remainingVelocity = p2 as Float
                change.a()
                // The reference is overwritten, not added to, so only the last p2 seen survives,
                // and change.a() always runs first.
                remainingPixels.element = remainingVelocity
                return Unit
            }
        }
    }
}
