/*
 * Chooses one of many object factories by the integer id fixed at construction, so a single
 * two-argument function class can back many separate definitions. Each invoke call switches on
 * that id and casts its two untyped arguments to whatever that branch expects. Most branches treat
 * the first argument as a Koin Scope: they resolve dependencies by class and read string
 * properties, then build a plugin, wrapper, config or view model. Other branches treat the
 * arguments as Compose UI state, saved-state registries or serialization inputs, and turn them
 * into plain lists, maps or serializers. If an argument does not match the type its branch
 * expects, the cast throws ClassCastException.
 */
package app.di

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.ScrollState
import analytics.ActivityCallbacks
import analytics.AnalyticsContextProvider
import analytics.SiftWrapper
import app.bridge.ContainerPlugin
import app.bridge.EventDispatcher
import app.config2.EnvironmentConfig
import app.di2.PXStorageKey
import app.gaming.DFS
import app.gaming.FlagshipCasino
import app.gaming.Omicron
import app.gaming.PartnerCasino
import app.gaming.Picks
import app.gaming.Predicts
import app.gaming.Product
import app.gaming.Racing
import app.gaming.SkilledGames
import app.gaming.Sportsbook
import app.link.ExternalUrlLauncher
import app.webview.support.WebViewSupportPlugin
import android.content.Context
import androidx.collection.g0_2
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.foundation.text.H0_2
import com.cylanix.core.libs.wallet.Wallet
import com.cylanix.libs.geolocationsdk.GeolocationSdk
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.location.errorlauncher.ui.GeolocationTroubleshooterViewModel
import com.cylanix.unifiedmodules.account.domain.AccountRepository
import com.cylanix.unifiedmodules.account.plugin.AccountPlugin
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoWrapper
import app.dispatch2.DispatchingSupplier
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeeplinksViewModel
import com.cylanix.unifiedmodules.notifications.domain.NotificationsWrapper
import com.cylanix.unifiedmodules.salesforce.domain.SalesforceEnvironment
import com.cylanix.unifiedmodules.wallet.domain.WalletWrapper
import com.google.gson.Gson
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.StreamingState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.t_2
import deeplinks.DeeplinkConfig
import environment.CertEnvironment
import environment.DevEnvironment
import environment.DevStackEnvironment
import environment.ProdEnvironment
import environment.QaEnvironment
import geolocation.GeolocationWrapper
import kotlinx.coroutines.CoroutineScope
import location.LocationErrorsFlowUseCase
import logging.DatadogConfig
import logging.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import platform.KoinScopes
import salesforce.SalesforceConfig
import saver.SaveContext
import saver.SavedStateHolder
import saver.StateRegistry
import serialization.ModuleHolder
import tracking.AmplitudeClient
import troubleshooter.EnableMockErrorUseCase
import troubleshooter.TroubleshooterErrorDismissedUseCase
import usecase.AccountHubPageEventUseCase
import util.Ranges
import util.TaggedPair
import java.util.Locale
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.serializer

/**
 * The id is read on every call and never changes, so one instance always runs the same branch.
 */
