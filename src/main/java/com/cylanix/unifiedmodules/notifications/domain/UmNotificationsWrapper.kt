package com.cylanix.unifiedmodules.notifications.domain

/**
 * The unified notifications module's wrapper, as [NotificationsWrapperProxy] holds it.
 */
interface UmNotificationsWrapper {
    /** Whether the notifications library is registered. */
    val isRegistered: Boolean
}
