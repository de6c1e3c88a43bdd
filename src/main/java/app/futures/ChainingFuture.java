/*
 * Chains an input future into a function that returns another future, and exposes the final result
 * through the delegate that the superclass's no-argument constructor creates. run reads the input
 * result, applies the function and links the returned future to the result through MainThreadTask;
 * failures go to completer.setException. cancel and run share signalQueue, which passes the cancel
 * flag when cancellation races with the function call. They also share doneLatch, which lets get
 * wait until run has finished. If run never executes, get on an unfinished future waits on
 * doneLatch indefinitely.
 */
package app.futures;

import app.common.InlineExecutor;
import app.support.util.AppsflyerDeepLinkResult;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ChainingFuture<I, O> extends DelegatingFuture<O> implements Runnable {
    public ListenableFuture<? extends I> inputFuture;
    public volatile ListenableFuture<? extends O> appliedFuture;
    /**
     * Capacity one: only the cancel call that succeeds on the delegate puts a flag, and run takes
     * it only after seeing the delegate cancelled.
     */
    public final LinkedBlockingQueue<Boolean> signalQueue = new LinkedBlockingQueue(1);
    /**
     * Counted down only in run's finally block, so waiting here guarantees appliedFuture is
     * already set or cleared.
     */
    public final CountDownLatch doneLatch = new CountDownLatch(1);
    public AccountMessageHandler function;

    public ChainingFuture(AccountMessageHandler function, ListenableFuture<? extends I> future) {
        this.function = function;
        // Null check: a null future throws NullPointerException here, before any field is
        // assigned.
        future.getClass();
        this.inputFuture = future;
    }

    /**
     * Retries take after every interrupt and restores the thread's interrupt flag at the end, so
     * the caller gets a value without losing the interrupt status.
     */
    public static <T> T takeUninterruptibly(LinkedBlockingQueue<T> queue) {
        boolean interrupted = false;

        try {
            while (true) {
                try {
                    return queue.take();
                } catch (InterruptedException ignored) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public O get() throws InterruptedException, ExecutionException {
        // Waits in three steps: the input, then run finishing, then the applied future. A failure
        // of the input or applied future therefore surfaces from those gets directly.
        if (!this.delegate.isDone()) {
            ListenableFuture<? extends I> _inputFuture = this.inputFuture;
            if (_inputFuture != null) {
                _inputFuture.get();
            }

            this.doneLatch.await();
            ListenableFuture<? extends O> _appliedFuture = this.appliedFuture;
            if (_appliedFuture != null) {
                _appliedFuture.get();
            }
        }

        Object newResult = this.delegate.get();
        return (O) newResult;
    }

    @Override
    public O get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!this.delegate.isDone()) {
            // The time is converted to nanoseconds so elapsed time can be subtracted; for example,
            // 2 s becomes 2,000,000,000 ns, and if the input takes 0.5 s, 1,500,000,000 ns remain
            // for the latch.
            TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
            if (unit != nanoseconds) {
                timeout = nanoseconds.convert(timeout, unit);
                unit = nanoseconds;
            }

            ListenableFuture<? extends I> _inputFuture = this.inputFuture;
            if (_inputFuture != null) {
                long t0 = System.nanoTime();
                _inputFuture.get(timeout, unit);
                timeout -= Math.max(0L, System.nanoTime() - t0);
            }

            long t1 = System.nanoTime();
            // Times out if run has not finished within the remaining budget, even when the input
            // is already done.
            if (!this.doneLatch.await(timeout, unit)) {
                throw new TimeoutException();
            }

            timeout -= Math.max(0L, System.nanoTime() - t1);
            ListenableFuture<? extends O> _appliedFuture = this.appliedFuture;
            if (_appliedFuture != null) {
                _appliedFuture.get(timeout, unit);
            }
        }

        Object newResult = this.delegate.get(timeout, unit);
        return (O) newResult;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only the call that actually cancels the delegate signals run and cancels both linked
        // futures; later calls return false and do nothing more.
        boolean ret = this.delegate.cancel(mayInterruptIfRunning);
        if (ret) {
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        this.signalQueue.put(mayInterruptIfRunning);
                        break;
                    } catch (InterruptedException ignored) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }

            ListenableFuture<? extends I> _inputFuture = this.inputFuture;
            if (_inputFuture != null) {
                _inputFuture.cancel(mayInterruptIfRunning);
            }

            ListenableFuture<? extends O> _appliedFuture = this.appliedFuture;
            if (_appliedFuture != null) {
                _appliedFuture.cancel(mayInterruptIfRunning);
            }
        }

        return ret;
    }

    @Override
    public void run() {
        try {
            Object sourceResult;
            try {
                // A cancelled input cancels this future without interrupting it; a failed input
                // hands its cause to the completer.
                sourceResult = FutureUtils.getResult(this.inputFuture);
            } catch (CancellationException e) {
                this.cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable throwable = e.getCause();
                if (this.completer != null) {
                    this.completer.setException(throwable);
                }

                return;
            }

            ListenableFuture outputFuture = this.function.apply(sourceResult);
            this.appliedFuture = outputFuture;
            // If the delegate was cancelled while the function ran, cancel may have read
            // appliedFuture before it was set. run therefore cancels the output itself, using the
            // flag that cancel queued.
            if (this.delegate.isCancelled()) {
                outputFuture.cancel(takeUninterruptibly(this.signalQueue));
                this.appliedFuture = null;
            } else {
                // Otherwise a MainThreadTask listener on the output future carries its completion
                // onward.
                MainThreadTask newRunnable = new MainThreadTask(this, 4, outputFuture, false);
                InlineExecutor executor = AppsflyerDeepLinkResult.directExecutor();

                outputFuture.addListener(newRunnable, executor);
            }
        } catch (UndeclaredThrowableException e) {
            Throwable throwable = e.getCause();
            if (this.completer != null) {
                this.completer.setException(throwable);
            }
        } catch (Exception e) {
            if (this.completer != null) {
                this.completer.setException(e);
            }
        } catch (Error e) {
            if (this.completer != null) {
                this.completer.setException(e);
            }
        } finally {
            // Runs on every path, including the early returns: it drops the function and input
            // references and opens doneLatch for waiting getters.
            this.function = null;
            this.inputFuture = null;
            this.doneLatch.countDown();
        }

    }
}
