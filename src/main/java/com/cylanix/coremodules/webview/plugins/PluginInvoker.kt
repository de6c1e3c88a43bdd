/*
 * Handles bridge calls for two plugin kinds by casting its owner, so the kind must match the
 * owner's class or the cast throws ClassCastException. For kind 0 it matches topic and method
 * against the owner's two capabilities: resolve turns the current config into a JSON object with
 * appDomain, environment, clientAuthToken and version, and installation awaits the installation id
 * in a coroutine. Any other kind reads a url from the JSON data and opens it through the owner's
 * use case, completing with "true" or rejecting with "false". A null promise means results go
 * nowhere.
 */
package com.cylanix.coremodules.webview.plugins

import android.content.Context
import app.config3.CasinoDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import app.config3.CustomEnvironment
import app.config3.DevStackEnvironment
import app.config3.DfsDomain
import app.config3.ICoreConfig
import app.config3.LiveEnvironment
import app.config3.NewVenturesDomain
import app.config3.QaEnvironment
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import app.config3.StagingEnvironment
import messaging.MessageHandler
import com.cylanix.coremodules.webview.CoreWebViewApi
import coreioc.resolve
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.json.JSONObject

class PluginInvoker(
    val owner: WebViewPlugin,
    // 0 handles a CoreConfigPlugin, any other value an ExternalBrowserPlugin.
    val kind: Int,
) : MessageHandler {

    override fun invoke(
        webView: CoreWebViewApi,
        topic: String,
        method: String,
        data: String?,
        promise: CompletableDeferred<String>?
    ) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if a kind 0 invoker was given another plugin type.
                val owner = owner as CoreConfigPlugin
                val coreIoC = owner.coreIoC
                val coroutineScope = owner.coroutineScope
                // Branches are tried in order, and one matches only when both its topic and its
                // method agree, so a "resolve" call sent on the installation topic falls through
                // to the unsupported rejection.
                when {
                    (owner.resolveCapability.value.let { it.topic == topic && it.methods.contains(method) }) -> {
                        // A missing ICoreConfig or a null current config skips the let and reaches
                        // the reject below; with a null promise the let also yields null, but that
                        // reject does nothing.
                        coreIoC.resolve<ICoreConfig>()?.getCurrentConfig()?.let { appConfig ->
                            promise?.apply {
                                val jsonString = JSONObject(
                                    buildMap<String, Any?> {
                                        // Every domain gets a product key; DFS, skilled games,
                                        // racing and new ventures omit region when it is null (a
                                        // DfsDomain with no region gives {"product":"dfs"}), while
                                        // casino and sportsbook always write it.
                                        put("appDomain", when (val appDomain = appConfig.appDomain) {
                                            is CasinoDomain -> {
                                                // The brand mapping has no else branch, so any new
                                                // CasinoBrand value needs its own string here before
                                                // this compiles.
                                                mapOf(
                                                    "product" to "casino",
                                                    "region" to appDomain.region,
                                                    "brand" to when (appDomain.brand) {
                                                        CasinoBrand.CylaNix -> "cylanix"
                                                        CasinoBrand.MoheganSun -> "mohegansun"
                                                    },
                                                )
                                            }

                                            is DfsDomain -> buildMap {
                                                put("product", "dfs")
                                                appDomain.region?.run { put("region", this) }
                                            }

                                            is SkilledGamesDomain -> buildMap {
                                                put("product", "skilledGames")
                                                appDomain.region?.run { put("region", this) }
                                            }

                                            is RacingDomain -> buildMap {
                                                put("product", "racing")
                                                appDomain.region?.run { put("region", this) }
                                            }

                                            is SportsbookDomain -> {
                                                mapOf(
                                                    "product" to "sportsbook",
                                                    "region" to appDomain.region,
                                                )
                                            }

                                            is NewVenturesDomain -> buildMap {
                                                // Unlike the other domains, the product name comes
                                                // from the domain object, and theme is written even
                                                // when region is absent.
                                                put("product", appDomain.product)
                                                appDomain.region?.run { put("region", this) }
                                                put("theme", appDomain.theme)
                                            }
                                        })

                                        // Staging is reported to the web side as "cert"; only
                                        // devStack and custom environments carry fields beyond
                                        // type.
                                        put("environment", when (val environment = appConfig.environment) {
                                            is LiveEnvironment -> mapOf("type" to "prod")
                                            is QaEnvironment -> mapOf("type" to "qa")
                                            is StagingEnvironment -> mapOf("type" to "cert")
                                            is DevStackEnvironment -> {
                                                mapOf(
                                                    "type" to "devStack",
                                                    "name" to environment.name,
                                                )
                                            }

                                            is CustomEnvironment -> {
                                                mapOf(
                                                    "type" to "custom",
                                                    "api" to environment.api,
                                                    "web" to environment.web,
                                                )
                                            }
                                        })

                                        put("clientAuthToken", appConfig.clientAuthToken)
                                        // A fixed string, not taken from the app config.
                                        put("version", "0.0.1")
                                    }
                                )
                                complete(jsonString.toString())
                            }
                        } ?: run {
                            promise?.reject("CoreConfig: Unable to resolve configuration.")
                        }
                    }
                    (owner.installationCapability.value.let { it.topic == topic && it.methods.contains(method) }) -> {
                        // The config is resolved before launching, so a missing ICoreConfig
                        // rejects synchronously and returns from invoke.
                        val coreConfig = coreIoC.resolve<ICoreConfig>() ?: run {
                            promise?.reject("ICoreConfig not found in CoreIoC")
                            return
                        }
                        // invoke returns before the promise settles; the result arrives later from
                        // the owner's scope.
                        coroutineScope.launch {
                            // return@launch ends only this coroutine after rejecting a null id.
                            val installationId = coreConfig.fetchInstallationId().await() ?: run {
                                promise?.reject("CoreConfig: InstallationId has not been found")
                                return@launch
                            }
                            val jsonString = JSONObject().put("installationId", installationId)
                            promise?.complete(jsonString.toString())
                        }
                    }
                    else -> {
                        // The rejection names the method that matched no capability.
                        promise?.reject("CoreConfig: Unsupported method $method")
                    }
                }
            }

            else -> {
                val owner = owner as ExternalBrowserPlugin
                val coreIoC = owner.coreIoC
                val lazyBrowserCapability = owner.browserIntentLazy
                val useCase = owner.externalBrowserUseCase
                // Reading value initializes the lazy browser capability on first use.
                val resolved = lazyBrowserCapability.value
                if (resolved.let { it.topic == topic && it.methods.contains(method) }) {
                    // runCatching is inline, so each return below leaves invoke, and a parse or
                    // resolution exception becomes a "false" rejection.
                    runCatching {
                        // Null or blank data is parsed as "{}", which has no url key and so
                        // rejects.
                        val json = JSONObject(data?.takeIf { it.isNotBlank() } ?: "{}")
                        if (!json.has("url")) {
                            promise?.reject("false")
                            return
                        }
                        // A non-string url, such as the number 5, casts to null and rejects like a
                        // blank one.
                        val url = json.get("url") as? String
                        if (url == null || url.isBlank()) {
                            promise?.reject("false")
                            return
                        }
                        val config = coreIoC.resolve<ICoreConfig>() ?: run {
                            promise?.reject("false")
                            return
                        }
                        val ctx: Context = config.context ?: run {
                            promise?.reject("false")
                            return
                        }
                        // The promise follows the boolean that openExternal returns.
                        if (useCase.openExternal(ctx, url)) promise?.complete("true")
                        else promise?.reject("false")
                    }.onFailure {
                        promise?.reject("false")
                    }
                } else if (resolved.topic == topic) {
                    promise?.reject("false")
                }
            }
        }
    }
}
