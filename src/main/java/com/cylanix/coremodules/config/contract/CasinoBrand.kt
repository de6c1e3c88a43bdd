package com.cylanix.coremodules.config.contract

/**
 * Casino Brand
 *
 * Used to select a casino brand.
 */
public enum class CasinoBrand {
    /**
     * Declaration order fixes each constant's ordinal, so add new brands at the end.
     */
    CylaNix,
    MoheganSun,
}
