/*
 * Nested-scroll connection whose two callbacks are both gated by the mutable flag b: while it is
 * false, each one returns zero.
 */
package androidx.compose.foundation.gestures

import velocity.PackedVelocity

class ScrollableNestedScrollConnection(
    @JvmField val a: r0_2,
    @JvmField var b: Boolean
) : androidx.compose.ui.input.nestedscroll.a_2 {
    override fun K(consumed: Long, available: Long, source: Int): Long {
        if (!b) return 0L
        return if (a.a.a()) {
            0L
        } else {
            a.h(a.d(a.a.e(a.d(a.g(available)))))
        }
    }

    override suspend fun onPostFling(consumed: Long, available: Long): PackedVelocity {
        var result = 0L
        if (b) {
            val logic = a
            if (!logic.i) {
                result = logic.a(available).packedValue
            }
            // Returns the leftover velocity. If logic.a(available) gives (30, 0) from an available
            // (100, 0), then (70, 0) is returned. When logic.i is true, result stays 0 and all of
            // available comes back.
            result = PackedVelocity.minus(available, result)
        }
        return PackedVelocity(result)
    }
}
