package com.cylanix.core.libs.wallet.network

import com.cylanix.core.libs.accountverification.TaggedProvider
import ioc.CoreIoC
import time.IsoUtcClock

internal class NetworkClientHolder(
    private val coreIoC: CoreIoC,
    private val okHttpClientGetter: IsoUtcClock,
) {
    /**
     * The provider is built on first access and reused. Default lazy initialization is
     * thread-safe.
     */
    private val client: TaggedProvider by lazy {TaggedProvider(
        coreIoC = coreIoC,
        dispatcherProviderGetter = okHttpClientGetter)
    }
}