class ServiceDefinitions(@JvmField val id: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Any instance built from a t_2 always runs branch 11; the argument itself is not used.
     */
    constructor(source: t_2) : this(11)

    /**
     * The when has no guard for unknown ids: a negative id or any id above 28 reaches the else
     * branch and casts holder.
     */
    override fun invoke(scope: Any?, holder: Any?): Any? {
        return when (id) {
            // The block list is split on commas, trimmed and stripped of blanks, so " a.com,
            // ,b.com" gives [a.com, b.com] and an unset property, read as "", gives an empty list.
            0 -> AccountPlugin(
                accountRepository = (scope as Scope).a(AccountRepository::class, null, null),
                scope = (scope as Scope).a(CoroutineScope::class, null, null),
                gson = (scope as Scope).a(Gson::class, null, null),
                eventDispatcher = (scope as Scope).a(EventDispatcher::class, null, null),
                externalUrlLauncher = (scope as Scope).a(ExternalUrlLauncher::class, null, null),
                urlBlockList = (scope as Scope).getProperty("URL_BLOCK_LIST", "").split(",").map { it.trim() }.filter { it.length > 0 }
            )
            1 -> SiftWrapper(
                accountId = (scope as Scope).c("SIFT_ACCOUNT_ID"),
                beaconKey = (scope as Scope).c("SIFT_BEACON_KEY")
            )
            2 -> ActivityCallbacks(
                viewTracker = (scope as Scope).a(AnalyticsContextProvider::class, null, null)
            )
            // A missing property yields an empty string rather than null.
            3 -> (scope as Scope).e<String>("ACCOUNT_HUB_PAGE_IDS") ?: ""
            4 -> PriroVoWrapper(
                webClientId = (scope as Scope).a(String::class, PXStorageKey.qualifier, null),
                cookieProvider = (scope as Scope).a(DispatchingSupplier::class, null, null)
            )
            5 -> {
                AmplitudeClient.getInstance()
            }
            // Matching ignores case, so "sportsbook" or "SPORTSBOOK" both give Sportsbook; any
            // other value, including an empty one, throws IllegalStateException with the raw value
            // in the message.
            6 -> (scope as Scope).c<String>("PRODUCT").let { product ->
                    when (product.lowercase(Locale.ROOT)) {
                        "Picks".lowercase(Locale.ROOT) -> Picks
                        "DFS".lowercase(Locale.ROOT) -> DFS
                        "CasinoCylaNix".lowercase(Locale.ROOT) -> FlagshipCasino
                        "CasinoMoheganSun".lowercase(Locale.ROOT) -> PartnerCasino
                        "Racing".lowercase(Locale.ROOT) -> Racing
                        "Sportsbook".lowercase(Locale.ROOT) -> Sportsbook
                        "SkilledGames".lowercase(Locale.ROOT) -> SkilledGames
                        "Predicts".lowercase(Locale.ROOT) -> Predicts
                        "Omicron".lowercase(Locale.ROOT) -> Omicron
                        else -> throw IllegalStateException("AppDomain not supported: $product")
                    }
                }
            7 -> EnvironmentConfig(
                context = (scope as Scope).a(Context::class, null, null),
                product = (scope as Scope).c("PRODUCT"),
                debugApiToken = (scope as Scope).c("API_TOKEN"),
                environmentName = (scope as Scope).c("APP_ENVIRONMENT")
            )
            // Hosts are parsed the same way as the URL block list, and a missing DEEPLINKS_HOST
            // gives an empty host list. The scheme is passed through unparsed and may be null.
            8 -> DeeplinkConfig(
                hosts = ((scope as Scope).e<String>("DEEPLINKS_HOST") ?: "").split(",").map { it.trim() }.filter { it.length > 0 },
                scheme = (scope as Scope).e("DEEPLINKS_SCHEME")
            )
            9 -> CoreDeeplinksViewModel(
                priroVoPageEventUseCase = (scope as Scope).a(AccountHubPageEventUseCase::class, null, null),
                splashScreenCopy = (scope as Scope).c("SPLASH_SCREEN_COPY"),
                webViewUrl = (scope as Scope).c("WEBVIEW_URL"),
                logger = (scope as Scope).a(Logger::class, null, null)
            )
            10 -> NotificationsWrapper(
                application = KoinScopes.application(scope as Scope),
                xpApiKey = (scope as Scope).e("XP_API_KEY"),
                xpUrl = (scope as Scope).e("XP_URL"),
                containerPlugin = (scope as Scope).a(ContainerPlugin::class, null, null),
                gson = (scope as Scope).a(Gson::class, null, null),
                coroutineScope = (scope as Scope).a(CoroutineScope::class, null, null)
            )
            // Each map entry becomes two adjacent list items, so a map {a=1, b=2} flattens to [a,
            // 1, b, 2].
            11 -> StreamingState.b(scope as SaveContext, holder as StreamingState).entries.flatMap { (key, value) -> listOf<Any?>(key, value) }
            12 -> {
                // Writes each registry's latest snapshot into savedStates, which is changed in
                // place, and then returns that same map.
                val stateHolder = holder as SavedStateHolder
                val savedStates = stateHolder.savedStates
                val registries: g0_2 = stateHolder.registries
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                val lastIndex = metadata.size - 2
                // Walks the hash map's control bytes eight slots at a time; a byte below 0x80 marks a filled slot
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // A word in which every byte has its high bit set and its low bit clear
                        // holds no filled slot, so the whole group is skipped.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // This gives 8 for every group before lastIndex and 7 for the last
                            // one. For example, with three metadata words lastIndex is 1: i=0
                            // gives 8 and i=1 gives 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 0x80L) {
                                    // Slot positions are group index times eight plus the byte
                                    // offset, so byte 3 of word 2 maps to keys[19] and values[19].
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val saved = (values[index] as StateRegistry).performSave()
                                    // A registry that saved nothing has its old entry removed, so
                                    // stale state does not survive.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates[key] = saved
                                    }
                                }
                                // Shifting right one byte brings the next slot's control byte into
                                // the low eight bits for the next check.
                                slot = slot shr 8
                            }
                            // Only the final group yields fewer than eight, so this ends the walk
                            // after the last word.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Returns null instead of an empty map, so nothing is stored when no registry had
                // state.
                if (savedStates.isEmpty()) null else savedStates
            }
            13 -> holder
            14 -> {
                // The environment name must match a SalesforceEnvironment constant exactly,
                // including case, or valueOf throws IllegalArgumentException. When the property is
                // unset, PRODUCTION is used.
                val salesforceEnvironment = SalesforceEnvironment.valueOf((scope as Scope).getProperty("SALESFORCE_ENVIRONMENT", "PRODUCTION"))
                SalesforceConfig(
                    salesforceEnvironment = salesforceEnvironment,
                    organizationIdOverride = (scope as Scope).e("SALESFORCE_ORGANIZATION_ID_OVERRIDE"),
                    instanceUrlOverride = (scope as Scope).e("SALESFORCE_URL_OVERRIDE"),
                    chatIdOverride = (scope as Scope).e("SALESFORCE_OPEN_CHAT_LINK_OVERRIDE")
                )
            }
            15 -> {
                WebViewSupportPlugin()
            }
            16 -> GeolocationWrapper(
                geolocationSdk = (scope as Scope).a(GeolocationSdk::class, null, null),
                context = (scope as Scope).a(Context::class, null, null),
                debugApiToken = (scope as Scope).c("API_TOKEN"),
                forceUSAToItalyTest = Country.US,
                product = (scope as Scope).a(Product::class, null, null),
                environment = (scope as Scope).c<String>("APP_ENVIRONMENT").trim().toString().trim().lowercase(Locale.ROOT).let { environment ->
                    when {
                        environment == "prod" -> ProdEnvironment
                        environment == "qa" -> QaEnvironment
                        environment == "cert" -> CertEnvironment
                        environment == "dev" -> DevEnvironment
                        // This prefix test comes after the exact matches, so a plain "devstack"
                        // without a colon falls through to the exception.
                        environment.startsWith("devstack:") -> DevStackEnvironment(environment.removePrefix("devstack:").trim().toString())
                        // custom environments run against the QA setup
                        environment.startsWith("custom:") -> QaEnvironment
                        else -> throw IllegalArgumentException("Unknown environment: $environment")
                    }
                },
                applicationScope = (scope as Scope).a(CoroutineScope::class, null, null)
            )
            17 -> GeolocationSdk.getInstance()
            // Returns the first argument unchanged; branch 13 does the same for the second
            // argument.
            18 -> scope
            // Packs both arguments with the fixed tag 1 and does not inspect them.
            19 -> TaggedPair(1, scope, holder)
            20 -> WalletWrapper(
                wallet = Wallet.getInstance()
            )
            // overrideRegionCode comes from the parameters supplied with the request, while the
            // use cases are resolved from the scope.
            21 -> GeolocationTroubleshooterViewModel(
                overrideRegionCode = (holder as ParametersHolder).a(Int::class),
                troubleshooterErrorDismissedUseCase = (scope as Scope).a(TroubleshooterErrorDismissedUseCase::class, null, null),
                enableMockErrorUseCase = (scope as Scope).a(EnableMockErrorUseCase::class, null, null),
                locationErrorsFlowUseCase = (scope as Scope).a(LocationErrorsFlowUseCase::class, null, null),
                priroVoPageEventUseCase = (scope as Scope).a(AccountHubPageEventUseCase::class, null, null)
            )
            22 -> {
                val clazz = scope as KClass<*>
                val types = holder as List<KType>
                // serializer(type) throws SerializationException when a type argument has none.
                val serializers = types.map { ModuleHolder.module.serializer(it) }
                runCatching { ModuleHolder.module.serializer(clazz, serializers, false) }.getOrNull()
            }
            23 -> {
                val clazz = scope as KClass<*>
                val types = holder as List<KType>
                // Same lookup as branch 22; only the last flag to serializer differs.
                val serializers = types.map { ModuleHolder.module.serializer(it) }
                // The nullable form of the class's serializer; null when the class has none.
                runCatching { ModuleHolder.module.serializer(clazz, serializers, true) }.getOrNull()
            }
            24 -> DatadogConfig(
                clientToken = (scope as Scope).c("DATADOG_CLIENT_TOKEN"),
                applicationId = (scope as Scope).c("DATADOG_APPLICATION_ID"),
                environment = (scope as Scope).c("DATADOG_ENVIRONMENT")
            )
            // Saves only the scroll position in pixels.
            25 -> (holder as ScrollState).value
            // Saves the first visible item's index and its scroll offset as a two-item list, in
            // that order.
            26 -> (holder as LazyListState).let {
                listOf(it.firstVisibleItemIndex, it.firstVisibleItemScrollOffset)
            }
            // An empty snapshot becomes null, matching how branch 12 treats empty state.
            27 -> (holder as SaveableStateRegistry).performSave().takeIf { it.isNotEmpty() }
            28 -> (holder as PagerState).let {
                // The page offset fraction is clamped to [-0.5, 0.5], so 0.7 is saved as 0.5. The
                // page count is saved alongside the current page.
                listOf(it.currentPage, Ranges.clamp(it.currentPageOffsetFraction, -0.5f, 0.5f), it.pageCount)
            }
            else -> (holder as H0_2).let {
                // Saves the value from it.a() and whether the stored orientation is Vertical. Any
                // other orientation value, including Horizontal, saves false.
                listOf(it.a(), (it.f.value as Orientation) == Orientation.Vertical)
            }
        }
    }
}
