/*
 * Overrides two ConfigProvider members: normalize always returns the shared
 * PlainProtectedAccessLevel instance. The display name shows the static modifier inside a comment
 * marker.
 */
package app.access;

import app.visibility.ConfigProvider;
import app.visibility.PlainProtectedAccessLevel;

public final class ProtectedAccessLevel extends ConfigProvider {

    /**
     * Shared instance, built with the flag true.
     */
    public static final ProtectedAccessLevel protectedStatic = new ProtectedAccessLevel("protected_static", true);

    public ProtectedAccessLevel(String name, boolean isProtectedStatic) {
        super(name, isProtectedStatic);
    }

    @Override
    public ConfigProvider normalize() {
        return PlainProtectedAccessLevel.INSTANCE;
    }

    @Override
    public String getDisplayName() {
        return "protected/*protected static*/";
    }
}
