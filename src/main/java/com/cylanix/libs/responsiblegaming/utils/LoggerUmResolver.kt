package com.cylanix.libs.responsiblegaming.utils

import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.libs.loggerum.LoggerUM
import coreioc.CoreIoC
import loggerapi.LoggerUm

internal class LoggerUmResolver : (CoreIoC) -> LoggerUm? {
    override fun invoke(coreIoC: CoreIoC): LoggerUm? {
        val iocContainer = coreIoC as IocContainer
        // If LoggerUm is not registered, the shared instance is registered and then resolved
        // again. The Result is discarded, so a failed registration just yields whatever resolve
        // returns, possibly null.
        return iocContainer.resolve(LoggerUm::class.java) ?: runCatching {
            val instance = LoggerUM.lazyLogger.value
            try {
                (instance.coreIoC as IocContainer).register(LoggerUm::class.java, instance)
            } catch (e: Exception) {
                throw IllegalStateException("LoggerUM already initialized and registered. Please only call initialize once")
            }
        }.run {
            iocContainer.resolve(LoggerUm::class.java)
        }
    }
}
