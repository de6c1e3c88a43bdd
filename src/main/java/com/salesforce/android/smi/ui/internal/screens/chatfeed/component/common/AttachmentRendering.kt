package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.salesforce.android.smi.ui.internal.common.domain.extensions.detectMultiplePointerTransformGestures
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.imageLoader
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Composable that loads an image from URLs using `Coil`.
 *
 * @param modifier The modifier to be applied to the image.
 * @param model The image model to be loaded. This can be a String, Uri, Bitmap, Drawable, ByteArray, or ByteBuffer.
 * @param contentScale The scale to be used to determine the aspect ratio of the bounds in which the image should be drawn.
 * @param placeholder The painter to use when the [model] is `null` or the request is started, but not completed.
 * @param error The painter to use when the [model] is empty, when the request was unsuccessful, or when the request finished,
 *              but [model] is `null`.
 * @param contentDescription The content description (i.e. alt text) to be applied to this image.
 *
 */
@Composable
internal fun AttachmentRendering(
    modifier: Modifier = Modifier,
    model: Any?,
    contentScale: ContentScale = ContentScale.FillWidth,
    placeholder: Painter? = MaterialTheme.icons.placeholderImage,
    error: Painter? = placeholder,
    contentDescription: String? = null,
) {
    // This state is keyed on model, so the tint returns when a new model is loaded.
    val isSuccessful = remember(model) { mutableStateOf(false) }

    val context: Context = LocalContext.current
    val imageLoader = context.imageLoader
    // A null model produces a null request rather than a built one.
    val request = model?.let {
        ImageRequest.Builder(context)
            .data(model)
            .build()
    }

    // Tints the painters with the placeholder background until the image has loaded
    val colorFilter =
        if (!isSuccessful.value) ColorFilter.tint(MaterialTheme.branding.chatFeed.placeholderBackground) else null
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        onSuccess = {
            isSuccessful.value = true
        },
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

/**
 * Composable that loads an image from URLs using `Coil`.
 * When neither zoom, rotation nor pan is enabled, the image is rendered without gestures
 * and the placeholder is also used as the error painter.
 *
 * @param modifier The modifier to be applied to the image when no gesture is enabled.
 * @param model The image model to be loaded. This can be a String, Uri, Bitmap, Drawable, ByteArray, or ByteBuffer.
 * @param contentScale The scale to be used to determine the aspect ratio of the bounds in which the image should be drawn.
 * @param placeholder The painter to use when the [model] is `null` or the request is started, but not completed.
 * @param error The painter to use when the [model] is empty, when the request was unsuccessful, or when the request finished,
 *              but [model] is `null`.
 * @param contentDescription The content description (i.e. alt text) to be applied to this image.
 * @param enableZoom Whether to enable zoom.
 * @param enableRotate Whether to enable rotation.
 * @param enablePan Whether to enable pan & scrolling.
 * @param containerSize The size of the container to render the image in.
 * @param onTransformChanged Called when the transformation of the image changes.
 * @param onClick Called when the image is clicked.
 * @param maxScale The maximum zoom.
 *
 */
@Composable
internal fun AttachmentRendering(
    modifier: Modifier = Modifier,
    model: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter? = MaterialTheme.icons.placeholderImage,
    error: Painter? = placeholder,
    contentDescription: String? = null,
    enableZoom: Boolean,
    enableRotate: Boolean,
    enablePan: Boolean,
    containerSize: IntSize,
    onTransformChanged: ((Float, Offset, Float) -> Unit)? = null,
    onClick: () -> Unit = { },
    maxScale: Float = 4f,
) {
    // To Disable ripple effect from clickable
    val interactionSource = remember { MutableInteractionSource() }
    // Only the gesture branch reads this state. It is keyed on model and becomes true once that
    // model has loaded.
    var isSuccessful by remember(model) { mutableStateOf(false) }

    // The error painter is not forwarded, so the plain overload falls back to placeholder for
    // errors.
    if (!enableZoom && !enableRotate && !enablePan) {
        AttachmentRendering(
            modifier = modifier,
            model = model,
            contentScale = contentScale,
            placeholder = placeholder,
            contentDescription = contentDescription,
        )
    } else {
        // Image loader
        val context: Context = LocalContext.current
        val imageLoader = context.imageLoader

        // Zoom, rotate, pan
        var scale by remember { mutableFloatStateOf(1f) }
        var rotation by remember { mutableFloatStateOf(0f) }
        var offset by remember { mutableStateOf(Offset.Zero) }
        // This is the measured size from onSizeChanged and stays Zero until the first layout.
        var size by remember { mutableStateOf(IntSize.Zero) }

        val request = model?.let {
            ImageRequest.Builder(context)
                .data(model)
                    .build()
        }

        // Tints the painters with the placeholder background until the image has loaded
        val colorFilter =
            if (!isSuccessful) ColorFilter.tint(MaterialTheme.branding.chatFeed.placeholderBackground) else null

        // The effect restarts on each change, so the callback runs once with (1, Zero, 0) and
        // again after every transform. The arguments are ordered scale, offset, rotation.
        LaunchedEffect(scale, rotation, offset) {
            onTransformChanged?.invoke(scale, offset, rotation)
        }

        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            imageLoader = imageLoader,
            contentScale = contentScale,
            placeholder = placeholder,
            error = error,
            colorFilter = colorFilter,
            onSuccess = {
                isSuccessful = true
            },
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onDoubleClick = {
                        // Double tap resets a zoomed image, otherwise doubles the zoom
                        if (scale > 1f) {
                            // Rotation, offset and scale all return to their identity values
                            // together.
                            rotation = 0f
                            offset = Offset.Zero
                            scale = 1f
                        } else {
                            // This branch only runs at scale 1, so it moves to 2, capped at
                            // maxScale. A maxScale below 1 makes coerceIn throw.
                            scale = (scale * 2).coerceIn(1f, maxScale)
                        }
                    },
                    onClick = { onClick() },
                )
                .graphicsLayer(
                    scaleX = scale,
                    scaleY = scale,
                    translationX = offset.x,
                    translationY = offset.y,
                    rotationZ = rotation,
                )
                .pointerInput(enableZoom, enableRotate, enablePan, containerSize, maxScale) {
                    // At scale 1 only two-pointer gestures are detected, so one-finger drags on an
                    // unzoomed image are not consumed here.
                    detectMultiplePointerTransformGestures(
                        shouldConsume = true,
                        predicate = { scale > 1 || it.changes.size == 2 },
                    ) { _, pan, zoom, rotationChange ->
                        scale = handleZoom(enableZoom, scale, zoom, maxScale)
                        // Rotation accumulates without wrapping to a 0–360 range.
                        rotation = handleRotate(enableRotate, rotation, rotationChange)
                        // This uses the scale just set above, so the pan bounds follow this
                        // event's zoom.
                        offset = handlePan(
                            enablePan,
                            offset,
                            pan,
                            scale,
                            size,
                            containerSize.width,
                            containerSize.height,
                        )
                    }
                }
                .onSizeChanged { size = it },
        )
    }
}

