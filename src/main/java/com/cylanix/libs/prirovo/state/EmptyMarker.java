package com.cylanix.libs.prirovo.state;

/**
 * EmptyState implements it through one shared instance.
 */
public interface EmptyMarker {
    // This interface is a marker interface with no methods or attributes.
}
