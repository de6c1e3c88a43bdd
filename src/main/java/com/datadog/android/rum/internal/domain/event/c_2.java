/*
 * Empty final class with no fields or methods.
 */
package com.datadog.android.rum.internal.domain.event;

public final class c_2 {
}
