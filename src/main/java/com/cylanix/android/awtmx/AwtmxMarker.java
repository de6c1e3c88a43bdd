/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.cylanix.android.awtmx;

public final class AwtmxMarker {}
