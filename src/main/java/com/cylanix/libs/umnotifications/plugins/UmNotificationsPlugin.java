/*
 * Declares an empty final class; it holds no state or behaviour.
 */
package com.cylanix.libs.umnotifications.plugins;

public final class UmNotificationsPlugin {
}
