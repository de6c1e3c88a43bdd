package com.cylanix.container

import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContainerStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartApp.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartApp.stopServer()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherScreenLoadsTheConfiguredUrl() {
        val started = StartApp.startLauncher()

        val configuredUrl = GlobalContext.get().getProperty<String>("WEBVIEW_URL")
        assertEquals(configuredUrl, started.loadedUrl)
    }
}
