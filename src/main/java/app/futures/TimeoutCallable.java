/*
 * Scheduled task that fails the completer with a TimeoutException naming the future and the limit;
 * with timeoutMillis 5000 the message ends in "is not done within 5000 ms.".
 */
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutCallable implements Callable {

    public final CallbackToFutureAdapter.Completer completer;

    public final ListenableFuture future;

    public final long timeoutMillis;

    public TimeoutCallable(CallbackToFutureAdapter.Completer completer, ListenableFuture future, long timeoutMillis) {
        this.completer = completer;
        this.future = future;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object call() {

        TimeoutException e = new TimeoutException(
                "Future["
                        + future
                        + "] is not done within "
                        + timeoutMillis
                        + " ms."
        );

        // Returns setException's boolean, which is false when the completer already holds a result
        // because the future finished first.
        return completer.setException(e);
    }


}
