package com.cylanix.container

import android.webkit.CookieManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cookie plugins that the start registers put their cookies into the web view before it loads the page. */
@RunWith(RobolectricTestRunner::class)
class CookiePluginsTest : AppStartTest() {
    @Test
    fun webViewCarriesJurisdictionSupportAndAppInfoCookies() {
        val started = StartApp.startLauncher()
        val cookies = CookieManager.getInstance().getCookie(started.loadedUrl).orEmpty()
        assertTrue(cookies, cookies.contains("fd-app-jurisdiction=NJ"))
        assertTrue(cookies, cookies.contains("fd-app-new-support-ui=true"))
        assertTrue(cookies, cookies.contains("fd-app-info={\"platform\":\"android\",\"containerApp\":{\"identifier\":\"com.cylanix.container\",\"version\":\"1.0\"}}"))
    }
}
