/*
 * Runnable that marks completion and wakes every thread waiting on its monitor. done is written
 * under this object's lock, so readers see it reliably only while holding the same lock, and
 * waiters should recheck it in a loop.
 */
package util.sync;

public final class CompletionSignal implements Runnable {

    public boolean done;

    @Override
    public final synchronized void run() {
        this.done = true;
        notifyAll();
    }
}
