/*
 * Contract for cache keys that must define equals and hashCode and be able to feed themselves into
 * a digest. UTF_8 is the shared charset for turning keys into bytes.
 */
package image.pipeline;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    void updateDiskCacheKey(MessageDigest messageDigest);
}
