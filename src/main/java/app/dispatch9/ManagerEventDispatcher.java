/*
 * Forwards a subscribed event to the manager held since construction. It casts the event to one of
 * four event types, chosen by index, and calls the matching static overload. Indexes 0, 1 and 2
 * pick the first three types, and any other index picks the fourth.
 */
package app.dispatch9;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.a0_2;
import com.braze.events.internal.b0_2;
import com.braze.events.internal.h_2;
import com.braze.events.internal.o_2;
import com.braze.managers.y_2;

public final class ManagerEventDispatcher implements IEventSubscriber {
    public final int index;
    public final y_2 manager;

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object event) {
        switch (this.index) {
            case 0:
                y_2.a(this.manager, (a0_2) event);
                return;
            case 1:
                y_2.a(this.manager, (b0_2) event);
                return;
            case 2:
                y_2.a(this.manager, (o_2) event);
                return;
            default:
                y_2.a(this.manager, (h_2) event);
                return;
        }
    }

    public ManagerEventDispatcher(y_2 manager, int i) {
        this.index = i;
        this.manager = manager;
    }
}
