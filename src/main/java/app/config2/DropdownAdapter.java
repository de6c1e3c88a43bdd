package app.config2;

/**
 * Declares no members. EnvironmentConfig is bound under this type.
 */
public interface DropdownAdapter {
}
