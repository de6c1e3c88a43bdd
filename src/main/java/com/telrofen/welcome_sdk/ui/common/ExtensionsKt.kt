package com.telrofen.welcome_sdk.ui.common

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.telrofen.camera.IncodeCamera
import kotlin.time.Duration

@Composable
internal fun Float.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }

@Composable
internal fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }

@Composable
internal fun Int.pxToDp(): Dp = with(LocalDensity.current) { this@pxToDp.toDp() }

/**
 * Temporary tweaks the camera settings, capture the image using the changed settings, execute the analyse code, and restores the settings
 * @param precondition executed once with [IncodeCamera] object (create immediately before same scope object mutations)
 * @param analyse executed once with the capture [Bitmap]
 * @param restore executed once with [IncodeCamera] object (use same scope object mutations in this method)
 * @param delay time waited after the settings are restored
 */
internal suspend fun <R> IncodeCamera<*>.tweakCameraSettingsAndAnalyseCapture(
    precondition: (IncodeCamera<*>) -> Unit,
    analyse: suspend (Bitmap) -> R,
    restore: ((IncodeCamera<*>) -> Unit)? = null,
    delay: Duration
): R {
    precondition(this)

    // The capture is taken after precondition ran, so it reflects the tweaked settings.
    val result = try {
        val capture = frameAnalyzerWrapper.singleNextCapture()
        analyse(capture)
    } catch (e: Throwable) {
        restore?.invoke(this)
        throw e
    }

    // Without restore, the tweaked settings stay in place and no delay is waited; the result
    // returns right after analyse.
    if (restore == null) return result

    restore(this)
    // The wait follows restore only; with a 500 ms delay the call returns at least that long after
    // restore ran.
    kotlinx.coroutines.delay(delay)

    return result
}
