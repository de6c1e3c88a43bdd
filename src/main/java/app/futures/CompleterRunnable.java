/*
 * Runnable that, when built through the single-argument constructor (mode 0), completes its
 * completer with null.
 */
package app.futures;

import app.visibility.ConfigProvider;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterRunnable implements Runnable {

    public final CallbackToFutureAdapter.Completer completer;

    public final int mode;


    /**
     * The device argument is not stored; this constructor only selects mode 1.
     */
    public CompleterRunnable(ConfigProvider device, CallbackToFutureAdapter.Completer completer){
        mode = 1;
        this.completer = completer;
    }

    public CompleterRunnable(CallbackToFutureAdapter.Completer completer){
        mode = 0;
        this.completer = completer;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                // Completes with null, so only the fact of completion is reported.
                completer.set(null);
                break;
            default:
                throw null;
        }

    }
}
