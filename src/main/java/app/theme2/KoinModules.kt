/*
 * Declares Koin dependency graphs in five modules that the application loads into its container. A
 * `single` gives one shared instance per container, while a `factory` builds a new instance each
 * time it is resolved. `bind` and `binds` let the same definition also be resolved under extra
 * types. Each `get()` argument is resolved when its instance is built, so every type it needs must
 * be declared in some loaded module, or Koin throws at that point. Several modules bind different
 * plugins to `ContainerPlugin`, so that type has more than one definition across the container.
 */
package app.theme2

import app.bridge.ContainerPlugin
import app.bridge.DefaultBinding
import app.bridge.EventDispatcher
import app.bridge.JsEventObserver
import app.bridge.JsonEventSender
import app.chat.AccountStore
import app.chat.ChatAccount
import app.chat.ChatClient
import app.chat.ChatEventHandler
import app.chat.ChatEventListener
import app.chat.ChatRepository
import app.chat.ChatSessionManager
import app.errorlauncher.ErrorLauncherBridge
import app.errorlauncher.ErrorLauncherDetails
import app.geolocation2.EventLogger
import app.geolocation2.LocationEnforcer
import app.geolocationapi.DetailedEventLogger
import app.geolocation2.LocationConfigUpdater
import app.location.LocationBridge
import app.locationusecases.FetchEnforcingResultUseCase
import app.locationusecases.FetchFailingResultUseCase
import app.locationusecases.FetchPassingResultUseCase
import app.locationusecases.FetchedResultsHolder
import app.locationusecases.UpdateEnforcerConfigUseCase
import app.webview.support.WebViewSupportPlugin
import com.cylanix.libs.geolocationsdk.GeolocationSdk
import com.cylanix.libs.location.enforcer.usecases.DefaultFetchEnforcingResultUseCase
import com.cylanix.libs.location.enforcer.usecases.DefaultFetchedResultsHolder
import com.cylanix.libs.location.enforcer.usecases.DefaultUpdateEnforcerConfigUseCase
import com.cylanix.libs.location.enforcer.usecases.FailingResultUseCase
import com.cylanix.libs.location.enforcer.usecases.FetchCachedPassingResultUseCase
import com.cylanix.libs.location.enforcer.usecases.GetCachedPassingLocationResultUseCase
import com.cylanix.libs.location.enforcer.usecases.MonitorAndReportLocation
import com.cylanix.libs.location.enforcer.usecases.PassingResultUseCase
import com.cylanix.libs.location.enforcer.usecases.StartMonitorAndReportLocationLoopUseCase
import com.cylanix.libs.location.errorlauncher.plugin.DefaultErrorLauncher
import com.cylanix.libs.location.errorlauncher.ui.ErrorLauncher
import com.cylanix.libs.location.errorlauncher.plugin.ErrorLauncherContainerPlugin
import com.cylanix.libs.location.errorlauncher.ui.DefaultErrorLauncherScope
import com.cylanix.libs.location.errorlauncher.ui.ErrorLauncherScope
import com.cylanix.libs.location.errorlauncher.ui.GeolocationTroubleshooterViewModel
import com.cylanix.unifiedmodules.salesforce.DefaultSalesforceGateway
import com.cylanix.unifiedmodules.salesforce.SalesforceCaseGateway
import com.cylanix.unifiedmodules.salesforce.SalesforceContactGateway
import com.cylanix.unifiedmodules.wallet.domain.WalletObserveUseCase
import com.cylanix.unifiedmodules.wallet.domain.WalletRepository
import com.cylanix.unifiedmodules.wallet.domain.WalletStateManager
import com.cylanix.unifiedmodules.wallet.plugin.WalletPlugin
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

