/*
 * Supplies the verification config text as a suspend IncodeCallback. A remote copy is fetched
 * first, and the bundled asset is read if that fails. An empty string is returned when both fail.
 * Both paths look up CoreConfig through the shared CoreIoC. The companion's lazy default is built
 * once and shared by every caller of callback.
 */
package com.cylanix.core.libs.accountverification.incode

import com.cylanix.coremodules.config.CoreConfig
import app.config3.ConfigProvider
import app.config3.LiveEnvironment
import app.config3.StagingEnvironment
import ioc.CoreIoC
import ioc.CoreIoCFactory
import okhttp3.OkHttpClient
import app.network3.ResponseFetcher
import retrofit2.Retrofit
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.stream.Collectors

class IncodeConfigStore(
    private val coreIoC: CoreIoC,
    private val retrofitFactory: OkHttpClient
) : IncodeCallback {

    /**
     * A thrown error or a blank remote body gives null here, so the asset is tried next.
     */
    override suspend fun get(): String =
        (tryGetRemoteConfig() ?: tryGetLocalConfig() ?: "")

    private suspend fun tryGetRemoteConfig(): String? = runCatching {
        val env = (coreIoC.resolve(ConfigProvider::class.java) as CoreConfig?)
            ?.getCurrentConfig()
            ?.environment
            ?: throw IllegalArgumentException("Please ensure Environment is registered on CoreConfig via CoreIoC")

        // Live and staging environments share one address, and every other environment uses the
        // other.
        val url = when (env) {
            is LiveEnvironment, is StagingEnvironment ->
                "https://config.example/flags/account/incode/v1.json"
            else ->
                "https://config.qa.example/flags/account/incode/v1.json"
        }

        // Retrofit's builder needs a base URL to build, while the full address is passed to fetch.
        // A null response throws inside runCatching.
        Retrofit.Builder()
            .client(retrofitFactory)
            .baseUrl("http://localhost")
            .build()
            .create(ResponseFetcher::class.java)
            .fetch(url)!!
            .byteStream()
            .bufferedReader()
            .use { it.readText() }
            .takeUnless(String::isBlank)
    }.getOrNull()

    private fun tryGetLocalConfig(): String? = runCatching {
        val context = (coreIoC.resolve(ConfigProvider::class.java) as CoreConfig?)
            ?.context
            ?: throw IllegalArgumentException("Please ensure Context is registered on CoreConfig via CoreIoC")
        // Lines are rejoined with \n, so a trailing newline in the asset is dropped.
        context.assets.open("verification-v2config.json").use { stream ->
            BufferedReader(InputStreamReader(stream)).use { reader ->
                reader.lines().collect(Collectors.joining("\n"))
            }
        }
    }.getOrNull()

    companion object {
        /** The store that the verification flow reads, resolved at each read. */
        val callback: IncodeCallback get() = default

        // Built on first access with a new OkHttpClient, then reused.
        val default by lazy {
            IncodeConfigStore(
                coreIoC = CoreIoCFactory.get(),
                retrofitFactory = OkHttpClient()
            )
        }
    }
}
