package app.logging;

/**
 * Where the container's settings come from.
 */
public interface ContainerSettingsSource {
}