/**
 * Calculate the offset values to pan the given image based on the offset.
 */
private fun handlePan(
    enablePan: Boolean,
    offset: Offset,
    offsetChange: Offset,
    scale: Float,
    size: IntSize,
    widthConst: Int,
    heightConst: Int,
): Offset {
    // With panning disabled the offset is returned unchanged, without applying the bounds.
    if (!enablePan) return offset
    // The drag delta is multiplied by the current scale before being clamped.
    val newAddedOffset = offset + offsetChange * scale
    // Each axis allows (scale - 1) times half of (image size minus half the spare container
    // space). For example, width 1000 in a 1000 container at scale 2 gives (2 - 1) * ((1000 - 0) /
    // 2) = 500, so x is kept within -500..500.
    val extraWidth = (scale - 1) * ((size.width.minus((widthConst - size.width) / 2f)) / 2)
    val extraHeight = (scale - 1) * ((size.height.minus((heightConst - size.height) / 2f)) / 2)
    // The bounds are forced to -extra ≤ 0 ≤ extra so coerceIn never gets min above max. When extra
    // is negative, such as before the first layout when size is zero, the offset is pinned at 0.
    val newOffsetX = newAddedOffset.x.coerceIn((-extraWidth).coerceAtMost(0f), extraWidth.coerceAtLeast(0f))
    val newOffsetY = newAddedOffset.y.coerceIn((-extraHeight).coerceAtMost(0f), extraHeight.coerceAtLeast(0f))
    return Offset(newOffsetX, newOffsetY)
}

/**
 * Calculate the rotation value based on the rotation change.
 */
private fun handleRotate(
    enableRotate: Boolean,
    rotation: Float,
    rotationChange: Float,
): Float = if (enableRotate) rotation + rotationChange else rotation

/**
 * Calculate the zoom value based on the zoom change, limited to the range from 1 to [maxScale].
 */
private fun handleZoom(
    enableZoom: Boolean,
    scale: Float,
    zoomChange: Float,
    maxScale: Float,
): Float = if (!enableZoom) scale else (scale * zoomChange).coerceIn(1f, maxScale)
