package com.telrofen.welcome_sdk.data.remote

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * A response body that tells its [Listener] how much of it has been read: after each read, the
 * request's id (the `internal_request_id` that RequestIdInterceptor takes off the request), the
 * bytes read so far, the body's length and whether the body is done.
 */
class TrackingResponseBody(
    private val body: ResponseBody?,
    private val requestId: Int,
    private val listener: Listener,
) : ResponseBody() {

    fun interface Listener {
        fun onProgress(requestId: Int, bytesRead: Long, contentLength: Long, done: Boolean)
    }

    private val trackedSource: BufferedSource by lazy {
        object : ForwardingSource(body?.source() ?: Buffer()) {
            private var totalRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                if (read != -1L) totalRead += read
                listener.onProgress(requestId, totalRead, contentLength(), read == -1L)
                return read
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = body?.contentType()

    override fun contentLength(): Long = body?.contentLength() ?: 0L

    override fun source(): BufferedSource = trackedSource
}
