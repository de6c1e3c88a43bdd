package app.ui;

/**
 * The companion of {@link FloatingButtonDimens}; it has no members of its own.
 */
public final class FloatingButtonDimensCompanion {
}
