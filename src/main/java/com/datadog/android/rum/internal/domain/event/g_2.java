/*
 * Abstract class holding one static e_2 Companion created at class load.
 */
package com.datadog.android.rum.internal.domain.event;

import org.jetbrains.annotations.NotNull;

public abstract class g_2 {
    @NotNull
    public static final e_2 Companion = new e_2();
}
