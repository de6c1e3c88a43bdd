/*
 * Feeds an option's key bytes and its value into a message digest.
 */
package image.pipeline;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
