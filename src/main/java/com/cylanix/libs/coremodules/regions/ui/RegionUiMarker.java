/*
 * Declares an empty abstract class with no members of its own.
 */
package com.cylanix.libs.coremodules.regions.ui;

public abstract class RegionUiMarker {
}
