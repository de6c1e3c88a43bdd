/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.cylanix.libs.coremodules.regions.plugin;

public final class RegionsPluginC {
}
