package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep
import Yd.SerializableMarker
import ce.SerializationPluginUtils
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.KSerializer

@Keep
@SerializableMarker
enum class FaceAuthenticationOverallStatus {
    PASS,
    FAIL,
    UNKNOWN;

    companion object {
        /**
         * Concurrent first calls may each build one, but all callers end up sharing one instance.
         */
        private val serializer: KSerializer<Any> by lazy(LazyThreadSafetyMode.PUBLICATION) {
            SerializationPluginUtils.createEnumSerializer(
                FaceAuthenticationOverallStatus.values(),
                "com.telrofen.welcome_sdk.data.remote.beans.FaceAuthenticationOverallStatus"
            )
        }

        /**
         * The cast holds because the serializer is built from this enum's values.
         */
        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<FaceAuthenticationOverallStatus> =
            serializer as KSerializer<FaceAuthenticationOverallStatus>
    }
}
