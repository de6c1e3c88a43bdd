/*
 * Fetches a config document from a URL, parses it, and falls back to a bundled asset when no
 * config comes out. get calls getRemoteConfig, which logs every fetch outcome and turns HTTP
 * errors and other failures into a RemoteConfigResult instead of throwing; only cancellation
 * propagates. A 403 or 404 triggers one retry against the fallback URL. If parsing yields no
 * config, get reads an asset chosen by product name and parses it. The returned pair holds that
 * config, which may be null, and whether the asset path was taken.
 */
package com.cylanix.libs.prirovo.config

import com.cylanix.libs.prirovo.config.parser.PriroVoConfigParser
import com.cylanix.libs.prirovo.config.parser.ParseResult
import com.cylanix.libs.prirovo.observability.PriroVoObservability
import com.cylanix.libs.prirovo.observability.ConfigFetchLogEntry
import com.cylanix.libs.prirovo.observability.ExceptionLogEntry
import com.cylanix.libs.prirovo.utils.productName
import configapi.AccountHubApi
import configapi.RetrofitFactory
import model.AccountHubConfig
import app.config3.AppDomain
import app.config3.ICoreConfig
import coreioc.CoreIoC
import retrofit2.HttpException
import retrofit2.Retrofit
import kotlin.coroutines.cancellation.CancellationException

internal class PriroVoConfigStore(
    private val parser: PriroVoConfigParser,
    private val coreIoC: CoreIoC,
    private val retrofitFactory: RetrofitFactory,
    private val priroVoObservability: PriroVoObservability
) {
    /**
     * The recursion ends after at most one retry, because the nested call passes a null fallback
     * URL.
     */
    suspend fun get(
        url: String?,
        appDomain: AppDomain?,
        fallbackConfigUrl: String?,
    ): Pair<AccountHubConfig?, Boolean> {
        val remoteConfigResult = getRemoteConfig(url)
        // Only these two codes trigger the retry; -1 from a thrown non-HTTP error, or any other
        // failing code, goes straight on to parsing whatever body exists.
        val isConfigError = remoteConfigResult.statusCode == 403
                || remoteConfigResult.statusCode == 404

        if (isConfigError && fallbackConfigUrl != null) {
            return get(
                url = fallbackConfigUrl,
                appDomain = appDomain,
                fallbackConfigUrl = null
            )
        }

        // A null or blank body skips the parser and uses an empty ParseResult.
        var parseResult = if (remoteConfigResult.config.isNullOrBlank()) {
            ParseResult()
        } else {
            parser.parse(remoteConfigResult.config)
        }

        // The flag is set whenever parsing gave no config, whether the fetch failed, returned
        // nothing, or returned text the parser rejected.
        val oldConfigProtocolUsed =  parseResult.config == null

        // This path requires ICoreConfig to be registered on CoreIoC with a context set; otherwise
        // get throws IllegalArgumentException.
        if(oldConfigProtocolUsed){
            val iCoreConfig = coreIoC.resolve(ICoreConfig::class.java)
                ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

            // Should save context in ICoreConfig at setup.
            val context = iCoreConfig.context
                ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")

            // productName is called on a nullable AppDomain, so a null appDomain still reaches the
            // when; any name other than "futures" selects the default asset.
            val currentProductName = appDomain.productName

            // load from assets
            val fallbackFile = when(currentProductName){
                // futures
                "futures" -> "account-hub-fallback-config-futures.json"
                else -> "account-hub-fallback-config.json"
            }

            // A missing or unreadable asset is logged rather than thrown, and fallbackText becomes
            // null, which is still handed to the parser.
            val fallbackResult = runCatching {
                context.assets.open(fallbackFile).use { inputStream ->
                    val reader = inputStream.bufferedReader()
                    reader.readText()
                }
            }

            fallbackResult
                .exceptionOrNull()
                ?.let(::ExceptionLogEntry)
                ?.let(priroVoObservability::log)

            val fallbackText = fallbackResult.getOrNull()

            // parse
            parseResult = parser.parse(fallbackText)
        }

        // first can still be null here if both the remote text and the asset failed to parse.
        return Pair(
            first = parseResult.config,
            second = oldConfigProtocolUsed
        )
    }

    /**
     * Builds a new Retrofit instance on every call; the builder demands a base URL, but the full
     * url given to getConfig replaces it.
     */
    private suspend fun getRemoteConfig(url: String?): RemoteConfigResult {
        return try {
            // Endpoint url is ignored by Retrofit since we are overriding url for each request
            val priroVoEndpoint = "http://localhost"

            val priroVoApi = Retrofit
                .Builder()
                .client(retrofitFactory.provideClient())
                .baseUrl(priroVoEndpoint)
                .build()
                .create(AccountHubApi::class.java)

            val response = priroVoApi.getConfig(url)

            val statusCode = response.code()

            if(response.isSuccessful){
                priroVoObservability.log(ConfigFetchLogEntry(url.orEmpty(), statusCode, ConfigFetchLogEntry.FetchResultType.SUCCESS))
            } else {
                priroVoObservability.log(ConfigFetchLogEntry(url.orEmpty(), statusCode, ConfigFetchLogEntry.FetchResultType.FAILURE))
            }

            // Unsuccessful responses are returned as well, so get can see their code; for them
            // Retrofit's body() is null, leaving config null.
            RemoteConfigResult(
                config = response.body()?.string(),
                statusCode = statusCode
            )
        } catch (cause: HttpException) {
            priroVoObservability.log(ConfigFetchLogEntry(url.orEmpty(), cause.code(), ConfigFetchLogEntry.FetchResultType.FAILURE))

            RemoteConfigResult(statusCode = cause.code())
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            ExceptionLogEntry(cause)
                .let(priroVoObservability::log)

            // The default status -1 never equals 403 or 404, so a network failure causes no retry
            // but leads to the asset path.
            RemoteConfigResult()
        }
    }
}
