package com.cylanix.unifiedmodules.notifications.domain;

/**
 * Tells whether the notifications library is registered, so that push messages and tokens go to it.
 */
public interface NotificationPolicy {
    boolean isRegistered();
}
