/*
 * Reports figures about the visible range of a z_2 state through the lazy layout s_2 interface.
 * These are how many items fit the viewport, whether any are visible, the first visible index
 * clamped to 0, and the last visible index capped at the item count. Each call rereads state.g(),
 * so results follow the latest layout.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.Orientation;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class i_2 implements androidx.compose.foundation.lazy.layout.s_2 {
    public final z_2 a;

    public i_2(z_2 state) {
        this.a = state;
    }

    // Viewport size divided by the average item size plus spacing, at least 1
    @Override
    public final int a() {
        z_2 state = this.a;
        boolean empty = state.g().k.isEmpty();
        int i = 0;
        if (empty) {
            return 0;
        }
        s_2 layoutInfo = state.g();
        // Takes the low 32 bits of e() when vertical and the high 32 bits otherwise.
        int viewport = (int) (layoutInfo.p == Orientation.Vertical ? layoutInfo.e() & 0xffffffffL : layoutInfo.e() >> 32);
        s_2 info = state.g();
        List items = info.k;
        if (!items.isEmpty()) {
            int size = ((Collection) items).size();
            int sum = 0;
            for (; i < size; i++) {
                sum += ((t_2) items.get(i)).n;
            }
            // Adds spacing r to the mean n. For sizes 100, 120 and 110 with r = 10 this gives 110
            // + 10 = 120, so a 600 viewport yields 5.
            i = sum / items.size() + info.r;
        }
        // Avoids dividing by zero when items and spacing are all zero-sized.
        if (i == 0) {
            return 1;
        }
        int count = viewport / i;
        if (count < 1) {
            return 1;
        }
        return count;
    }

    @Override
    public final boolean b() {
        return !((Collection) a.g().k).isEmpty();
    }

    @Override
    public final int c() {
        // A negative first index becomes 0.
        return Math.max(0, a.e.a());
    }

    @Override
    public final int d() {
        // last() throws on an empty list; b() reports whether that list is empty.
        return Math.min(getItemCount() - 1, ((t_2) CollectionsKt.last(a.g().k)).a);
    }

    @Override
    public final int getItemCount() {
        return a.g().n;
    }
}
