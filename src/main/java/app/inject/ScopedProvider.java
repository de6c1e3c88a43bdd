package app.inject;

import source.InstanceSource;

/**
 * Adds no members to InstanceSource; DoubleCheck implements it.
 */
public interface ScopedProvider extends InstanceSource {}
