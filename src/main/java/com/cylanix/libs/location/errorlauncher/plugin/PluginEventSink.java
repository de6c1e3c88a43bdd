/*
 * Marker interface with no members, so implementing it requires no methods.
 */
package com.cylanix.libs.location.errorlauncher.plugin;

public interface PluginEventSink {
}
