package com.cylanix.unifiedmodules.notifications.domain

/**
 * The unified notifications module's wrapper, as [NotificationsWrapperProxy] holds it.
 */
interface UmNotificationsWrapper
