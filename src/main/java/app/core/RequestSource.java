package app.core;

/**
 * Where a request that PluginFactory builds comes from; no file calls a member of its own.
 */
public interface RequestSource {
}
