@file:JvmName("RetryAPICallbackKt")

package com.cylanix.libs.geolocationsdk.api

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback

// Schedules the call to be enqueued after the given delay without blocking the calling thread
fun <T> Call<T>.enqueueAfter(callback: Callback<T>, delay: Long) {
    // The delay is in milliseconds, and zero or negative values proceed without waiting.
    Handler(Looper.getMainLooper()).postDelayed({ this.enqueue(callback) }, delay)
}
