package com.cylanix.coremodules.px;

/**
 * EvreRen module-specific constants
 */
public final class PxConstants {
    /** The PX app id that the module starts the SDK with. */
    public static final String APP_ID = "YOUR_PX_APP_ID";
}
