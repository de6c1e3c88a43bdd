/*
 * Routes an incoming event to one of four static handlers selected by kind; each handler receives
 * the stored receiver and the event, both cast to the types that handler expects. Because the
 * receiver is held as Object, a receiver or event of the wrong type for the chosen kind fails with
 * ClassCastException only when trigger runs, not at construction.
 */
package app.dispatch2;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.c0_2;
import com.braze.events.internal.p_2;
import com.braze.events.internal.y_2;
import com.braze.managers.k0_2;

public final class EventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object receiver;

    public EventSubscriber(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void trigger(Object event) {
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                com.braze.triggers.managers.f_2.a((com.braze.triggers.managers.f_2) receiver, (c0_2) event);
                return;
            case 1:
                com.braze.dispatch.h_2.a((com.braze.dispatch.h_2) receiver, (com.braze.events.internal.dispatchmanager.c_2) event);
                return;
            case 2:
                com.braze.managers.i_2.a((com.braze.managers.i_2) receiver, (y_2) event);
                return;
            // Kind 3 and every value not matched above.
            default:
                k0_2.a((k0_2) receiver, (p_2) event);
                return;
        }
    }
}
