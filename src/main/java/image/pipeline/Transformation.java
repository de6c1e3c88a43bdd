/*
 * Cache key that also turns a decoded resource into another one at a target width and height.
 */
package image.pipeline;

import android.content.Context;

import engine.DecodedResource;

public interface Transformation extends CacheKey {
    DecodedResource transform(Context context, DecodedResource resource, int width, int height);
}
