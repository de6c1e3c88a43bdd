/*
 * Declares a final ConfigNode subclass that adds no fields or methods.
 */
package app.config4;

public final class ConfigBase extends ConfigNode {}
