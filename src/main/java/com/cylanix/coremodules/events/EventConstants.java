package com.cylanix.coremodules.events;

/**
 * Event module-specific constants
 */
public final class EventConstants {
}
