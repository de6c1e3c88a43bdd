/*
 * Holds option values keyed by Option and serves as a cache key built from them. Lookups fall back
 * to an option's default. Equality and hashing follow the stored map. Digesting writes each stored
 * option's key bytes and value through that option's own updater.
 */
package image.pipeline;

import androidx.collection.k0_2;

import java.security.MessageDigest;

import maps.CachedArrayMap;

public final class Options2 implements CacheKey {

    public final CachedArrayMap values = new CachedArrayMap();

    /**
     * containsKey is checked first, so a stored null comes back as null rather than the default;
     * an option never stored yields its default.
     */
    public final Object get(Option option) {
        k0_2 map = this.values;
        return map.containsKey(option) ? map.get(option) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options2) {
            return this.values.equals(((Options2) obj).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }

    /**
     * The loop walks index i from 0 while it is below map.c, rereading map.c each pass, and takes
     * the option from f(i) and the value from j(i). Only stored options enter the digest; defaults
     * of unset options do not.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            k0_2 map = this.values;
            if (i >= map.c) {
                return;
            }
            Option option = (Option) map.f(i);
            Object value = this.values.j(i);
            CacheKeyUpdater cacheKeyUpdater = option.updater;
            // The key bytes are computed once and cached on the option.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.UTF_8);
            }
            cacheKeyUpdater.update(option.keyBytes, value, messageDigest);
            i++;
        }
    }
}
