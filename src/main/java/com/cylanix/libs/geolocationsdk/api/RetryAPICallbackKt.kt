@file:JvmName("RetryAPICallbackKt")

package com.cylanix.libs.geolocationsdk.api

import android.os.SystemClock
import retrofit2.Call
import retrofit2.Callback

// Blocks the calling thread for the given delay, then enqueues the call
fun <T> Call<T>.enqueueAfter(callback: Callback<T>, delay: Long) {
    // The delay is in milliseconds, and zero or negative values proceed without waiting.
    SystemClock.sleep(delay)
    this.enqueue(callback)
}
