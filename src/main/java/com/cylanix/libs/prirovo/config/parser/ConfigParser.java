/*
 * Keeps one private static ParserCompanion instance and has no other members.
 */
package com.cylanix.libs.prirovo.config.parser;

import org.jetbrains.annotations.NotNull;

public final class ConfigParser {
    @NotNull
    private static final ParserCompanion Companion = new ParserCompanion();
}
