package com.cylanix.unifiedmodules.notifications.domain

/**
 * Implements UmNotificationPolicies around one UmNotificationsWrapper given at construction.
 */
class NotificationsWrapperProxy(
    private val umNotificationsWrapper: UmNotificationsWrapper
) : UmNotificationPolicies
