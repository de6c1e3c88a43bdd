package app.config2;

/**
 * Adds no members and only supplies the LinkActionUseCase type.
 */
public final class EmptyEnvironment implements LinkActionUseCase {
}
