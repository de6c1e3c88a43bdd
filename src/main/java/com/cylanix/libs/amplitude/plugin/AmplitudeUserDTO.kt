/*
 * Gson target carrying the user id for the set-user-id command.
 */
package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

@Keep
data class AmplitudeUserDTO(
    val userId: String,
)
