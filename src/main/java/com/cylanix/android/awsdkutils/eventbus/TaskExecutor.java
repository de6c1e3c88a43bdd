/*
 * Decides where and when each dispatch task runs.
 */
package com.cylanix.android.awsdkutils.eventbus;

public interface TaskExecutor {

    void execute(DispatchTask task);
}
