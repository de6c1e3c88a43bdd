package com.cylanix.coremodules.px;

/**
 * Companion of [PxSdk].
 */
public final class PxSdkCompanion {
}
