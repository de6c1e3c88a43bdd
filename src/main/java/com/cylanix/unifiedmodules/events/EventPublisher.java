/*
 * Declares a public interface with no methods to implement.
 */
package com.cylanix.unifiedmodules.events;

public interface EventPublisher {
}
