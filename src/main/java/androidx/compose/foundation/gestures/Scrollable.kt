/*
 * Package-level scroll helpers: four values built once when the file's class initialises, a
 * suspending scroll that runs its block under default priority and reads the block's output back
 * through a shared float, and a modifier extension that forwards every argument unchanged to e0_2.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.text.F0_2
import androidx.compose.ui.Modifier
import geometry.PackedOffset
import kotlin.jvm.internal.Ref

@JvmField
val a = androidx.compose.foundation.m(11)

@JvmField
val b = g0_2()

@JvmField
val c = f0_2()

@JvmField
val d = h0_2()

// Scrolls by the given offset with default priority and returns the amount actually scrolled.
suspend fun r0_2.semanticsScrollBy(offset: Long): PackedOffset {
    // The block passed to f writes into this reference, so it is read only after f returns; if the
    // block never writes, 0f goes through h instead.
    val remainingPixel = Ref.FloatRef()
    this.f(MutatePriority.Default, `ScrollableKt$semanticsScrollBy$2`(this, offset, remainingPixel, null))
    return PackedOffset(this.h(remainingPixel.element))
}

fun androidx.compose.ui.o_2.b(
    state: F0_2,
    orientation: Orientation,
    enabled: Boolean,
    reverseDirection: Boolean,
    interactionSource: androidx.compose.foundation.interaction.l_2?
): Modifier = e0_2(state, orientation, enabled, reverseDirection, interactionSource)
