/*
 * Applies a fixed, non-empty list of transformations one after another, each receiving the
 * previous one's output. Two instances are equal only when they hold equal transformations in the
 * same order. The disk cache key is built from each transformation's key in that same order.
 */
package image.pipeline;

import android.content.Context;

import engine.DecodedResource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public final class MultiTransformation implements Transformation {
    public final List<Transformation> transformations;

    public MultiTransformation(Transformation... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList wraps the caller's array without copying, so later writes to that array
        // change this list.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }

    /**
     * With A then B: A turns resource into r1, which is then kept because it is the input; B turns
     * r1 into r2, and r1 is released because it is neither resource nor r2; r2 is returned. The
     * caller's resource is never released here, and every step gets the same width and height.
     */
    @Override
    public final DecodedResource transform(Context context, DecodedResource resource, int width, int height) {
        DecodedResource current = resource;
        for (Transformation transformation : this.transformations) {
            DecodedResource transformed = transformation.transform(context, current, width, height);
            // Intermediate results that are neither the input nor the new output are released.
            if (!(current == null || current.equals(resource) || current.equals(transformed))) {
                current.release();
            }
            current = transformed;
        }
        return current;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Transformation transformation : this.transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
