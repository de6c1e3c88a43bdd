/*
 * Gives one shared Empty instance of the EmptyMarker interface.
 */
package com.cylanix.libs.prirovo.state;

public final class EmptyState implements EmptyMarker {
    public static final EmptyState Empty = new EmptyState();
}
