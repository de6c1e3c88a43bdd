/*
 * Carries one flag telling whether a permission has been granted.
 */
package com.cylanix.libs.permissions.shared

import androidx.annotation.Keep

@Keep
data class IsPermissionGrantedDTO(
    val isPermissionGranted: Boolean,
)
