/*
 * Orders values in one of two modes. Mode 0 ranks aspect ratios: toRect turns each ratio into a
 * rectangle inside the reference ratio's frame, and compare puts first the ratios whose rectangle
 * covers the target rectangle, smallest first, then the rest by how much they overlap it. Mode 1
 * chains a primary comparator with a tie-break applied to each argument's c field.
 */
package app.camera;

import android.graphics.RectF;
import android.util.Rational;

import androidx.compose.ui.semantics.u_2;

import java.util.Comparator;

public final class SizeComparator implements Comparator {
    // 0: compares aspect ratios against the target rect, 1: chains two comparators
    public final int mode;
    /**
     * Mode 0: the reference Rational, defaulting to 4:3; mode 1: the tie-break comparator.
     */
    public final Object secondary;
    /**
     * Mode 0: the target RectF built by toRect; mode 1: the comparator consulted first.
     */
    public final Object primary;

    public SizeComparator(Comparator primary, Comparator secondary) {
        this.mode = 1;
        this.primary = primary;
        this.secondary = secondary;
    }

    public SizeComparator(Rational ratio, Rational secondary) {
        this.mode = 0;
        Rational fallbackRatio = secondary == null ? new Rational(4, 3) : secondary;
        this.secondary = fallbackRatio;
        // Must come after the assignment above, because toRect reads the reference ratio from
        // secondary.
        this.primary = toRect(ratio);
    }

    /**
     * Assumes both rects start at the origin, as toRect's always do, so the overlap is the smaller
     * width times the smaller height.
     */
    public static float overlapArea(RectF first, RectF second) {
        return (first.width() < second.width() ? first.width() : second.width()) * (first.height() < second.height() ? first.height() : second.height());
    }

    /**
     * Fits value's aspect inside the reference frame: with reference 4:3, value 16:9 gives 4 by
     * 2.25 (full width) and 1:1 gives 3 by 3 (full height).
     */
    public RectF toRect(Rational value) {
        Object obj = this.secondary;

        if (value.floatValue() == ((Rational) obj).floatValue()) {
            return new RectF(0.0f, 0.0f, (float) ((Rational) obj).getNumerator(), (float) ((Rational) obj).getDenominator());
        }

        if (value.floatValue() > ((Rational) obj).floatValue()) {
            return new RectF(0.0f, 0.0f, (float) ((Rational) obj).getNumerator(), (float) value.getDenominator() * ((Rational) obj).getNumerator() / value.getNumerator());
        }

        return new RectF(0.0f, 0.0f, (float) value.getNumerator() * ((Rational) obj).getDenominator() / value.getDenominator(), (float) ((Rational) obj).getDenominator());
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        int firstFits;
        int secondFits;
        int currentMode = this.mode;
        int result = 1;
        switch (currentMode) {
            case 0:
                Rational first = (Rational) lhs;
                Rational second = (Rational) rhs;
                RectF bounds = (RectF) this.primary;
                if (first.equals(second)) {
                    return 0;
                } else {
                    RectF firstRect = toRect(first);
                    RectF secondRect = toRect(second);
                    // A rect fits when it covers the target on both axes; with target 16:9 (4 by
                    // 2.25), 4:3 (4 by 3) fits and 1:1 (3 by 3) does not.
                    if (firstRect.width() >= bounds.width() && firstRect.height() >= bounds.height()) {
                        firstFits = 1;
                    } else {
                        firstFits = 0;
                    }
                    if (secondRect.width() >= bounds.width() && secondRect.height() >= bounds.height()) {
                        secondFits = 1;
                    } else {
                        secondFits = 0;
                    }
                    if (firstFits != 0 && secondFits != 0) {
                        // Both cover: smaller area first, so 16:9 (area 9) sorts before 4:3 (area
                        // 12).
                        return (int) Math.signum((firstRect.width() * firstRect.height()) - (secondRect.width() * secondRect.height()));
                    } else if (firstFits != 0) {
                        return -1;
                    } else {
                        // Only the second covers: the result stays 1; neither covers: the one with
                        // the larger overlap with the target sorts first.
                        if (!(secondFits != 0)) {
                            result = -((int) Math.signum(overlapArea(firstRect, bounds) - overlapArea(secondRect, bounds)));
                        }
                        return result;
                    }
                }
            default:
                int compare = ((Comparator) this.primary).compare(lhs, rhs);
                if (compare != 0) {
                    return compare;
                }
                // A tie on the primary order is broken by comparing the c fields of both
                // arguments, which must be u_2 instances.
                return ((Comparator) this.secondary).compare(((u_2) lhs).c, ((u_2) rhs).c);
        }
    }
}
