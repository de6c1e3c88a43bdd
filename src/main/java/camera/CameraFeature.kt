package camera

import app.deferred.SafeInvoker
import cameracore.DynamicRange
import cameracore.SessionConfig
import feature.DynamicRangeFeature
import feature.FpsRangeFeature
import feature.ImageFormatFeature
import feature.StabilizationFeature
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.camera.core.featuregroup.impl.feature.VideoStabilizationFeature
import androidx.camera.core.impl.CameraInfoInternal

/**
 * Base for camera features. Subclasses supply featureType and may narrow isCompatible.
 */
abstract class CameraFeature {

    init {
        lazy(SafeInvoker(this, 9))
    }

    abstract val featureType: FeatureTypeInternal

    /**
     * Checks whether this feature can be used with the given camera and session configuration.
     *
     * @param cameraInfoInternal The camera to check against.
     * @param sessionConfig The session configuration to check against.
     * @return `true` unless a subclass decides otherwise.
     */
    open fun isCompatible(
        cameraInfoInternal: CameraInfoInternal,
        sessionConfig: SessionConfig
    ): Boolean {
        return true
    }

    /**
     * Runs once, when the companion is first initialized. It references these feature classes and
     * constants and builds one instance each of four features, keeping none.
     */
    companion object {
        init {
            DynamicRangeFeature.Companion
            DynamicRange.HLG_10_BIT
            DynamicRangeFeature()
            FpsRangeFeature()
            StabilizationFeature.Companion
            VideoStabilizationFeature.StabilizationMode.OFF
            StabilizationFeature()
            ImageFormatFeature()
        }
    }
}
