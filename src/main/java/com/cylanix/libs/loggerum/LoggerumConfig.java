/*
 * Declares an empty final class with no fields or methods.
 */
package com.cylanix.libs.loggerum;

public final class LoggerumConfig {
}
