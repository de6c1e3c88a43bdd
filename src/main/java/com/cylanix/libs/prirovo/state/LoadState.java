/*
 * Gives two distinct constant instances, Loaded and Unloaded, which are compared by identity.
 */
package com.cylanix.libs.prirovo.state;

public final class LoadState implements LoadAction {
    public static final LoadState Loaded = new LoadState();
    public static final LoadState Unloaded = new LoadState();
}
