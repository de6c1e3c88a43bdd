/*
 * Declares an empty final class; ConfigParser holds a private static instance of it.
 */
package com.cylanix.libs.prirovo.config.parser;

public final class ParserCompanion {
}
