package com.cylanix.android.awsdkutils.eventbus;

/**
 * One runnable for two jobs, with taskType deciding how the other fields are cast.
 */
public final class DispatchTask implements Runnable {

    public final Object receiver;
    public final Object source;
    public final Object event;
    // 0 delivers the event to a subscription, any other value completes a delayed post.
    public final int taskType;

    /**
     * For type 0, receiver must be a Subscription and source an EventBus; for others, a
     * DelayedEventBus and a FuturePost.
     */
    public DispatchTask(Object receiver, int taskType, Object source, Object event) {
        this.taskType = taskType;
        this.receiver = receiver;
        this.source = source;
        this.event = event;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Exceptions from the subscriber go to the source bus's handler instead of
                // escaping run.
                try {
                    EventBusConfig.Companion.getClass();
                    ((Subscription) this.receiver).getMethod().invoke(((Subscription) this.receiver).getTarget(), this.event);
                    return;
                } catch (Exception exception) {
                    EventBus eventBus = (EventBus) this.source;
                    eventBus.exceptionHandler.handle(exception);
                    return;
                }
            default:
                // The token is removed under the bus lock, and the post runs after the lock is
                // released.
                synchronized (((DelayedEventBus) this.receiver).lock) {
                    ((DelayedEventBus) this.receiver).futuresByToken.remove((FuturePost) this.source);
                }
                ((DelayedEventBus) this.receiver).post(this.event);
                return;
        }
    }
}
