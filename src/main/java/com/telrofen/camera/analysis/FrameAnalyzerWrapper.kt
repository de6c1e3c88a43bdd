package com.telrofen.camera.analysis

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The camera's frame analysis: each frame, upright and cut to the preview's shape ([previewSize] gives the preview's
 * height and width), goes to whoever waits in [singleNextCapture], then through [frameAnalyzer]'s stages; their events go out on [events], the last one replayed to
 * a new collector.
 */
class FrameAnalyzerWrapper<E>(
    val frameAnalyzer: FrameAnalyzer<*, E>?,
    private val previewSize: () -> Pair<Int, Int>,
) : ImageAnalysis.Analyzer {
    private val captures = mutableListOf<CompletableDeferred<Bitmap>>()

    private val eventFlow = MutableSharedFlow<E>(replay = 1, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val events: SharedFlow<E> get() = eventFlow

    override fun analyze(image: ImageProxy) {
        val rotation = image.imageInfo.rotationDegrees
        val frame = image.use { it.toBitmap() }
        val upright = if (rotation == 0) frame
        else Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, Matrix().apply { postRotate(rotation.toFloat()) }, true)
        onFrame(upright)
    }

    /** Hands one camera frame on, as [analyze] does with the frames that CameraX gives. */
    fun onFrame(bitmap: Bitmap) {
        val frame = cropToPreview(bitmap)
        val waiting = synchronized(captures) { captures.toList().also { captures.clear() } }
        waiting.forEach { it.complete(frame) }
        val analyzer = frameAnalyzer ?: return
        analyzer.frameEvents(frame).forEach { eventFlow.tryEmit(it) }
    }

    /** The next frame that the camera gives. */
    suspend fun singleNextCapture(): Bitmap {
        val capture = CompletableDeferred<Bitmap>()
        synchronized(captures) { captures += capture }
        return capture.await()
    }

    /** The frame's centre in the preview's proportions; the whole frame while the preview has no size yet. */
    private fun cropToPreview(bitmap: Bitmap): Bitmap {
        val (height, width) = previewSize()
        if (height <= 0 || width <= 0) return bitmap
        val cropWidth = minOf(bitmap.width, (bitmap.height.toLong() * width / height).toInt())
        val cropHeight = minOf(bitmap.height, (bitmap.width.toLong() * height / width).toInt())
        if (cropWidth == bitmap.width && cropHeight == bitmap.height) return bitmap
        return Bitmap.createBitmap(bitmap, (bitmap.width - cropWidth) / 2, (bitmap.height - cropHeight) / 2, cropWidth, cropHeight)
    }
}
