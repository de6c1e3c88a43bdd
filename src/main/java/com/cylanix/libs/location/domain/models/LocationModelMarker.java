/*
 * Declares an empty final class with no fields or methods, so it holds no state.
 */
package com.cylanix.libs.location.domain.models;

public final class LocationModelMarker {
}
