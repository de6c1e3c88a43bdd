package app.http

import android.os.Handler
import android.os.Looper
import com.evreren.mobile_sdk.api_data.g_2
import java.util.concurrent.locks.ReentrantLock

object PinningStateHolder {

    private val lock = ReentrantLock()

    private var pinningState: g_2 = g_2.UNKNOWN

    /**
     * UNKNOWN is never stored. A stored PINNING_ERROR is kept over a later CONNECTION_ERROR, but
     * any other state replaces it.
     */
    fun setState(state: g_2) {
        lock.lock()
        // A pinning error is not overwritten by a later connection error
        if (state != g_2.UNKNOWN &&
            (pinningState != g_2.PINNING_ERROR || state != g_2.CONNECTION_ERROR)
        ) {
            pinningState = state
            // Posts to the main looper only when a state is stored.
            // The body of app.payments.TaskRunnable's kind 15 (an R8-merged runnable that is not built),
            // which runs nothing for this holder.
            Handler(Looper.getMainLooper()).post { }
        }
        lock.unlock()
    }
}
