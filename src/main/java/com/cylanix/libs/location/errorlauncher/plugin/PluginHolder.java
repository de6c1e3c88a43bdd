/*
 * Final class with no members beyond the implicit default constructor.
 */
package com.cylanix.libs.location.errorlauncher.plugin;

public final class PluginHolder {
}
