/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.cylanix.libs.amplitude.plugin;

public final class AmplitudePluginB {
}
