/*
 * Names a typed setting by a non-empty key, with a default value and an updater that writes it
 * into a cache key. Identity is the key alone, so options with the same key but different defaults
 * or updaters are equal and hash alike.
 */
package image.pipeline;

import android.text.TextUtils;

import text.StringHelper;

public final class Option {
    public static final com.cylanix.libs.permissions.location.ResponseHandler DEFAULT_UPDATER = new com.cylanix.libs.permissions.location.ResponseHandler();
    public final String key;
    /**
     * Starts null and is filled on demand with the key's UTF-8 bytes; volatile makes a filled
     * array visible to other threads.
     */
    public volatile byte[] keyBytes;
    public final Object value;
    public final CacheKeyUpdater updater;

    /**
     * A null or empty key throws IllegalArgumentException, checked through TextUtils.isEmpty
     * before any field is set.
     */
    public Option(String key, Object value, CacheKeyUpdater cacheKeyUpdater) {
        if (!TextUtils.isEmpty(key)) {
            this.key = key;
            this.value = value;
            this.updater = cacheKeyUpdater;
            return;
        }
        throw new IllegalArgumentException("Must not be null or empty");
    }

    /**
     * Takes value before key, the reverse of the constructor, and always uses the shared default
     * updater.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelper.appendAll(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
