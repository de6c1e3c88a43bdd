/*
 * Defines two static n_2 instances built from a 4096 by 4096 Dimension and Boolean.FALSE.
 * enableMemoryCache makes sure the builder's extras are a k_2 and puts a new LruCache into it.
 */
package app.imageload;

import app.imagecache.LruCache;
import app.imagesize.Dimension;

import coil3.k_2;
import coil3.n_2;
import coil3.o_2;

public abstract class RequestDefaults
{
    public static final n_2 sizeKey = new n_2(Dimension.of(4096, 4096));

    public static final n_2 disableCacheKey = new n_2(Boolean.FALSE);

    public static final void enableMemoryCache(ImageRequestBuilder imageRequestBuilder) {
        n_2 cacheKey = ImageRequestKeys.emptyTransformationsKey;
        LruCache lruCache = new LruCache(200);
        // The extras must be a k_2 or an o_2; any other type ends in an AssertionError.
        Object o = imageRequestBuilder.extras;
        k_2 extrasMap;

        if (o instanceof k_2) {
            extrasMap = (k_2)o;
        }
        else {
            if(o instanceof o_2) {
                o_2 mutableExtras = (o_2)o;
                mutableExtras.getClass();
                // The o_2 is wrapped and stored back on the builder, so a later call finds a k_2
                // and reuses it.
                extrasMap = new k_2(mutableExtras);
                imageRequestBuilder.extras = extrasMap;
            }
            else {
                throw new AssertionError();
            }
        }
        // Each call builds a fresh LruCache with 200 and puts it under transformationsKey.
        extrasMap.a.put(ImageRequestKeys.transformationsKey, lruCache);
    }
}
