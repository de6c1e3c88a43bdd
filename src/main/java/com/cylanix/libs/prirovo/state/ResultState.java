/*
 * Gives two distinct constant instances, Success and Failure, which are compared by identity.
 */
package com.cylanix.libs.prirovo.state;

public final class ResultState implements ResultMarker {
    public static final ResultState Success = new ResultState();
    public static final ResultState Failure = new ResultState();
}
