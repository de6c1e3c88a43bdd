/*
 * Declares an empty final class; it holds no state or behaviour.
 */
package com.cylanix.libs.loggerum;

public final class LoggerumCompanion {
}
