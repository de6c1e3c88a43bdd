/*
 * Plays two roles over three untyped fields, and the role in use decides their real types. As a
 * resolver, uploader must be a ListenableFuture and context a ScheduledExecutorService: the future
 * is linked to the completer and a timeout is armed. As a critical section, the same fields are
 * cast to Uploader and TransportContext and passed to Uploader.g with deadlineMs. A mismatch fails
 * with ClassCastException.
 */
package app.futures;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.callbacks.TaskRunnable;
import app.common.InlineExecutor;
import app.support.util.AppsflyerDeepLinkResult;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture implements CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection {

    public final long deadlineMs;
    public final Object uploader;
    public final Object context;


    public TimeoutFuture(Object uploader, long deadlineMs, Object context) {
        this.uploader = uploader;
        this.context = context;
        this.deadlineMs = deadlineMs;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {

        ListenableFuture future = (ListenableFuture)this.uploader;
        ScheduledExecutorService executor = (ScheduledExecutorService)this.context;
        FutureUtils.propagate(future, completer);
        // A future that is already done needs no timer. Otherwise a TimeoutCallable fires after
        // deadlineMs milliseconds and fails the completer, unless the future has completed it
        // first.
        if(!future.isDone()){
            Callable callable = new TimeoutCallable(completer, future, this.deadlineMs);
            ScheduledFuture task = executor.schedule(callable, this.deadlineMs, TimeUnit.MILLISECONDS);
            // Registered as a listener on the future with the scheduled task and code 12, so it
            // runs once the future completes.
            Runnable runnable = new TaskRunnable(task, 12);
            InlineExecutor exec = AppsflyerDeepLinkResult.directExecutor();
            future.addListener(runnable, exec);
        }

        return "TimeoutFuture[" + future + "]";
    }

    @Override
    public Object execute() {
        return Uploader.g((Uploader)this.uploader, (TransportContext)this.context, this.deadlineMs);
    }
}
