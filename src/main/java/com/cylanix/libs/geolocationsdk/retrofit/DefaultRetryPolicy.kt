/*
 * Decides retries: error-body codes never qualify, HTTP 5xx statuses and a fixed set of network,
 * timeout, TLS and parsing exceptions do, and the delay grows linearly; maxRetryCount defaults to
 * 3.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.google.gson.JsonParseException
import java.io.ObjectStreamException
import java.net.HttpRetryException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import java.nio.channels.InterruptedByTimeoutException
import java.text.ParseException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import okhttp3.internal.http2.ConnectionShutdownException
import org.apache.http.conn.ConnectTimeoutException

data class DefaultRetryPolicy(override val maxRetryCount: Int = 3) : RetryPolicy {

    override fun canRetry(errorBodyCode: String?): Boolean {
        return false
    }

    override fun canRetry(httpCode: Int?): Boolean {
        // A null code is not in the range, so it yields false.
        return (httpCode in 500..599)
    }

    override fun canRetry(failure: Throwable?): Boolean {
        // The is checks match subclasses too, so ConnectException counts through SocketException;
        // a null failure falls to else.
        return when (failure) {
            is TimeoutException,
            is ConnectTimeoutException,
            is SocketTimeoutException,
            is HttpRetryException,
            is UnknownHostException,
            is ConnectionShutdownException,
            is ParseException,
            is JsonParseException,
            is InterruptedByTimeoutException,
            is UnknownServiceException,
            is ObjectStreamException,
            is SocketException,
            is SSLException,
            is ProtocolException
            -> true
            else -> false
        }
    }

    /**
     * Attempt 1 waits 1000 ms and attempt 3 waits 3000 ms, with no cap.
     */
    override fun delayForAttemptNumber(count: Int): Long = count * 1000L
}
