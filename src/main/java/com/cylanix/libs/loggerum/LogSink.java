/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package com.cylanix.libs.loggerum;

public interface LogSink {
}
