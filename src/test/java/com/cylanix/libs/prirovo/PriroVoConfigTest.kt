package com.cylanix.libs.prirovo

import app.config3.LiveEnvironment
import com.cylanix.container.StartApp
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.libs.prirovo.config.PriroVoContextConfigStore
import com.cylanix.libs.prirovo.config.parser.ConfigParser
import coreioc.CoreIoC
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * After the start, the account hub's context configuration (a bundled asset, read through the config that the start
 * registers) points at the local server, whose menu configuration of an unknown region is missing, so the app falls
 * back to the default region's.
 */
@RunWith(RobolectricTestRunner::class)
class PriroVoConfigTest {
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

    private fun get(url: String): Pair<Int, String> = (URL(url).openConnection() as HttpURLConnection).run {
        responseCode to (if (responseCode < 400) inputStream else errorStream).bufferedReader().readText()
    }

    @Test
    fun contextConfigurationLeadsToTheRemoteMenuOfTheRegionOrTheDefaultRegion() {
        StartApp.startLauncher()
        val endpoints = runBlocking { PriroVoContextConfigStore(ConfigParser(), CoreIoC.instance()).get(LiveEnvironment()) }

        val regional = endpoints.buildUrl(Country.US, "nj", "vip", null, "operator")
        assertEquals(404, get(regional).first)
        val (status, body) = get(endpoints.buildUrl(Country.US, "default-region", "vip", null, "operator"))
        assertEquals(200, status)
        val items = JSONObject(body).getJSONArray("items")
        assertEquals("VIP", items.getJSONObject(items.length() - 1).getString("id"))
    }
}
