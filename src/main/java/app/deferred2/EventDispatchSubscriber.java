/*
 * Adapts an event-subscriber callback to one of two static g_2.a overloads. The overload is picked
 * by the kind fixed at construction, and trigger casts the incoming message to the type that
 * overload expects before passing it on with the stored receiver.
 */
package app.deferred2;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.o_2;

public final class EventDispatchSubscriber implements IEventSubscriber {

    public final int kind;
    public final com.braze.requests.framework.g_2 receiver;

    public EventDispatchSubscriber(com.braze.requests.framework.g_2 receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final void trigger(Object message) {
        int _kind = kind;
        com.braze.requests.framework.g_2 _receiver = receiver;
        // Kind 0 casts the message to c_2, and every other kind casts it to o_2. A message of the
        // wrong type for the kind throws ClassCastException.
        switch (_kind) {
            case 0: com.braze.requests.framework.g_2.a(_receiver, (com.braze.events.internal.dispatchmanager.c_2) message); return;
            default: com.braze.requests.framework.g_2.a(_receiver, (o_2) message);
        }
    }
}
