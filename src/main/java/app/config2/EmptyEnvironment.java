package app.config2;

/**
 * Adds no members and only supplies the EnvironmentOverrides type.
 */
public final class EmptyEnvironment implements EnvironmentOverrides {
}
