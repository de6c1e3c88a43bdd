/*
 * Empty final class; A_2 holds one instance as its static Companion.
 */
package com.datadog.android.core.internal.data.upload;

public final class o_2 {
}
