package app.config2;

/**
 * Declares no members. EmptyEnvironment is bound under this type.
 */
public interface EnvironmentOverrides {
}
