package com.cylanix.libs.geolocationsdk.retrofit

/** Which failed requests may be sent again, how often, and after how long. */
interface RetryPolicy {
    val maxRetryCount: Int

    fun canRetry(errorBodyCode: String?): Boolean

    fun canRetry(httpCode: Int?): Boolean

    fun canRetry(failure: Throwable?): Boolean

    /** A failure may be retried when its HTTP code, its error body's code or its exception allows it. */
    fun canRetry(httpCode: Int?, errorBodyCode: String?, failure: Throwable?): Boolean =
        canRetry(httpCode) || canRetry(errorBodyCode) || canRetry(failure)

    /** Milliseconds to wait before the given attempt. */
    fun delayForAttemptNumber(count: Int): Long
}
