/*
 * Two serializable button style names, kept intact under code shrinking.
 */
package com.telrofen.welcome_sdk.views.composables

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class IncodeButtonStyleName {
    Primary,
    Secondary
}
