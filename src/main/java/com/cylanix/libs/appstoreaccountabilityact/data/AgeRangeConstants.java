/*
 * Holds one shared IntRange covering -8 through -1, both ends included.
 */
package com.cylanix.libs.appstoreaccountabilityact.data;

import kotlin.ranges.IntRange;

public abstract class AgeRangeConstants {
    public static final IntRange AgeRange = new IntRange(-8, -1);
}
