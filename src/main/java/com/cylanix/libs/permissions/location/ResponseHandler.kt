/*
 * Turns an HTTP status and connection into a response body or a typed exception. It reads the
 * success stream for 200–202 and the error stream for other codes except 429, and readStream
 * handles gzip decoding. Most of the other callbacks have empty bodies, and currentConsent always
 * reports GRANTED.
 */
package com.cylanix.libs.permissions.location

import androidx.paging.Y0_2
import image.pipeline.CacheKeyUpdater
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.braintreepayments.api.sharedutils.AuthenticationException
import com.braintreepayments.api.sharedutils.AuthorizationException
import com.braintreepayments.api.sharedutils.RateLimitException
import com.braintreepayments.api.sharedutils.ServerException
import com.braintreepayments.api.sharedutils.ServiceUnavailableException
import com.braintreepayments.api.sharedutils.UnexpectedException
import com.braintreepayments.api.sharedutils.UnprocessableEntityException
import com.braintreepayments.api.sharedutils.UpgradeRequiredException
import com.datadog.android.privacy.TrackingConsent
import consent.ConsentSource
import di.ComponentLifecycle
import androidx.camera.core.impl.utils.futures.FutureCallback as ResultCallback
import network.ResponseParser
import org.slf4j.helpers.c_2
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.HttpURLConnection.HTTP_ACCEPTED
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_CREATED
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.zip.GZIPInputStream

class ResponseHandler : AccountMessageHandler, ConsentSource, CacheKeyUpdater, Y0_2, com.datadog.android.core.internal.metrics.f_2, com.datadog.android.rum.internal.vitals.g_2, ResultCallback<Void>, ResponseParser, AppsFlyerRequestListener, ComponentLifecycle {
    override fun c(batchFile: File, removalReason: c_2) {

    }

    override fun onSuccess() {

    }

    override fun onSuccess(result: Void?) {
        throw NullPointerException()
    }

    override fun onConsentGranted() {}

    override fun onFlush() {}

    override fun onStart() {}

    override fun update(keyBytes: ByteArray?, value: Any?, digest: MessageDigest?) {}

    override fun onCallbackRemoved(callback: com.datadog.android.core.internal.persistence.file.advanced.d_2) {}

    override fun onError(code: Int, message: String) {}

    override fun onClose() {}

    override fun onCallbackAdded(callback: com.datadog.android.core.internal.persistence.file.advanced.d_2) {

    }

    override fun i(batchFile: File, batchMetadata: com.datadog.android.core.internal.metrics.a_2) {

    }

    override fun onFailure(throwable: Throwable?) {
        throw NullPointerException()
    }

    override fun handleResponse(i: Int, connection: HttpURLConnection?): String? {
        // Only an exact, case-sensitive "gzip" Content-Encoding turns on decompression; connection
        // must be non-null or the !! throws.
        val isCompressed = "gzip" == connection!!.contentEncoding
        var result: String? = null
        when (i) {
            HTTP_OK, HTTP_CREATED, HTTP_ACCEPTED -> result = readStream(
                connection.inputStream,
                isCompressed
            )
            // For 429 no stream is read, so result stays null and the exception below carries a
            // fixed message instead.
            429 -> {}
            else -> result = readStream(connection.errorStream, isCompressed)
        }

        // This second pass maps the status to an outcome. For example, 201 returns the body read
        // above, 400 and 422 both give UnprocessableEntityException, and an unlisted code such as
        // 404 gives UnexpectedException carrying the error-stream text.
        when (i) {
            HTTP_BAD_REQUEST, 422 -> throw UnprocessableEntityException(result)
            HTTP_UNAUTHORIZED -> throw AuthenticationException(result)
            HTTP_FORBIDDEN -> throw AuthorizationException(result)
            HTTP_UNAVAILABLE -> throw ServiceUnavailableException(result)
            426 -> throw UpgradeRequiredException(result)
            429 -> throw RateLimitException("You are being rate-limited. Please try again in a few minutes.")
            HTTP_INTERNAL_ERROR -> throw ServerException(result)
            HTTP_OK, HTTP_CREATED, HTTP_ACCEPTED -> return result
            else -> throw UnexpectedException(result)
        }
    }

    override fun currentConsent(): TrackingConsent {
        return TrackingConsent.GRANTED
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun readStream(inputStream: InputStream?, isCompressed: Boolean): String? {
            // HttpURLConnection can hand back a null error stream when there is no error body, and
            // that case returns null here rather than failing.
            if (inputStream == null) {
                return null
            }
            val outputStream = ByteArrayOutputStream()

            var inputStreamWrapper: InputStream = inputStream

            try {
                if (isCompressed) {
                    // If the GZIPInputStream constructor throws on a bad header,
                    // inputStreamWrapper is still the raw stream, so the finally block still
                    // closes it.
                    inputStreamWrapper = GZIPInputStream(inputStreamWrapper)
                }

                // Copies in chunks of up to 1024 bytes until read returns -1; a 2500-byte body can
                // take reads of 1024, 1024 and 452 bytes.
                val buffer = ByteArray(1024)
                var bytesRead: Int = inputStreamWrapper.read(buffer)

                while (bytesRead != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                    bytesRead = inputStreamWrapper.read(buffer)
                }

                // The whole body is held in memory and decoded as UTF-8 regardless of any charset
                // the server declares.
                return String(outputStream.toByteArray(), StandardCharsets.UTF_8)
            } finally {
                try {
                    // Closing the gzip wrapper also closes the stream under it; an IOException on
                    // close is swallowed so it cannot hide the returned string or an earlier
                    // exception.
                    inputStreamWrapper.close()
                } catch (exception: IOException) {
                }

            }
        }
    }
}
