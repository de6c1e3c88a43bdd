/*
 * Resolver that links a given future to the completer handed out by CallbackToFutureAdapter. Mode
 * 0 forwards the outcome through FutureUtils.propagateTransform with false as its first argument.
 * Any other mode completes with null once the future finishes, discarding its value. Each branch
 * returns a string that serves as the adapter's debug label.
 */
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.common.InlineExecutor;
import app.support.util.AppsflyerDeepLinkResult;

public final class CompleterTask implements CallbackToFutureAdapter.Resolver {

    public final ListenableFuture future;

    public final int mode;

    public CompleterTask(ListenableFuture future, int mode) {
        this.mode = mode;
        this.future = future;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {

        switch (mode){
            case 0:
                FutureUtils.propagateTransform(false, future, completer, AppsflyerDeepLinkResult.directExecutor());
                return "nonCancellationPropagating[" + future + "]";
            default:
                CompleterRunnable runnable = new CompleterRunnable(completer);
                InlineExecutor executable = AppsflyerDeepLinkResult.directExecutor();
                future.addListener(runnable, executable);
                return "transformVoidFuture [" + future + "]";
        }
    }
}
