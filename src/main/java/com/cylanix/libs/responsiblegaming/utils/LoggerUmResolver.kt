package com.cylanix.libs.responsiblegaming.utils

import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.libs.loggerum.LoggerUM
import coreioc.CoreIoC
import logging.LoggerFactory

internal class LoggerUmResolver : (CoreIoC) -> LoggerFactory? {
    override fun invoke(coreIoC: CoreIoC): LoggerFactory? {
        val iocContainer = coreIoC as IocContainer
        // If no LoggerFactory is registered, the shared instance is registered and then resolved
        // again. The Result is discarded, so a failed registration just yields whatever resolve
        // returns, possibly null.
        return iocContainer.resolve(LoggerFactory::class.java) ?: runCatching {
            val instance = LoggerUM.lazyLogger.value
            try {
                // LoggerUM's own container is the app's one (allocateCoreIoC).
                iocContainer.register(LoggerFactory::class.java, instance)
            } catch (e: Exception) {
                throw IllegalStateException("LoggerUM already initialized and registered. Please only call initialize once")
            }
        }.run {
            iocContainer.resolve(LoggerFactory::class.java)
        }
    }
}
