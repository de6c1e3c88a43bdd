/*
 * Empty final class with no fields or methods.
 */
package com.cylanix.android.awsdkutils.eventbus;

public final class EventBusKeys {
}
