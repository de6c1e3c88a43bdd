/*
 * Wraps one user id string in a data class with value equality.
 */
package com.cylanix.libs.notifications.plugin

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class NotificationsDTO(val userId: String)
