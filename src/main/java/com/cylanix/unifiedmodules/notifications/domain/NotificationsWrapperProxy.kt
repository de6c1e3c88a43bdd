package com.cylanix.unifiedmodules.notifications.domain

/**
 * Implements NotificationPolicy around one UmNotificationsWrapper given at construction.
 */
class NotificationsWrapperProxy(
    private val umNotificationsWrapper: UmNotificationsWrapper
) : NotificationPolicy {
    override fun isRegistered(): Boolean = umNotificationsWrapper.isRegistered
}
