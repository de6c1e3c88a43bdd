/*
 * Empty final class with no fields or methods.
 */
package com.datadog.android.core.internal.data.upload;

public final class a_2 {
}
