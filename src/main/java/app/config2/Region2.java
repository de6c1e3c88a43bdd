package app.config2;

/**
 * Declares no members. EnvironmentConfig is bound under this type, and CoreConfigHolder
 * and WrappedConfigHolder are handed it.
 */
public interface Region2 {
}
