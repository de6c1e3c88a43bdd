/*
 * Exposes a shared FitForPlayRepository instance that declares no members.
 */
package com.cylanix.core.libs.accountfitforplay;

public final class DefaultFitForPlayRepository implements FitForPlayRepository {
    public static final DefaultFitForPlayRepository INSTANCE = new DefaultFitForPlayRepository();
}