// Koin modules for the Salesforce/chat, location enforcer, wallet, error launcher
// and bridge components.
object KoinModules {
    /**
     * As a single bound to three extra types, resolving `DetailedEventLogger`, `EventLogger` or
     * `LocationConfigUpdater` all return this one `LocationEnforcer`, so any state it holds is
     * shared among those consumers.
     */
    val geolocationModule = module {
        single { LocationEnforcer(get(), get()) } binds arrayOf(
            DetailedEventLogger::class,
            EventLogger::class,
            LocationConfigUpdater::class
        )

        // `ContainerPlugin` is also bound by `ErrorLauncherContainerPlugin` and `WalletPlugin` in
        // the other modules; `getAll<ContainerPlugin>()` returns each of them, while a plain
        // lookup by that type alone does not pick among them.
        single { LocationBridge(get()) } bind ContainerPlugin::class

        // Use cases
        factory { MonitorAndReportLocation(get(), get(), get(), get(), get()) } bind StartMonitorAndReportLocationLoopUseCase::class
        // Registered only under its own class, so consumers must ask for `GeolocationSdk` itself;
        // a new one is built per request.
        factory { GeolocationSdk(get()) }
        factory { DefaultFetchEnforcingResultUseCase(get()) } bind FetchEnforcingResultUseCase::class
        factory { DefaultUpdateEnforcerConfigUseCase(get()) } bind UpdateEnforcerConfigUseCase::class
        // These result use cases are factories, so any state kept inside one is lost between
        // resolutions; shared results belong in the single holder below.
        factory { PassingResultUseCase(get()) } bind FetchPassingResultUseCase::class
        factory { FailingResultUseCase(get()) } bind FetchFailingResultUseCase::class
        // Being a single, every injection gets the same holder, so results stored through one
        // consumer are seen by the others.
        single { DefaultFetchedResultsHolder() } bind FetchedResultsHolder::class
        factory { GetCachedPassingLocationResultUseCase(get()) } bind FetchCachedPassingResultUseCase::class
    }

    val geolocationErrorUiModule = module {
        single { ErrorLauncherContainerPlugin() } bind ContainerPlugin::class
        factory { DefaultErrorLauncherScope(get()) } bind ErrorLauncherScope::class
        factory { ErrorLauncherBridge(get()) } bind ErrorLauncherDetails::class
        // As a factory, each resolution creates a separate view model instance with its own state.
        factory { GeolocationTroubleshooterViewModel(get()) }
        // Single, so every consumer of `ErrorLauncher` gets the same `DefaultErrorLauncher`.
        single { DefaultErrorLauncher(get()) } bind ErrorLauncher::class
    }

    val salesforceModule = module {
        single { DefaultSalesforceGateway() } binds arrayOf(
            SalesforceContactGateway::class,
            SalesforceCaseGateway::class
        )

        single { ChatClient() }
        // Each request for `ChatSessionManager` builds a new `ChatRepository`, so state kept in
        // the repository object is not shared between consumers.
        factory { ChatRepository(get()) } bind ChatSessionManager::class
        factory { ChatAccount(get()) } bind AccountStore::class

        // Event handling
        single { ChatEventHandler(get(), get(), get()) } bind ChatEventListener::class

        // WebView support
        single { WebViewSupportPlugin() }
    }

    val walletModule = module {
        // One `WalletRepository` serves both `WalletStateManager` and `WalletObserveUseCase`, so
        // what one side changes is on the same object the other side observes.
        single { WalletRepository() } binds arrayOf(
            WalletStateManager::class,
            WalletObserveUseCase::class
        )
        // Wallet plugin
        single { WalletPlugin() } bind ContainerPlugin::class
    }

    val bridgeModule = module {
        // Because the dispatcher is a single under both types, `JsonEventSender` and
        // `JsEventObserver` consumers talk to one `EventDispatcher`.
        single { EventDispatcher() } binds arrayOf(
            JsEventObserver::class,
            JsonEventSender::class
        )
        // A new `DefaultBinding` per resolution, each given whatever its one `get()` resolves to.
        factory { DefaultBinding(get()) }
    }

}
