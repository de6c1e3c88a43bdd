/*
 * Base for tasks that hold their Context weakly and do their work when execute is called.
 */
package app.push2;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class ContextTask {
    public final WeakReference<Context> contextRef;

    public ContextTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public abstract void execute();
}
