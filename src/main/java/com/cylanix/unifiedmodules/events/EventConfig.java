/*
 * Declares a final class with no members; instances hold no data.
 */
package com.cylanix.unifiedmodules.events;

public final class EventConfig {
}
