package com.cylanix.libs.prirovo

import app.config3.LiveEnvironment
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.cylanix.coremodules.config.contract.Country
import app.config3.SportsbookDomain
import com.cylanix.libs.prirovo.config.PriroVoConfigStore
import com.cylanix.libs.prirovo.config.PriroVoContextConfigStore
import com.cylanix.libs.prirovo.config.parser.ConfigParser
import com.cylanix.libs.prirovo.config.parser.MenuConfigParser
import com.cylanix.libs.prirovo.config.parser.PriroVoConfigParser
import com.cylanix.libs.prirovo.observability.PriroVoObservability
import com.cylanix.libs.prirovo.usecase.IsItemAllowedUseCase
import com.cylanix.libs.prirovo.usecase.ShouldRefreshUponCompletionUseCase
import configapi.RetrofitFactory
import footer.FooterConfigParser
import wallet.WalletConfigParser
import coreioc.CoreIoC
import java.net.HttpURLConnection
import java.net.URL
import com.cylanix.container.BridgeCall
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * After the start, the account hub's context configuration (a bundled asset, read through the config that the start
 * registers) points at the local server, whose menu configuration of an unknown region is missing, so the app falls
 * back to the default region's; the config store parses it into the hub's configuration, and reads the bundled
 * asset when no server configuration is found.
 */
@RunWith(RobolectricTestRunner::class)
class PriroVoConfigTest : AppStartTest() {
    private fun get(url: String): Pair<Int, String> = (URL(url).openConnection() as HttpURLConnection).run {
        responseCode to (if (responseCode < 400) inputStream else errorStream).bufferedReader().readText()
    }

    /** Runs [block] off the main thread while the main thread runs, as the signed-out account answers there. */
    private fun <T> pumping(block: suspend () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching { runBlocking { block() } } }
        BridgeCall.await(30) { result != null }
        return result!!.getOrThrow()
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

        val ioc = CoreIoC.instance()
        val parser = PriroVoConfigParser(
            WalletConfigParser(), FooterConfigParser(),
            MenuConfigParser(ShouldRefreshUponCompletionUseCase(), IsItemAllowedUseCase(ioc)), PriroVoObservability(),
        )
        val store = PriroVoConfigStore(parser, ioc, RetrofitFactory(), PriroVoObservability())
        val domain = SportsbookDomain("nj")
        val defaultUrl = endpoints.buildUrl(Country.US, "default-region", "standard-user", null, "sportsbook")
        val (remote, fromAsset) = pumping { store.get(regional, domain, defaultUrl) }
        assertEquals(false, fromAsset)
        assertEquals("sportsbook (US): play responsibly.", remote!!.footer.text)
        assertEquals("info", remote.footer.iconId)
        // The account registers its biometrics module at the start, so IsItemAllowedUseCase lets the menu's items through.
        assertTrue(remote.menu.isNotEmpty())
        // The wallet card's part, which the wallet component needs: the playable total over cash and bonus.
        assertEquals(listOf("TOTAL", "CASH", "BONUS"), remote.wallet!!.let { w -> (listOf(w.playableBalance) + w.balances).map { it.balanceAccountType } })

        val (bundled, fromAssetNow) = pumping { store.get(regional, domain, null) }
        assertEquals(true, fromAssetNow)
        assertEquals("Play responsibly.", bundled!!.footer.text)
        assertEquals("Playable balance", bundled.wallet!!.playableBalance.displayName)
    }
}
