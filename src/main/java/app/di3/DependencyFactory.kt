/*
 * Builds dependency objects for a Koin container. Each instance holds an integer selector fixed at
 * construction, and Koin calls invoke with the current scope, which switches on that selector to
 * construct one object. Constructor arguments are fetched from the same scope by class alone, with
 * no qualifier and no parameters, so a definition registered only under a qualifier is not
 * matched. Several products here are also inputs to other branches: the JsonEventSender of case 13
 * is requested by cases 8 and 24, and the connector of case 12 by case 10. Each branch therefore
 * depends on those lookups succeeding.
 */
package app.di3

import android.content.Context
import app.account.AccountStore
import app.bridge.DefaultBinding
import app.bridge.EventDispatcher
import app.bridge.JsonEventSender
import app.container.ContainerRepository
import app.enforcerplugin.LocationEnforcerPlugin
import app.errorlauncher.ErrorLauncherBridge
import app.errors.ErrorReporter
import app.events.EventLogger
import app.geolocation2.LocationConfigUpdater
import app.geolocation2.LocationEnforcer
import app.location.LocationBridge
import app.logging.ContainerSettingsSource
import app.logging.ContextSettingsProvider
import app.logging.ErrorLoggerImpl
import logging.Logger
import app.permissions.DefaultPermissionStore
import permissions.PermissionConnector
import app.router.ContainerRouter
import app.theme.ContainerTheme
import app.webview.WebViewSupportStore
import app.webview.support.WebViewSupportPlugin
import com.cylanix.container.AmplitudeSessionTimer
import com.cylanix.container.CookiePlugins
import com.cylanix.container.domain.ClearSalesforceDataOnLogoutUseCase
import com.cylanix.container.domain.WebViewIntentFactory
import com.cylanix.libs.amplitude.domain.AmplitudeEventSink
import com.cylanix.libs.amplitude.domain.AmplitudeEventSource
import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentPlugin
import com.cylanix.libs.amplitude.plugin.AmplitudePlugin
import com.cylanix.libs.location.enforcer.usecases.DatadogRumAdapter
import com.cylanix.libs.location.enforcer.usecases.LocationEnforcerAdapter
import com.cylanix.libs.location.enforcer.usecases.LocationEnforcerHolder
import com.cylanix.libs.location.enforcer.usecases.LocationEnforcerObserver
import com.cylanix.libs.location.enforcer.usecases.LocationJsEventSenderUseCase
import com.cylanix.libs.location.enforcer.usecases.LocationUpdateManager
import com.cylanix.libs.location.enforcer.usecases.SdkLogAdapter
import com.cylanix.libs.location.enforcer.usecases.ThirdPartySdkAdapter
import com.cylanix.libs.location.errorlauncher.plugin.GeolocationTroubleshooterPlugin
import com.cylanix.libs.location.errorlauncher.plugin.GeolocationTroubleshooterPluginConnector
import com.cylanix.libs.location.errorlauncher.plugin.PluginEventSink
import com.cylanix.libs.location.errorlauncher.ui.ErrorLauncher
import com.cylanix.libs.location.errorlauncher.ui.ErrorLauncherScope
import com.cylanix.libs.permissions.plugin.LocationPermissionPlugin
import com.cylanix.libs.permissions.plugin.NotificationPermissionPlugin
import com.cylanix.libs.permissions.plugin.PrivacyPermissionPlugin
import com.cylanix.unifiedmodules.account.domain.AccountRepository
import com.cylanix.unifiedmodules.events.EventSubscriber
import com.cylanix.unifiedmodules.events.EventsWrapper
import com.cylanix.unifiedmodules.events.GsonJsEventSender
import com.cylanix.unifiedmodules.wallet.domain.WalletBalance
import com.cylanix.unifiedmodules.wallet.plugin.WalletPlugin
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Builds one of the Koin definitions, selected by [type].
class DependencyFactory(val type: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The result is typed Any, so Koin's caller must cast it. The parameters holder is accepted
     * only to fit the function type; no branch reads it, so values passed at lookup time are
     * dropped. When a requested class has no definition in the scope, Koin throws and no object is
     * built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (type) {
        // Every one of these four collaborators must already be resolvable in the scope before
        // selector 0 is requested.
        0 -> LocationJsEventSenderUseCase(
            scope.get<Gson>(Gson::class, null, null),
            scope.get<EventDispatcher>(EventDispatcher::class, null, null),
            scope.get<LocationBridge>(LocationBridge::class, null, null),
            scope.get<CoroutineScope>(CoroutineScope::class, null, null)
        )
        // The adapter takes only the location bridge, so it shares whatever bridge instance the
        // scope yields for that class.
        1 -> LocationEnforcerAdapter(scope.get<LocationBridge>(LocationBridge::class, null, null))
        2 -> {
            // Resolved but not used by the adapter.
            scope.get<LocationConfigUpdater>(LocationConfigUpdater::class, null, null)
            SdkLogAdapter()
        }
        3 -> {
            // Resolved but not used by the adapter.
            scope.get<LocationConfigUpdater>(LocationConfigUpdater::class, null, null)
            DatadogRumAdapter()
        }
        // Like case 1, this builds from the location bridge alone.
        4 -> LocationEnforcerObserver(scope.get<LocationBridge>(LocationBridge::class, null, null))
        5 -> {
            // Resolved but not used by the adapter.
            scope.get<LocationConfigUpdater>(LocationConfigUpdater::class, null, null)
            ThirdPartySdkAdapter()
        }
        6 -> {
            // Resolved but not used by the holder.
            scope.get<LocationEnforcer>(LocationEnforcer::class, null, null)
            LocationEnforcerHolder()
        }
        // The plugin combines the location bridge and Gson with a LocationUpdateManager; no branch
        // of this factory constructs that manager.
        7 -> LocationEnforcerPlugin(
            scope.get<LocationBridge>(LocationBridge::class, null, null),
            scope.get<LocationUpdateManager>(LocationUpdateManager::class, null, null),
            scope.get<Gson>(Gson::class, null, null)
        )
        // The JsonEventSender requested here is the type built by case 13, so resolving this
        // plugin also resolves that sender's Gson and Logger.
        8 -> WalletPlugin(
            scope.get<WalletBalance>(WalletBalance::class, null, null),
            scope.get<CoroutineScope>(CoroutineScope::class, null, null),
            scope.get<Gson>(Gson::class, null, null),
            scope.get<JsonEventSender>(JsonEventSender::class, null, null)
        )
        // An Android Context must be registered in the scope for this branch, and also for cases
        // 15 and 18.
        9 -> ErrorLauncher(scope.get<Context>(Context::class, null, null))
        // The bridge needs the connector type that case 12 builds. That connector in turn pulls
        // ErrorLauncherScope, ErrorReporter and a CoroutineScope, and all of them must resolve
        // before the bridge exists.
        10 -> ErrorLauncherBridge(
            scope.get<GeolocationTroubleshooterPluginConnector>(
                GeolocationTroubleshooterPluginConnector::class, null, null
            )
        )
        // The troubleshooter plugin reports through PluginEventSink and serialises with Gson,
        // running work in the resolved CoroutineScope.
        11 -> GeolocationTroubleshooterPlugin(
            scope.get<CoroutineScope>(CoroutineScope::class, null, null),
            scope.get<PluginEventSink>(PluginEventSink::class, null, null),
            scope.get<Gson>(Gson::class, null, null)
        )
        // The ErrorLauncherScope taken here is a separate class from the ErrorLauncher built by
        // case 9.
        12 -> GeolocationTroubleshooterPluginConnector(
            scope.get<ErrorLauncherScope>(ErrorLauncherScope::class, null, null),
            scope.get<ErrorReporter>(ErrorReporter::class, null, null),
            scope.get<CoroutineScope>(CoroutineScope::class, null, null)
        )
        // Pairs Gson serialisation with logging.Logger, which is the only logger type resolved
        // anywhere in this factory.
        13 -> JsonEventSender(
            scope.get<Gson>(Gson::class, null, null),
            scope.get<Logger>(Logger::class, null, null)
        )
        // Built with no arguments, so it needs nothing from the scope.
        14 -> DefaultBinding()
        // Reads settings through both the Context and a ContainerSettingsSource.
        15 -> ContextSettingsProvider(
            scope.get<Context>(Context::class, null, null),
            scope.get<ContainerSettingsSource>(ContainerSettingsSource::class, null, null)
        )
        16 -> ErrorLoggerImpl()
        // Gson is combined with the WebViewSupportStore that holds the support state.
        17 -> WebViewSupportPlugin(
            scope.get<WebViewSupportStore>(WebViewSupportStore::class, null, null),
            scope.get<Gson>(Gson::class, null, null)
        )
        18 -> WebViewIntentFactory(scope.get<Context>(Context::class, null, null))
        // All three container collaborators must resolve before the cookie plugin exists.
        19 -> CookiePlugins(
            scope.get<ContainerRepository>(ContainerRepository::class, null, null),
            scope.get<ContainerRouter>(ContainerRouter::class, null, null),
            scope.get<ContainerTheme>(ContainerTheme::class, null, null)
        )
        // The account store, repository and coroutine scope are all required to build this logout
        // use case.
        20 -> ClearSalesforceDataOnLogoutUseCase(
            scope.get<AccountStore>(AccountStore::class, null, null),
            scope.get<CoroutineScope>(CoroutineScope::class, null, null),
            scope.get<AccountRepository>(AccountRepository::class, null, null)
        )
        // Reads from AmplitudeEventSource, the same source type that case 25 takes; case 24 uses
        // the separate AmplitudeEventSink type instead.
        21 -> AmplitudeSessionTimer(
            scope.get<AmplitudeEventSource>(AmplitudeEventSource::class, null, null),
            scope.get<EventLogger>(EventLogger::class, null, null)
        )
        // Uses the same EventDispatcher type as case 0, serialising payloads with Gson.
        22 -> GsonJsEventSender(
            scope.get<EventDispatcher>(EventDispatcher::class, null, null),
            scope.get<Gson>(Gson::class, null, null)
        )
        // Wraps an EventSubscriber with the coroutine scope it runs in.
        23 -> EventsWrapper(
            scope.get<CoroutineScope>(CoroutineScope::class, null, null),
            scope.get<EventSubscriber>(EventSubscriber::class, null, null)
        )
        // Like case 8, this plugin sends through the JsonEventSender type built by case 13.
        24 -> AmplitudePlugin(
            scope.get<AmplitudeEventSink>(AmplitudeEventSink::class, null, null),
            scope.get<Gson>(Gson::class, null, null),
            scope.get<CoroutineScope>(CoroutineScope::class, null, null),
            scope.get<JsonEventSender>(JsonEventSender::class, null, null)
        )
        25 -> AmplitudeExperimentPlugin(
            scope.get<AmplitudeEventSource>(AmplitudeEventSource::class, null, null),
            scope.get<Gson>(Gson::class, null, null)
        )
        // Cases 26 and 27 take identical arguments; only the constructed plugin class differs.
        26 -> LocationPermissionPlugin(
            scope.get<PermissionConnector>(PermissionConnector::class, null, null),
            scope.get<CoroutineScope>(CoroutineScope::class, null, null),
            scope.get<Gson>(Gson::class, null, null)
        )
        27 -> NotificationPermissionPlugin(
            scope.get<PermissionConnector>(PermissionConnector::class, null, null),
            scope.get<CoroutineScope>(CoroutineScope::class, null, null),
            scope.get<Gson>(Gson::class, null, null)
        )
        // Needs only Gson, unlike the other two permission plugins.
        28 -> PrivacyPermissionPlugin(scope.get<Gson>(Gson::class, null, null))
        else -> DefaultPermissionStore()
    }
}
