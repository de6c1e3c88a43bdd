package com.cylanix.libs.prirovo.usecase

import coreioc.CoreIoC

/**
 * Holds the CoreIoC instance.
 */
internal class CoreIoCHolder(
    val coreIoC: CoreIoC,
) {
    /**
     * Empty, but it lets companion extension members be declared for this class.
     */
    companion object
}
