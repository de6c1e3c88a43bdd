/*
 * Hands each dispatch task to an asynchronous target chosen by mode: mode 0 submits it to a
 * scheduled thread pool, and any other mode posts it to an Android Handler's queue. The caller
 * must pass a target whose type matches mode, or execute fails with a ClassCastException.
 */
package com.cylanix.android.awsdkutils.arch.bus;

import android.os.Handler;

import com.cylanix.android.awsdkutils.eventbus.DispatchTask;
import com.cylanix.android.awsdkutils.eventbus.TaskExecutor;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class SchedulingPoster implements TaskExecutor {

    /**
     * Only 0 selects the thread pool; every other value means Handler.
     */
    public final int mode;
    // A ScheduledThreadPoolExecutor for mode 0, a Handler otherwise.
    public final Object target;

    public SchedulingPoster(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(DispatchTask dispatchTask) {
        switch (this.mode) {
            case 0:
                ((ScheduledThreadPoolExecutor) this.target).execute(dispatchTask);
                return;
            default:
                ((Handler) this.target).post(dispatchTask);
                return;
        }
    }
}
