/*
 * ListenableFuture that forwards every call to delegate, which is either a supplied future or one
 * it creates and completes through completer. Subclasses use the no-argument form to obtain a
 * completer they can fill. wrap avoids wrapping twice.
 */
package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DelegatingFuture<V> implements ListenableFuture<V> {

    public final ListenableFuture<V> delegate;

    public CallbackToFutureAdapter.Completer completer;


    public DelegatingFuture() {
        // This constructor builds its own delegate through CallbackToFutureAdapter.getFuture. completer
        // is assigned when that future asks for it.
        this.delegate = CallbackToFutureAdapter.getFuture(completer -> {
            // A second call fails before completer is replaced, so the first completer is kept.
            com.google.common.base.Preconditions.checkState(this.completer == null, "The result can only set once!");
            this.completer = completer;
            // The string becomes the adapter's debug label for the created future.
            return "FutureChain[" + this + "]";
        });
    }

    /**
     * Returns an existing DelegatingFuture unchanged, so wrapping an already wrapped future adds
     * no extra layer.
     */
    public static DelegatingFuture wrap(ListenableFuture delegate) {
        return delegate instanceof DelegatingFuture
                ? (DelegatingFuture)delegate
                : new DelegatingFuture(delegate);
    }

    public DelegatingFuture(ListenableFuture delegate) {
        // Null check for the delegate. In this form completer stays null, so subclass code must
        // check it before use.
        delegate.getClass();
        this.delegate = delegate;
    }


    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    /**
     * Not final, so subclasses such as ChainingFuture can add their own cancellation steps after
     * the delegate is cancelled.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }


    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    public final boolean isDone() {
        return this.delegate.isDone();
    }

    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
