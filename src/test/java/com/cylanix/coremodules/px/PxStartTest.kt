package com.cylanix.coremodules.px

import android.webkit.CookieManager
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.cylanix.coremodules.ioc.IocContainer
import corepx.ICorePx
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * PX: the start starts the PX module: its cookie plugin gives the page its "_pxvid"
 * cookie, and once the SDK has started the requests' handler is BasePx.
 */
@RunWith(RobolectricTestRunner::class)
class PxStartTest : AppStartTest() {
    @Test
    fun startRegistersPxCookiesAndChoosesBasePx() {
        val started = StartApp.startLauncher()
        val cookies = CookieManager.getInstance().getCookie(started.loadedUrl).orEmpty()
        assertTrue(cookies, cookies.contains("_pxvid="))
        val px = IocContainer.instance.resolve(ICorePx::class.java) as PxProvider
        val handler = runBlocking { withTimeout(5_000) { px.cache.get() } }
        assertTrue(handler.toString(), handler is BasePx)
    }
}
