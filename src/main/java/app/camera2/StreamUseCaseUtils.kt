/*
 * Decides stream use case settings for camera capture types, but only on API 33 and later. Two
 * tables map use case values to capture types: one for a single capture type, one for the exact
 * set of types attached under stream sharing. Below TIRAMISU both tables are empty and
 * isSupportedCombination returns false before reading them. withStreamUseCase writes the value
 * into a copy of a config. shouldApplyExposureQuirk reads other config options to decide whether
 * an exposure quirk applies.
 */
package app.camera2

import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.PreviewUnderExposureQuirk
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType
import androidx.camera.core.impl.b1_2
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.g_2
import androidx.camera.core.impl.p0_2
import androidx.camera.core.impl.Config
import options.CaptureOptions
import quirks.DeviceQuirkHolder

internal object StreamUseCaseUtils {

    /**
     * Config option, stored as a primitive long, that withStreamUseCase compares against and
     * writes.
     */
    val STREAM_USE_CASE: g_2<Long> =
        g_2(
            "camera2.streamSpec.streamUseCase",
            Long::class.javaPrimitiveType!!,
            null
        )

    /**
     * Filled only when the device runs API 33 or later; on older releases it stays empty.
     */
    private val SUPPORTED_USE_CASES: Map<Long, Set<CaptureType>> = buildMap {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            put(
                4L,
                setOf(CaptureType.PREVIEW, CaptureType.METERING_REPEATING, CaptureType.IMAGE_ANALYSIS)
            )
            put(
                1L,
                setOf(CaptureType.PREVIEW, CaptureType.METERING_REPEATING, CaptureType.IMAGE_ANALYSIS)
            )
            put(2L, setOf(
                CaptureType.IMAGE_CAPTURE
            ))
            put(3L, setOf(
                CaptureType.VIDEO_CAPTURE
            ))
        }
    }

    /**
     * Here the set is matched as a whole against the attached types, not checked for membership of
     * a single type.
     */
    private val STREAM_SHARING_USE_CASES: Map<Long, Set<CaptureType>> = buildMap {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            put(
                4L,
                setOf(CaptureType.PREVIEW, CaptureType.IMAGE_CAPTURE, CaptureType.VIDEO_CAPTURE)
            )
            put(
                3L,
                setOf(CaptureType.PREVIEW, CaptureType.VIDEO_CAPTURE)
            )
        }
    }

    fun withStreamUseCase(
        config: Config,
        streamUseCase: Long?
    ): CaptureOptions? {
        // Skips rebuilding only when the option is present and already equal; an absent option
        // always leads to new options, even when streamUseCase is null.
        if (config.containsOption(STREAM_USE_CASE) &&
            config.retrieveOption(STREAM_USE_CASE) == streamUseCase) {
            return null
        }
        // Builds the new options from the existing config and sets the use case on the copy,
        // leaving the passed config as it was.
        val optionsBuilder: p0_2 = p0_2.k(config)
        optionsBuilder.m(STREAM_USE_CASE, streamUseCase)
        return CaptureOptions(optionsBuilder, 4)
    }

    fun isSupportedCombination(
        captureType: CaptureType,
        streamUseCase: Long,
        attachedCaptureTypes: List<CaptureType>,
    ): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false
        }
        if (captureType == CaptureType.STREAM_SHARING) {
            val supportedCaptureTypes =
                STREAM_SHARING_USE_CASES[streamUseCase] ?: return false
            // For use case 3, the attached types [PREVIEW, VIDEO_CAPTURE] pass both the size check
            // and the membership check, while [PREVIEW] fails on size.
            if (attachedCaptureTypes.size != supportedCaptureTypes.size) {
                return false
            }
            return attachedCaptureTypes.all { it in supportedCaptureTypes }
        }
        val supportedCaptureTypes = SUPPORTED_USE_CASES[streamUseCase] ?: return false
        return captureType in supportedCaptureTypes
    }

    fun shouldApplyExposureQuirk(config: Config, captureType: CaptureType): Boolean {
        // The option defaults to false when absent, so the quirk check runs unless the config
        // explicitly sets it to true.
        val ignoreUseCaseQuirk: Boolean =
            config.retrieveOption(
                b1_2.L0, false)
        if (!ignoreUseCaseQuirk && config.containsOption(f0_2.b)) {
            // The stored value is read as a Number and truncated to Int before comparison.
            val useCaseId = (config.retrieveOption(f0_2.b) as Number).toInt()
            // Branches on the enum's declaration position. Ordinal 0 applies only when the id is
            // 2. Ordinal 3 applies when the device quirk list holds PreviewUnderExposureQuirk. Any
            // other ordinal falls through to false.
            when (captureType.ordinal) {
                0 -> {
                    return useCaseId == 2
                }

                3 -> {
                    return DeviceQuirkHolder.all.get(
                        PreviewUnderExposureQuirk::class.java
                    ) != null
                }
            }
        }
        return false
    }
}
