package com.telrofen.welcome_sdk.data.remote.beans

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** The face authentication's overall verdict; its serializer (by constant name) is the plugin's enum serializer. */
@Keep
@Serializable
enum class FaceAuthenticationOverallStatus {
    PASS,
    FAIL,
    UNKNOWN;
}
