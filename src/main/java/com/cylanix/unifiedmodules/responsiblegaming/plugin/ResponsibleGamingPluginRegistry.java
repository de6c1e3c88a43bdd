/*
 * Declares a final class with no members, holding no state.
 */
package com.cylanix.unifiedmodules.responsiblegaming.plugin;

public final class ResponsibleGamingPluginRegistry {
}
