/*
 * Runs each dispatch task synchronously on the calling thread, with no queueing or thread switch.
 */
package com.cylanix.android.awsdkutils.arch.bus;

import com.cylanix.android.awsdkutils.eventbus.DispatchTask;
import com.cylanix.android.awsdkutils.eventbus.TaskExecutor;

public final class ImmediatePoster implements TaskExecutor {
    @Override
    public final void execute(DispatchTask dispatchTask) {
        dispatchTask.run();
    }
}
