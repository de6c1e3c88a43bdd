/*
 * Geometry helpers for image-space transforms: buildMatrix combines crop, rotation and mirroring
 * into one Matrix, and getRotationDegrees and isFlipped read those back out. The remaining methods
 * convert or rotate sizes and compare aspect ratios. Rotations are expected in multiples of 90,
 * which isSideways and rotateSize enforce.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;



import java.util.Locale;
import androidx.core.util.Preconditions;

public abstract class TransformUtils {
    public static final RectF UNIT_RECT = new RectF(-1.0f, -1.0f, 1.0f, 1.0f);

    /**
     * Passing through the unit square centred on the origin makes postRotate and the mirror scale
     * act about the image centre, since both pivot on (0,0); mirroring comes after rotation, so it
     * flips the already rotated image horizontally.
     */
    public static Matrix buildMatrix(int rotationDegrees, boolean isMirrored, RectF srcRect, RectF dstRect) {
        Matrix matrix = new Matrix();

        // srcRect to intermediate rect
        matrix.setRectToRect(srcRect, UNIT_RECT, Matrix.ScaleToFit.FILL);
        // rotate
        matrix.postRotate(rotationDegrees);

        if (isMirrored) {
            matrix.postScale(-1, 1);
        }

        // intermediate rect to dstRect
        Matrix dstMatrix = new Matrix();
        dstMatrix.setRectToRect(UNIT_RECT, dstRect, Matrix.ScaleToFit.FILL);
        matrix.postConcat(dstMatrix);

        return matrix;
    }

    /**
     * Takes the angle from scaleX and skewY (indices 0 and 3) and converts radians to degrees; a
     * 90° rotation gives atan2(1, 0) = 90, and -90 normalizes to 270.
     */
    public static int getRotationDegrees(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        int degrees = (int) Math.round(Math.atan2(values[3], values[0]) * 57.29577951308232);
        return normalizeDegrees(degrees);
    }

    /**
     * Java's % keeps the sign, so the extra +360 is needed: -90 becomes (-90 + 360) % 360 = 270.
     */
    public static int normalizeDegrees(int degrees) {
        return ((degrees % 360) + 360) % 360;
    }

    /**
     * Accepts only normalized quarter turns; 360 or -90 throw, so normalize first.
     */
    public static boolean isSideways(int degrees) {
        if (degrees == 90 || degrees == 270) {
            return true;
        } else if (degrees == 0 || degrees == 180) {
            return false;
        } else {
            throw new IllegalArgumentException("Invalid rotation degrees: " + degrees);
        }
    }

    /**
     * Treats each size as a range of ratios and returns whether the two ranges overlap;
     * perfectSize always gets a one-pixel margin. Example: 1920x1080 without margin is 1.778,
     * which falls inside 16x9's range of 15/10 = 1.5 to 17/8 = 2.125, so it fits.
     */
    public static boolean aspectRatioFits(Size size, boolean allowMarginOfError, Size perfectSize) {
        double topRatio;
        double bottomRatio;
        float sizeW;
        float sizeH;
        if (!allowMarginOfError) {
            sizeW = size.getWidth();
            sizeH = size.getHeight();
            topRatio = sizeW / sizeH;
            bottomRatio = topRatio;
        } else {
            sizeW = size.getWidth();
            sizeH = size.getHeight();
            topRatio = (sizeW + 1.0f) / (sizeH - 1.0f);
            bottomRatio = (sizeW - 1.0f) / (sizeH + 1.0f);
        }
        float perfectW = perfectSize.getWidth();
        float perfectH = perfectSize.getHeight();
        double perfectTopRatio = (perfectW + 1.0f) / (perfectH - 1.0f);
        double perfectBottomRatio = (perfectW - 1.0f) / (perfectH + 1.0f);
        return topRatio >= perfectBottomRatio && perfectTopRatio >= bottomRatio;
    }

    /**
     * Maps the unit vectors (0,1) and (1,0), ignoring translation, and takes the signed angle from
     * the first to the second: identity gives -90°, while a horizontal mirror gives +90°, which
     * counts as flipped.
     */
    public static boolean isFlipped(Matrix matrix) {
        float[] vector = {0.0f, 1.0f, 1.0f, 0.0f};
        matrix.mapVectors(vector);
        float x1 = vector[0];
        float y1 = vector[1];
        float x2 = vector[2];
        float y2 = vector[3];
        double angle = Math.atan2(((x1 * y2) - (y1 * x2)) / (Math.sqrt((y1 * y1) + (x1 * x1)) * Math.sqrt((y2 * y2) + (x2 * x2))), ((y1 * y2) + (x1 * x2)) / (Math.sqrt((y1 * y1) + (x1 * x1)) * Math.sqrt((y2 * y2) + (x2 * x2))));
        return ((float) Math.toDegrees(angle)) > 0.0f;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static String describe(Rect rect) {
        Locale loc = Locale.US;
        int w = rect.width();
        int h = rect.height();
        return rect.toString() + "(" + w + "x" + h + ")";
    }

    /**
     * The check ensures isSideways won't throw; 640x480 at -90 normalizes to 270 and becomes
     * 480x640.
     */
    public static Size rotateSize(Size size, int rotation) {
        Preconditions.checkArgument(rotation % 90 == 0, "Invalid rotation degrees: " + rotation);
        if (isSideways(normalizeDegrees(rotation))) {
            return new Size(size.getHeight(), size.getWidth());
        }
        return size;
    }

    public static RectF toRectF(Size size) {
        return new RectF(0.0f, 0.0f, ((float) size.getWidth()), ((float) size.getHeight()));
    }
}
