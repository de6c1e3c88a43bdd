/*
 * Defines static n_2 instances, each built from a fixed value such as an empty list, a default
 * transformation set, Boolean.TRUE, Boolean.FALSE or null. Two getters pass a request's Options
 * and one of these instances to r_2.e and cast the result.
 */
package app.imageload;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import app.imagecache.DefaultTransformations;

import coil3.n_2;
import coil3.r_2;
import coil3.request.Options;

import kotlin.collections.EmptyList;

public abstract class ImageRequestKeys
{
    public static final n_2 emptyTransformationsKey = new n_2(EmptyList.INSTANCE);

    public static final n_2 transformationsKey = new n_2(DefaultTransformations.DEFAULT);

    public static final n_2 bitmapConfigKey = new n_2(coil3.util.i_2.b);

    public static final n_2 colorSpaceKey = new n_2(null);

    public static final n_2 premultipliedKey = new n_2(Boolean.TRUE);

    public static final n_2 fallbackKey = new n_2(null);

    public static final n_2 allowConversionKey = new n_2(Boolean.TRUE);

    public static final n_2 allowHardwareKey = new n_2(Boolean.TRUE);

    public static final n_2 allowRgbKey = new n_2(Boolean.FALSE);

    public static final Bitmap.Config getBitmapConfig(Options configContext) {
        // The cast throws ClassCastException if r_2.e returns an object of another type.
        return (Bitmap.Config)r_2.e(configContext, bitmapConfigKey);
    }

    public static final ColorSpace getColorSpace(Options configContext) {
        // A null result passes the cast and is returned as is.
        return (ColorSpace)r_2.e(configContext, colorSpaceKey);
    }
}
