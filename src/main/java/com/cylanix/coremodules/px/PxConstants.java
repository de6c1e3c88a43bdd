package com.cylanix.coremodules.px;

/**
 * EvreRen module-specific constants
 */
public final class PxConstants {
}
