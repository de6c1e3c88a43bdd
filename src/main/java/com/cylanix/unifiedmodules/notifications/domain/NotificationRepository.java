/*
 * Declares a public interface that has no methods yet to implement.
 */
package com.cylanix.unifiedmodules.notifications.domain;

public interface NotificationRepository {
}
