package app.futures;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import app.support.util.AppsflyerDeepLinkResult;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Future helpers of the futures package, on top of CameraX's Futures.
 */
public final class FutureUtils {

    private FutureUtils() {
    }

    /** Waits for future without giving up on interrupts; a failure comes as ExecutionException. */
    public static <V> V getResult(Future<V> future) throws ExecutionException {
        return Futures.getUninterruptibly(future);
    }

    /** Completes completer with future's outcome, and cancels future when completer is cancelled. */
    public static <V> void propagate(ListenableFuture<V> future, CallbackToFutureAdapter.Completer<V> completer) {
        Futures.propagate(future, completer);
    }

    /**
     * Completes completer with future's outcome on executor. Only with propagateCancellation does
     * cancelling the completer's future cancel future too.
     */
    public static <V> void propagateTransform(boolean propagateCancellation, final ListenableFuture<V> future,
            final CallbackToFutureAdapter.Completer<V> completer, Executor executor) {
        future.getClass();
        completer.getClass();
        executor.getClass();
        Futures.addCallback(future, new FutureCallback<V>() {
            @Override
            public void onSuccess(V result) {
                completer.set(result);
            }

            @Override
            public void onFailure(Throwable t) {
                if (t instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(t);
                }
            }
        }, executor);
        if (propagateCancellation) {
            completer.addCancellationListener(() -> future.cancel(true), AppsflyerDeepLinkResult.directExecutor());
        }
    }
}
