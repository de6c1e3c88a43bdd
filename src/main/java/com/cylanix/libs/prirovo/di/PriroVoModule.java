package com.cylanix.libs.prirovo.di;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes only a public static ModuleCompanion, created once when the class initializes.
 */
public final class PriroVoModule {
    @NotNull
    public static final ModuleCompanion Companion = new ModuleCompanion();
}
