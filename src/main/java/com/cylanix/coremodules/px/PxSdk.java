package com.cylanix.coremodules.px;

import org.jetbrains.annotations.NotNull;

/**
 * Expected interactions with the CoreSDK
 * For internal usage
 */
public abstract class PxSdk {
    /**
     * A single shared instance is created when PxSdk is initialized.
     */
    @NotNull
    public static final PxSdkCompanion Companion = new PxSdkCompanion();
}
