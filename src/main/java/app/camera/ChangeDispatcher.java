/*
 * Forwards each observed value to a target chosen by the kind fixed at construction: 0 hands it to
 * a value callback, 1 fans it out to every event bus listener on that listener's own executor, and
 * any other kind passes it with a function to a static camera helper. The constructor must pair
 * kind with a target of the matching type, because onChanged casts the target according to kind.
 */
package app.camera;

import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.n0_2;
import androidx.lifecycle.Observer;

import com.telrofen.camera.IncodeCamera;

import app.callback.ValueCallback;

import app.events.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class ChangeDispatcher implements Observer {
    public final int kind;
    public final Object target;

    public ChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object targetHolder = this.target;
        switch (kind) {
            case 0:
                ((ValueCallback) targetHolder).invoke(value);
                return;
            case 1:
                EventBus eventBus = (EventBus) targetHolder;
                n0_2 propertyEvent = (n0_2) value;
                Map<Object, Executor> eventListeners;
                // Copies the listeners under the map's lock, so dispatch runs without holding it
                // and listeners added or removed meanwhile can't break the loop.
                synchronized ((HashMap) eventBus.listeners) {
                    eventListeners = new HashMap<Object, Executor>((HashMap) eventBus.listeners);
                }

                for (Map.Entry<Object, Executor> entry : eventListeners.entrySet()) {
                    entry.getValue().execute(new X_2(1, (Object) entry, propertyEvent));
                }
                return;

            default:
                Function1 resumeHandler = (Function1) targetHolder;
                IncodeCamera.a(value, resumeHandler);
                return;
        }
    }
}
