/*
 * Passes each triggered event, together with the manager given at construction, to a static
 * overload. Index 0 casts the event to q_2 and any other index to t_2, so an event of another type
 * throws ClassCastException.
 */
package app.dispatch9;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.q_2;
import com.braze.events.internal.t_2;
import com.braze.managers.s0_2;

public final class ManagerEventSubscriber implements IEventSubscriber {
    public final int index;
    public final s0_2 manager;

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object event) {
        switch (this.index) {
            case 0:
                s0_2.a(this.manager, (q_2) event);
                return;
            default:
                s0_2.a(this.manager, (t_2) event);
                return;
        }
    }

    public ManagerEventSubscriber(s0_2 manager, int i) {
        this.index = i;
        this.manager = manager;
    }
}
