package com.cylanix.container

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContainerStartTest : AppStartTest() {
    @Test
    fun launcherScreenLoadsTheConfiguredUrl() {
        val started = StartApp.startLauncher()

        val configuredUrl = GlobalContext.get().getProperty<String>("WEBVIEW_URL")
        assertEquals(configuredUrl, started.loadedUrl)
    }
}
