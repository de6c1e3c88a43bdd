package app.network;

/**
 * PluginFactory's companion: one shared instance, with no members of its own.
 */
public final class PluginFactoryCompanion {
    public static final PluginFactoryCompanion INSTANCE = new PluginFactoryCompanion();

    private PluginFactoryCompanion() {
    }
}
