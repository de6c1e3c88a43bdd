/*
 * Declares an empty final class with no fields or methods.
 */
package com.cylanix.libs.coremodules.regions.ui;

public final class RegionUiDefaults {
}
