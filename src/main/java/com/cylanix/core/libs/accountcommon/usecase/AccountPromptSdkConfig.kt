package com.cylanix.core.libs.accountcommon.usecase

import coreioc.CoreIoC
import coreioc.CoreIoCFactory

/**
 * The account libraries' settings: the CoreIoC that they register on and resolve from.
 */
object AccountPromptSdkConfig {
    val coreIoC: CoreIoC get() = CoreIoCFactory.getInstance()
}
