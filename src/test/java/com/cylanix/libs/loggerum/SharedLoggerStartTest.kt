package com.cylanix.libs.loggerum

import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.cylanix.libs.loggerum.contract.LogLevel
import com.datadog.android.Datadog
import coreioc.CoreIoCFactory
import kotlinx.coroutines.runBlocking
import localserver.PushRoutes
import logging.LoggerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The start runs Datadog and registers the shared logger factory on CoreIoC; a module's logger reports by the logger
 * flags, which the first logger fetches from the config server (here the local server, at the custom environment's api).
 */
@RunWith(RobolectricTestRunner::class)
class SharedLoggerStartTest : AppStartTest() {
    @Test
    fun moduleLoggerReportsByTheConfigServersFlags() {
        PushRoutes.loggerFlags["debug"] = true
        StartApp.startLauncher()
        assertTrue(Datadog.isInitialized())
        val factory = CoreIoCFactory.getInstance().resolve(LoggerFactory::class.java)!!
        val logger = runBlocking { factory.createLogger("CheckoutUM", "2.3.0") }

        logger.log(LogLevel.DEBUG, "cart opened", null)
        logger.log(LogLevel.INFO, "cart shown", null)
        logger.log(LogLevel.ERROR, "payment failed", mapOf("code" to 500))

        val logs = ShadowLog.getLogsForTag("CheckoutUM").map { it.msg }
        assertEquals(2, logs.size)
        assertTrue(logs[0], logs[0].startsWith("cart opened"))
        assertTrue(logs[1], logs[1].startsWith("payment failed") && "um={name=CheckoutUM, version=2.3.0}" in logs[1] && "coreConfig=" in logs[1])
    }
}
