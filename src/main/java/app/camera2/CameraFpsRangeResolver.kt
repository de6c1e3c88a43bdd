/*
 * Looks up high-speed video frame-rate ranges from a camera's stream configuration map. It reaches
 * that map by casting the wrapper's impl to UserResponseCallback and its target to
 * StreamConfigurationMap. findFixedFpsRanges checks the surface list and then calls
 * getHighSpeedFpsRanges, which queries the ranges for one size and turns any failure into an empty
 * list. The lazy properties read the same map on first access and keep the result.
 */
package app.camera2

import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Size
import cameracompat.CharacteristicsWrapper

internal class CameraFpsRangeResolver(private val characteristics: CharacteristicsWrapper) {

    private val lazyStreamSizes by lazy {
        ((characteristics.streamConfigs().impl as UserResponseCallback).target as StreamConfigurationMap)
            .highSpeedVideoSizes.toList()
    }
    private val lazyFpsRanges by lazy {
        ((characteristics.streamConfigs().impl as UserResponseCallback).target as StreamConfigurationMap)
            .highSpeedVideoFpsRanges.asSequence()
            .filter { it != HIGH_SPEED_FPS_RANGE }
            .toSet()
    }
    private val lazyHighSpeedRanges by lazy {
        ((characteristics.streamConfigs().impl as UserResponseCallback).target as StreamConfigurationMap)
            .highSpeedVideoFpsRanges.toList()
    }

    fun findFixedFpsRanges(surfaceSizes: List<Size>): Array<android.util.Range<Int>>? {
        // Returns null unless one or two surfaces are given.
        if (surfaceSizes.size !in 1..2) {
            return null
        }

        // All surfaces must have the same size.
        if (surfaceSizes.distinct().size != 1) {
            return null
        }

        // A size with no ranges, or a lookup that threw, also ends in null rather than an empty
        // array.
        val highSpeedFpsRanges = getHighSpeedFpsRanges(surfaceSizes[0]).takeIf { it.isNotEmpty() }
            ?: return null

        /**
         * With two surfaces, only fixed fps ranges are kept.
         */
        return (if (surfaceSizes.size == 2)
            highSpeedFpsRanges.filter { it.lower == it.upper }
        else
            highSpeedFpsRanges).toTypedArray()
    }

    fun getHighSpeedFpsRanges(size: Size): List<android.util.Range<Int>> {
        // The casts sit inside runCatching as well, so a target of the wrong type gives an empty
        // list instead of an exception.
        return runCatching {
            val callback = characteristics.streamConfigs().impl as UserResponseCallback
            val map = callback.target as StreamConfigurationMap
            map.getHighSpeedVideoFpsRangesFor(size)
        }.getOrNull()?.toList().orEmpty()
    }

    companion object {
        val HIGH_SPEED_FPS_RANGE: android.util.Range<Int> = android.util.Range(120, 120)

        fun <T> intersectAll(lists: List<List<T>>): List<T> {
            if (lists.isEmpty()) {
                return emptyList()
            }
            // Starts from a copy of the first list, in its order, and keeps only elements found in
            // every other list; [[1,2,3],[2,3],[3,4]] gives [3].
            val intersection = lists.first().toMutableList()
            lists.drop(1).forEach {
                intersection.retainAll(it)
            }
            return intersection
        }
    }
}
