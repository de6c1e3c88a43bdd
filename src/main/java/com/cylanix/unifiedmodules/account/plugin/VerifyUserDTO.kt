/*
 * Holds one verification flag. @Keep stops shrinkers from removing or renaming it.
 */
package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

@Keep
data class VerifyUserDTO(
    val userVerified: Boolean,
)
