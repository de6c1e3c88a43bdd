package com.cylanix.container

import android.content.Context
import android.util.Log
import account.AccountProvider
import account.EventLogger
import account.JsonEventSender as AccountEventSender
import com.cylanix.unifiedmodules.account.domain.AccountDataSource
import com.cylanix.unifiedmodules.account.domain.AccountRepository
import com.cylanix.unifiedmodules.account.plugin.AccountPlugin as UMAccountPlugin
import mapper.UserMapper
import usecase.SendJsSessionEventUseCase
import appinfo.AppInfoCookiePlugin
import app.webview.support.WebViewSupportPlugin
import jurisdiction.JurisdictionCookiePlugin
import app.update.InAppUpdateManager
import app.analytics.AmplitudeSettings
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsSink
import app.chatstatus.ChatOverlayController
import di.LifecycleManagerFactory
import com.cylanix.libs.salesforcelibrary.ChatDeployment
import com.cylanix.libs.salesforcelibrary.GarlaTia
import di.RepositoryFactory
import di.ServiceLocator
import salesforce.SalesforceChatSupport
import com.cylanix.container.webview.WebViewViewModel
import com.cylanix.libs.amplitude.domain.AmplitudeAnalyticsImpl
import com.cylanix.libs.amplitude.domain.AmplitudeEventSink
import com.cylanix.libs.amplitude.domain.AmplitudeEventSource
import com.cylanix.libs.amplitude.domain.AmplitudeExperimentWrapper
import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentPlugin
import com.cylanix.libs.amplitude.plugin.AmplitudePlugin
import com.cylanix.libs.permissions.location.LocationPermissionManager
import com.cylanix.libs.permissions.notification.NotificationPermissionManager
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import deeplink.DeepLinkValidator
import org.koin.dsl.bind
import permissions.PermissionConnector
import com.cylanix.libs.permissions.plugin.LocationPermissionPlugin
import com.cylanix.libs.permissions.plugin.NotificationPermissionPlugin
import com.cylanix.libs.permissions.plugin.PrivacyPermissionPlugin
import permissions.PermissionManager
import salesforce.OpenSalesforceChatUseCase
import salesforce.SalesforceConfig
import salesforce.SalesforceProxy
import salesforce.SalesforcePushProxy
import com.cylanix.unifiedmodules.salesforce.domain.SalesforceEnvironment
import solratec.SolraTecFeature
import tracking.AmplitudeClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import android.app.Application
import app.compose.Brand
import app.compose.CylaNixTheme
import app.compose.FantasyTheme
import app.compose.PicksTheme
import app.compose.PredictsTheme
import app.compose.RacingTheme
import app.compose.SportsbookTheme
import app.bridge.EventDispatcher
import app.bridge.JsEventObserver
import app.bridge.JsonEventSender
import analytics.ActivityCallbacks
import analytics.FraudDetector
import analytics.SiftWrapper
import analytics.SolraTecWrapper
import app.bridge.ContainerPlugin
import com.cylanix.core.libs.wallet.Wallet
import com.cylanix.core.libs.wallet.logging.LogWriter
import com.cylanix.unifiedmodules.wallet.domain.WalletBalance
import com.cylanix.unifiedmodules.wallet.domain.WalletRepository
import com.cylanix.unifiedmodules.wallet.domain.WalletWrapper
import com.cylanix.unifiedmodules.wallet.plugin.WalletPlugin
import app.location2.LocationContainer
import app.geolocation2.LocationConfigUpdater
import app.geolocation2.LocationEnforcer
import app.location.LocationBridge
import com.cylanix.libs.geolocationsdk.GeolocationSdk
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.location.enforcer.usecases.LocationJsEventSenderUseCase
import location.CoordinateLocation
import android.content.Intent
import app.errorlauncher.ErrorLauncherBridge
import com.cylanix.libs.location.enforcer.usecases.LocationEnforcerAdapter
import com.cylanix.libs.location.errorlauncher.plugin.GeolocationTroubleshooterPlugin
import com.cylanix.libs.location.errorlauncher.plugin.GeolocationTroubleshooterPluginConnector
import com.cylanix.libs.location.errorlauncher.plugin.PluginEventSink
import com.cylanix.libs.location.errorlauncher.ui.ErrorLauncher
import com.cylanix.libs.location.errorlauncher.ui.ErrorLauncherScope
import com.cylanix.libs.location.errorlauncher.ui.GeolocationTroubleshooterViewModel
import geolocationusecases.ErrorReporter
import geolocationusecases.StartGeolocationUseCase
import troubleshooterusecases.CompleteGeolocationTroubleshooterPluginUseCase
import app.elvizo.ElvizoPlugin
import appsflyer.AppsflyerUMWrapper
import analytics2.Appsflyer
import analytics2.AppsFlyerTracker
import appsflyer.AppsFlyerAttribution
import appsflyer.AppsFlyerEvents
import appsflyerplugin.AppsFlyerPlugin
import com.appsflyer.AppsFlyerLib
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkViewModel
import logging.Logger
import com.braze.BrazeActivityLifecycleCallbackListener
import com.cylanix.container.domain.AppConfiguration
import com.cylanix.container.domain.FoundationPlugins
import com.cylanix.container.domain.ClearSalesforceDataOnLogoutUseCase
import com.cylanix.container.domain.LogoutUseCase
import com.cylanix.container.domain.startOnSessionObserved
import salesforce.ClearSalesforceDataUseCase
import com.cylanix.unifiedmodules.notifications.domain.NotificationPolicy
import com.cylanix.unifiedmodules.notifications.domain.NotificationsWrapper
import com.cylanix.unifiedmodules.notifications.domain.NotificationsWrapperProxy
import com.google.gson.Gson
import datadog.DatadogUMWrapper
import elvizo.ElvizoApplicationLifecycleCallbackListener
import elvizo.ElvizoEvents
import elvizo.ElvizoLifecycle
import elvizo.ElvizoSurveys
import elvizo.ElvizoWrapper
import firebase.FirebaseUMWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.DatadogConfig
import logging.LoggingModule
import logging.LoggerFactory
import com.cylanix.libs.loggerum.LoggerUM
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import umwrappers.UMWrappers
import com.cylanix.coremodules.px.BasePx
import com.cylanix.coremodules.px.LogEventUseCase
import com.cylanix.coremodules.px.NoOpPxRequestHandler
import com.cylanix.coremodules.px.PxCache
import com.cylanix.coremodules.px.PxCookiePlugin
import com.cylanix.coremodules.px.PxProvider
import com.cylanix.coremodules.px.PxWrapper
import kotlinx.coroutines.flow.MutableSharedFlow
import app.environment.CertEnvironment
import app.environment.CustomEnvironment
import app.environment.DfsProduct
import app.environment.EnvironmentType
import app.environment.FuturesProduct
import app.environment.ProdEnvironment
import app.environment.QaEnvironment
import app.environment.RacingProduct
import app.environment.SportsbookProduct
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.libs.coremodules.regions.CoreRegions
import com.cylanix.libs.coremodules.regions.domain.GetRegionUseCase
import com.cylanix.libs.coremodules.regions.domain.RegionSelectorLauncher
import com.cylanix.libs.coremodules.regions.plugin.CoreRegionsWebViewPlugin
import com.cylanix.libs.appstoreaccountabilityact.data.AgeSignalsClient
import com.cylanix.libs.appstoreaccountabilityact.data.AgeSignalsPolicy
import com.cylanix.libs.appstoreaccountabilityact.data.AgeSignalsSource
import com.cylanix.libs.appstoreaccountabilityact.data.AgeVerificationRepository
import com.cylanix.libs.appstoreaccountabilityact.presentation.AgeVerificationLifecycleObserver
import app.config2.EnvironmentConfig
import app.config2.EnvironmentMarker
import app.config2.Region2
import app.config2.WrappedConfigHolder
import app.router.EnvironmentRouter
import app.config3.ConfigProvider
import app.network.headers.RequestConfigProvider
import identities.ICoreApiIdentities
import com.cylanix.core.libs.velbevo.VelbeVo
import com.cylanix.core.libs.velbevo.openmodally.OpenModallyPlugin
import com.cylanix.libs.prirovo.PriroVo
import com.cylanix.libs.prirovo.PriroVoCallback
import com.cylanix.libs.prirovo.plugins.PriroVoPlugin
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoEventSender
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoListener
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoRepository
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoSource
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoWrapper
import com.cylanix.unifiedmodules.prirovo.plugin.PriroVoPlugin as UMPriroVoPlugin
import com.cylanix.libs.prirovo.PriroVoVelbeVo
import com.cylanix.libs.prirovo.plugins.BlocklistPlugin
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.cylanix.libs.responsiblegaming.ResponsibleGaming
import com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingLimits
import com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingRepository
import com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingWrapper
import com.cylanix.unifiedmodules.responsiblegaming.plugin.ResponsibleGamingPlugin
import coreioc.CoreIoCFactory
import app.context.ContainerStore
import store.ContainerStoreImpl
import corewebview.CoreWebViewFactory
import com.cylanix.core.libs.accountcommon.usecase.ModalWebViewUseCase
import velbevo.IVelbeVo
import com.cylanix.unifiedmodules.events.EventSubscriber
import com.cylanix.unifiedmodules.events.EventsWrapper
import com.cylanix.unifiedmodules.events.GsonJsEventSender
import app.dispatch.ExternalUrlLauncherModule
import app.link.ExternalUrlLauncher
import app.link.UrlOpener
import app.webview.links.ExternalUrlOpener
import com.cylanix.coremodules.webview.WebViewExtras
import com.cylanix.coremodules.webview.plugins.CoreConfigPlugin
import com.cylanix.coremodules.webview.plugins.ExternalBrowserPlugin
import app.deeplink.DeepLinkRouter
import com.cylanix.container.domain.WebViewIntentFactory
import com.cylanix.unifiedmodules.coredeeplinks.ui.ContextHolder
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeepLinksViewModel
import coredeeplinks.ICoreDeepLinks
import navigation.DeepLinkConfig
import navigation.DeepLinkNavigator
import org.koin.core.module.dsl.viewModel

/*
 * The Koin modules that ContainerApplication.koinModules() lists. Each holds the definitions that
 * the decompiled dispatcher classes give it (ModuleDefinitions, DispatchLambda, ConsumerAdapter,
 * ActionDispatcher, LifecycleLogger, KoinModules) whose classes are in the build; the others join
 * their module when their area comes in.
 */

/** The container's own definitions (DispatchLambda slot 23, ModuleDefinitions slots 0 to 6). */
val base: Module = module {
    includes(LoggingModule.module)
    single<Gson> { Gson() }
    // SupervisorJob keeps one failing child from cancelling its siblings or the scope; work starts on
    // the main thread.
    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    single<Brand> {
        // Both "picks" and "omicron" use PicksTheme; any other product logs a warning and uses the base
        // theme.
        when (getProperty<String>("PRODUCT")) {
            "sportsbook" -> SportsbookTheme
            "predicts" -> PredictsTheme
            "racing" -> RacingTheme
            "dfs" -> FantasyTheme
            "picks", "omicron" -> PicksTheme
            else -> {
                Log.w("ContainerModule", "Falling back on base brand")
                CylaNixTheme
            }
        }
    }
    single { AppConfiguration(getProperty("PRODUCT")) }
    single {
        // A missing property gives an empty allowlist, so every deep link host is blocked. Example:
        // " a.com, ,b.com " gives {"a.com", "b.com"}.
        val allowedHosts = (getPropertyOrNull<String>("DEEPLINKS_HOST") ?: "")
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()
        DeeplinkHostAllowlist(allowedHosts, get())
    } bind DeepLinkValidator::class
    // SPLASH_SCREEN_COPY is required; the two OrNull properties may be missing.
    factory {
        WebViewViewModel(
            getProperty("SPLASH_SCREEN_COPY"),
            getPropertyOrNull("SECONDARY_LOGO_COPY"),
            get(),
            getPropertyOrNull("IS_FULL_SCREEN"),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single(named("IS_FULL_SCREEN")) { getPropertyOrNull<String>("IS_FULL_SCREEN").toBoolean() }
    single(named("SAFE_AREA_COLOR_TOP")) { getPropertyOrNull<String>("SAFE_AREA_COLOR_TOP") ?: "" }
    single(named("SAFE_AREA_COLOR_BOTTOM")) { getPropertyOrNull<String>("SAFE_AREA_COLOR_BOTTOM") ?: "" }
    single { PermissionConnector() }
    // Each activity gets its own manager, made with the activity as parameter.
    factory<PermissionManager>(named("locationPermissionManager")) { params -> LocationPermissionManager(params.get()) }
    factory<PermissionManager>(named("notificationPermissionManager")) { params -> NotificationPermissionManager(params.get()) }
}

/** Platform services and the core web view plugins (ConsumerAdapter slot 12). */
fun platform(): Module = module {
    // The observer and sender interfaces share one dispatcher instance (KoinModules.bridgeModule).
    single { EventDispatcher() } binds arrayOf(JsEventObserver::class, JsonEventSender::class)
    single { ShimVersionPlugins(getAll<WebViewPlugin>() + get<CookiePluginProvider>().run { listOf(jurisdictionCookiePlugin, salesforceCookiePlugin, appInfoCookiePlugin) }) }
    // The cookie plugins (DependencyFactory slot 19): jurisdiction, support chat UI, app info.
    single<CookiePluginProvider> { CookiePlugins(JurisdictionCookiePlugin(get()), WebViewSupportPlugin(), AppInfoCookiePlugin(androidContext(), get())) }
    // The page's region lookup and region selector (cylanix/core-regions/plugin).
    single { CoreRegions(GetRegionUseCase(get()), RegionSelectorLauncher(), PluginRegistry.defaultRegistry, get(), get()).apply { context = androidContext() } }
    single {
        val product = when (getProperty<String>("PRODUCT")) {
            "dfs" -> DfsProduct.DFS
            "racing" -> RacingProduct.RACING
            "predicts" -> FuturesProduct.FUTURES
            else -> SportsbookProduct.SPORTSBOOK
        }
        CoreRegionsWebViewPlugin(get(), get(), get(), product, regionsEnvironment(getProperty("APP_ENVIRONMENT")))
    } bind WebViewPlugin::class
}

/** The regions service's environment of APP_ENVIRONMENT: prod, qa, cert, or "custom:<api>,<web>" (the api server). */
private fun regionsEnvironment(setting: String): EnvironmentType = when {
    setting.startsWith("custom:") -> CustomEnvironment(setting.removePrefix("custom:").substringBefore(",").trim().trimEnd('/') + "/")
    setting.equals("qa", true) -> QaEnvironment.QA
    setting.equals("cert", true) -> CertEnvironment.CERT
    else -> ProdEnvironment.PROD
}

/**
 * Native modals (VelbeVo) and the core config that they and the page's config plugin read: the
 * application context and the app config of PRODUCT, API_TOKEN and APP_ENVIRONMENT, both also
 * registered on CoreIoC, where the modules resolve them.
 */
fun modals(): Module = module {
    single<ConfigProvider>(createdAtStart = true) {
        CoreConfig(CoreIoCFactory.create(), CoreConfig.defaultScope).apply {
            context = androidContext()
            setConfig(
                get<EnvironmentConfig>()
                    .environmentConfig,
            )
        }
    }
    // The environment of PRODUCT, API_TOKEN and APP_ENVIRONMENT (ActionDispatcher slot 17), also as Region2; the page's
    // region setter (EnvironmentRouter, DefinitionFactory slots 16 and 19) sets the config's region over it.
    single { EnvironmentConfig(androidContext(), getProperty("PRODUCT"), getProperty("API_TOKEN"), getProperty("APP_ENVIRONMENT")) } bind Region2::class
    factory<EnvironmentMarker> { WrappedConfigHolder(get()) }
    single { EnvironmentRouter(get()) } bind ContainerPlugin::class
    // The core API's identities over that config (DispatchingFunction slot 20), on CoreIoC for the modules' requests.
    single<ICoreApiIdentities>(createdAtStart = true) {
        RequestConfigProvider(CoreIoCFactory.getInstance()).also { CoreIoCFactory.getInstance().register(ICoreApiIdentities::class.java, it) }
    }
    single<IVelbeVo>(createdAtStart = true) {
        VelbeVo.instance.also { CoreIoCFactory.create().register(IVelbeVo::class.java, it) }
    }
    single { OpenModallyPlugin(VelbeVo.instance) } bind WebViewPlugin::class
}

/**
 * Inbound deep link routing (ActionDispatcher slot 18, ServiceDefinitions slots 8 and 9): the
 * router, with an origin for each DEEPLINKS_HOST and the app scheme of DEEPLINKS_APP_SCHEME, registered on CoreIoC, where the modules add
 * their paths; the deep link screen's view model; the intent and navigator that open a link.
 */
fun deeplinks(): Module = module {
    single(createdAtStart = true) {
        (DeepLinkRouter.lazyInstance.value as DeepLinkRouter).apply {
            val scheme = getPropertyOrNull<String>("DEEPLINKS_SCHEME") ?: "https"
            (getPropertyOrNull<String>("DEEPLINKS_HOST") ?: "").split(",").map { it.trim() }.filter { it.isNotEmpty() }
                .forEach { addOrigin("$scheme://$it") }
            getPropertyOrNull<String>("DEEPLINKS_APP_SCHEME")?.takeIf { it.isNotBlank() }?.let { schemes.add(it) }
            CoreIoCFactory.create().register(ICoreDeepLinks::class.java, this)
        }
    }
    factory<DeepLinkConfig> { ContextHolder(androidContext()) }
    factory<DeepLinkNavigator> { WebViewIntentFactory(androidContext()) }
    viewModel { CoreDeepLinksViewModel(get(), getProperty("SPLASH_SCREEN_COPY"), getProperty("WEBVIEW_URL"), get()) }
    // The AppsFlyer link screen (ConsumerAdapter slot 18): the SDK's deep link through the tracker, WEBVIEW_URL as fallback.
    single { AppsFlyerTracker(getProperty("APPSFLYER_TOKEN"), AppsFlyerLib.getInstance(), androidContext(), Logger) } binds
        arrayOf(Appsflyer::class, AppsFlyerEvents::class, AppsFlyerAttribution::class)
    single { AppsFlyerPlugin(get(), get(), get()) } bind ContainerPlugin::class
    viewModel { AppsflyerDeepLinkViewModel(get(), getProperty("SPLASH_SCREEN_COPY"), getProperty("WEBVIEW_URL"), get(), Logger) }
}

/**
 * Start-up SDKs (ConsumerAdapter slots 17, 18, 24): the survey SDK's lifecycle listeners, AppsFlyer
 * and the Braze session listener.
 */
fun startup(): Module = module {
    // One wrapper answers for surveys, events and lifecycle, so the three share its state.
    single {
        ElvizoWrapper(androidApplication(), getPropertyOrNull("APPTENTIVE_ACCOUNT_ID"), getPropertyOrNull("APPTENTIVE_SIGNATURE"))
    } binds arrayOf(ElvizoSurveys::class, ElvizoEvents::class, ElvizoLifecycle::class)
    single<DefaultLifecycleObserver>(named("ElvizoApplicationLifecycleCallbackListener")) {
        ElvizoApplicationLifecycleCallbackListener(get())
    }
    single<Application.ActivityLifecycleCallbacks>(named("ElvizoActivityLifecycleCallbacksListener")) {
        ActivityCallbacks(get<ElvizoWrapper>())
    }
    single { ElvizoPlugin(get<ElvizoEvents>(), get()) } bind ContainerPlugin::class
    single<Application.ActivityLifecycleCallbacks>(named("BrazeActivityLifecycleCallbackListener")) {
        BrazeActivityLifecycleCallbackListener()
    }
    single<ContainerStore> { ContainerStoreImpl(androidContext()) }
    single<AppUpdateManager> { AppUpdateManagerFactory.create(androidContext()) }
    single { InAppUpdateManager(get()) }
    single { AppsflyerUMWrapper(androidContext(), getProperty("APPSFLYER_TOKEN"), getProperty("APPSFLYER_HOST")) }
    // The age check on each start of the process (Play age signals).
    single<AgeSignalsSource> { AgeSignalsClient(androidContext()) }
    single { AgeVerificationRepository(AgeSignalsPolicy(get())) }
    single { AgeVerificationLifecycleObserver(androidContext(), androidApplication(), get<AgeVerificationRepository>()::requestAgeVerification, get()) }
}

/**
 * The unified account module (LifecycleLogger slot 11): the modal web view use case (ProviderFactory
 * index 1), registered on CoreIoC where ModalWebViewUseCase.instance resolves it; the account over the
 * core Account (initialized by UMWrappers at the start), its page plugin, and the screen's session check.
 */
fun unwrapUmAccount(): Module = module {
    single(createdAtStart = true) {
        ModalWebViewUseCase(
            CoreIoCFactory.getInstance(), CoroutineScope(Dispatchers.Main),
            CoreWebViewFactory(CoreIoCFactory.getInstance(), getProperty("WEBVIEW_URL")),
        ).also { CoreIoCFactory.getInstance().register(ModalWebViewUseCase::class.java, it) }
    }
    single {
        com.cylanix.unifiedmodules.account.domain.AccountWrapper(UserMapper(), CoroutineScope(Dispatchers.Main), SendJsSessionEventUseCase(get(), get()))
    } binds arrayOf(AccountDataSource::class, AccountRepository::class)
    single { UMAccountPlugin(get(), CoroutineScope(Dispatchers.Main), get(), get(), get(), ArrayList()) } bind ContainerPlugin::class
    single<AccountProvider> { account.AccountWrapper(get()) }
    single { AccountEventSender(get(), get()) } bind EventLogger::class
    // Log-out clears the support chat's data (DispatchLambda's LogoutUseCase, DependencyFactory slot 20).
    factory<LogoutUseCase> { ClearSalesforceDataOnLogoutUseCase(ClearSalesforceDataUseCase(androidContext()), CoroutineScope(Dispatchers.Main), get()) }
}

/** Geolocation and its error screens (KoinModules.geolocationModule). */
fun geoLocation(): Module = module {
    // The page's device location (ConsumerAdapter slot 28).
    single { LocationContainer(CoordinateLocation(androidContext()), get()) } bind ContainerPlugin::class
    // The geolocation check (location-enforcer): the SDK, set up once a process, over the servers of APP_ENVIRONMENT.
    single {
        val product = when (getProperty<String>("PRODUCT")) {
            "racing" -> app.gaming.Racing.INSTANCE
            "dfs" -> app.gaming.DFS.INSTANCE
            "predicts" -> app.gaming.Predicts.INSTANCE
            "picks" -> app.gaming.Picks.INSTANCE
            "omicron" -> app.gaming.Omicron.INSTANCE
            else -> app.gaming.Sportsbook.INSTANCE
        }
        LocationEnforcer(
            GeolocationSdk.instance.apply { initialize(androidApplication()) }, androidContext(), getProperty("API_TOKEN"),
            Country.US, product, regionsEnvironment(getProperty("APP_ENVIRONMENT")), get(),
        )
    } bind LocationConfigUpdater::class
    single { LocationJsEventSenderUseCase(get(), get(), get(), get()) }
    single { LocationBridge(get(), get(), get()) } bind ContainerPlugin::class
    // The troubleshooter (location-error-launcher; DependencyFactory slots 9-12): one connector, whose events the
    // plugin's call waits on and the troubleshooter's outcome is sent to.
    single<ErrorLauncherScope> { ErrorLauncher(androidContext()) }
    single<ErrorReporter> { LocationEnforcerAdapter(get<LocationEnforcer>()) }
    single { GeolocationTroubleshooterPluginConnector(get(), get(), get()) } bind PluginEventSink::class
    single { GeolocationTroubleshooterPlugin(get(), get(), get()) } bind ContainerPlugin::class
    factory<CompleteGeolocationTroubleshooterPluginUseCase> { ErrorLauncherBridge(get()) }
    factory { StartGeolocationUseCase(get()) }
    viewModel { params -> GeolocationTroubleshooterViewModel(get(), get(), get(), params.get<Intent>().getIntExtra("retry_limit", 3), get()) }
}

fun staticConverters(): Module = module {
}

fun serialization(): Module = module {
}

/** Logging, push and Firebase (ActionDispatcher, ServiceDefinitions slots 10 and 24). */
fun infrastructure(): Module = module {
    single {
        DatadogConfig(
            clientToken = getProperty("DATADOG_CLIENT_TOKEN"),
            applicationId = getProperty("DATADOG_APPLICATION_ID"),
            environment = getProperty("DATADOG_ENVIRONMENT"),
        )
    }
    single { DatadogUMWrapper(androidContext(), get()) }
    // The shared logger factory that the modules resolve from CoreIoC.
    single(createdAtStart = true) { LoggerUM.lazyLogger.value.also { CoreIoCFactory.getInstance().register(LoggerFactory::class.java, it) } }
    single { FirebaseUMWrapper() }
    single<AmplitudeEventSource> {
        AmplitudeExperimentWrapper(androidApplication(), getProperty("AMPLITUDE_EXPERIMENT_TOKEN"))
    }
    single<AmplitudeEventSink> {
        AmplitudeAnalyticsImpl(androidContext(), getProperty("AMPLITUDE_TOKEN"), getProperty("PRODUCT")).also {
            it.amplitude.configuration.serverUrl = getProperty("AMPLITUDE_URL")
        }
    }
    single { AmplitudeClient.getInstance() }
    single { AmplitudeTracker(get()) } binds arrayOf(AnalyticsSink::class, AmplitudeSettings::class)
    single<ContainerHelper> { AmplitudeSessionTimer(get(), get()) }
    single {
        NotificationsWrapper(androidApplication(), getPropertyOrNull("XP_API_KEY"), getPropertyOrNull("XP_URL"), get(), get(), get())
    }
    factory<NotificationPolicy> { NotificationsWrapperProxy(get<NotificationsWrapper>()) }
}

/** Stand-ins of the account hub (LifecycleLogger slot 10); not in the build yet. */
fun mocks(): Module = module {
}

/**
 * The unified modules (LifecycleLogger slots 5 and 12, DependencyFactory): their wrappers, the
 * plugins they give the page and the fraud SDK's activity listener.
 */
fun unwrapUMModules(): Module = module {
    // The page's core events go back to the page as unified events (DependencyFactory slots 22, 23).
    single { UMWrappers(listOf({ get<EventsWrapper>().startSendingJsEvents() }, { get<PxProvider>().initialize(androidApplication()) }, { get<AccountDataSource>().initialize() },
        { get<LogoutUseCase>().startOnSessionObserved(CoroutineScope(Dispatchers.Main)) },
        // The reality check: started once, after the account, it follows the account's sessions.
        { ResponsibleGaming.lazyFactory.value.alraDor.initialize() },
        // The time-on-site report: each time the app comes to the foreground; its use case reports at most once an interval.
        { ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = ResponsibleGaming.lazyFactory.value.timeOnSite.initialize() }) })) }
    // The PX bot defence, built as WalletServiceFactory slot 12 builds it: one event flow, scope and cookie plugin.
    single {
        val events = MutableSharedFlow<Any>()
        val logEventUseCase = LogEventUseCase(CoreIoCFactory.getInstance())
        val scope = CoroutineScope(Dispatchers.Default)
        val cookiesPlugin = PxCookiePlugin(0)
        val basePx = BasePx(cookiesPlugin, PxWrapper(logEventUseCase), events, scope, logEventUseCase)
        val cache = PxCache(cookiesPlugin, scope, basePx, NoOpPxRequestHandler(), events, logEventUseCase)
        PxProvider(CoreIoCFactory.getInstance(), PluginRegistry.defaultRegistry, cookiesPlugin, scope, cache, events)
    }
    single<EventSubscriber> { GsonJsEventSender(get(), get()) }
    single { EventsWrapper(get(), get()) }
    single { HubUMResources(getAll(), get()) }
    single { SiftWrapper(getProperty("SIFT_ACCOUNT_ID"), getProperty("SIFT_BEACON_KEY")) } binds
        arrayOf(FraudDetector::class, SolraTecWrapper::class)
    single<Application.ActivityLifecycleCallbacks>(named("SolraTecActivityLifecycleCallbacks")) {
        ActivityCallbacks(get<SolraTecWrapper>())
    }
    single { SolraTecFeature(get(), get()) } bind ContainerPlugin::class
    // The page's permission requests (DependencyFactory slots 26 to 28).
    single { LocationPermissionPlugin(get(), get(), get()) } bind ContainerPlugin::class
    single { NotificationPermissionPlugin(get(), get(), get()) } bind ContainerPlugin::class
    single { PrivacyPermissionPlugin(get()) } bind ContainerPlugin::class
    // Product analytics and feature flags (DependencyFactory slots 24 and 25).
    single { AmplitudePlugin(get(), get()) } bind ContainerPlugin::class
    single { AmplitudeExperimentPlugin(get(), get(), get(), get()) } bind ContainerPlugin::class
    // The wallet's pages, balances and free bets (ServiceDefinitions slot 20, DependencyFactory slot 8).
    single { WalletWrapper(Wallet.getInstance()) } binds arrayOf(WalletBalance::class, WalletRepository::class)
    single { WalletPlugin(get(), get(), get(), get()) } bind ContainerPlugin::class
    single<LogWriter> { Wallet.getInstance().logger }
    // The core web view's own plugins: the app configuration and the external browser.
    single {
        FoundationPlugins(
            listOf(
                CoreConfigPlugin(CoreIoCFactory.create(), WebViewExtras(), CoreConfig.defaultScope),
                ExternalBrowserPlugin(CoreIoCFactory.create(), WebViewExtras(), ExternalUrlOpener()),
            ),
        )
    }
    // The page's external URLs (LifecycleLogger slot 3).
    factory<ExternalUrlLauncher> { UrlOpener(androidContext()) }
    single { ExternalUrlLauncherModule(get(), get()) } bind ContainerPlugin::class
    single<SalesforceProxy> { SalesforcePushProxy }
    // The support chat: GarlaTia, set up at the start over the chat's settings; its plugin opens the chat when
    // the page follows the open-chat link, and a push message's conversation opens it through OpenSalesforceChatUseCase.
    single(createdAtStart = true) {
        val settings = get<SalesforceConfig>()
        GarlaTia.registerActivityLifecycle(androidApplication())
        val dependencies = ServiceLocator(lazy { get<ConfigProvider>() },
            lazy(com.cylanix.core.libs.account.AccountProvider::getAccount))
        SalesforceChatSupport.install(
            GarlaTia(PluginRegistry.defaultRegistry, dependencies, RepositoryFactory(), LifecycleManagerFactory(::ChatOverlayController),
                CoroutineScope(SupervisorJob() + Dispatchers.Main), Dispatchers.IO),
        ).apply {
            val organizationId = settings.organizationIdOverride
            val instanceUrl = settings.instanceUrlOverride
            val chatId = settings.chatIdOverride
            if (organizationId != null && instanceUrl != null && chatId != null) {
                initialize(ChatDeployment(organizationId, getPropertyOrNull("SALESFORCE_DEVELOPER_NAME"),
                    instanceUrl, chatId))
            }
        }
    }
    single { OpenSalesforceChatUseCase { get<GarlaTia>().openChat(it) } }
    // The chat's settings (ServiceDefinitions 14).
    single {
        SalesforceConfig(
            salesforceEnvironment = SalesforceEnvironment.valueOf(getProperty("SALESFORCE_ENVIRONMENT", "PRODUCTION")),
            organizationIdOverride = getPropertyOrNull("SALESFORCE_ORGANIZATION_ID_OVERRIDE"),
            instanceUrlOverride = getPropertyOrNull("SALESFORCE_URL_OVERRIDE"),
            chatIdOverride = getPropertyOrNull("SALESFORCE_OPEN_CHAT_LINK_OVERRIDE"),
        )
    }
    // The account hub (LifecycleLogger slot 26): its blocklist, which sends mail links to the mail app and opens the
    // listed pages in a native modal.
    single { PriroVoVelbeVo(CoreIoCFactory.create(), PriroVoCallback(10), CoroutineScope(Dispatchers.Main)) }
    single { BlocklistPlugin(get(), CoreIoCFactory.create()) } bind WebViewPlugin::class
    // Its page plugins over the hub's default instance (ServiceDefinitions slots 3 and 4, SingleDefinition).
    single { PriroVoPlugin(PriroVo.lazyDefaults.value, get()) } bind WebViewPlugin::class
    single(named("ACCOUNT_HUB_PAGE_IDS")) { getPropertyOrNull<String>("ACCOUNT_HUB_PAGE_IDS") ?: "" }
    single { PriroVoEventSender(get(), get()) } bind PriroVoSource::class
    single { PriroVoWrapper(get(named("ACCOUNT_HUB_PAGE_IDS")), get()) } binds
        arrayOf(PriroVoListener::class, PriroVoRepository::class)
    single { UMPriroVoPlugin(get(), get(), get()) } bind ContainerPlugin::class
    // Responsible gaming (ColorSchemeModifier case 17, DefinitionFactory 24 and 25): its settings pages in a native modal.
    single { ResponsibleGamingWrapper() } binds arrayOf(ResponsibleGamingRepository::class, ResponsibleGamingLimits::class)
    single { ResponsibleGamingPlugin(get(), get(), get(), get()) } bind ContainerPlugin::class
    // The page's phone check (cylanix/account-prove/prove, ProviderFactory indexes 5 to 8), which the account
    // registers; its use case reads the application context from CoreIoC.
    single(createdAtStart = true) { CoreIoCFactory.getInstance().register(Context::class.java, androidContext()) }
}

fun data(): Module = module {
}

/** What the container's screens show (DispatchLambda slot 24, ModuleDefinitions slot 6). */
fun presentation(): Module = module {
    factory { DefaultUrlConfig(getProperty("WEBVIEW_URL")) }
}

fun connectivityPlugin(): Module = module {
}

fun localStoragePlugin(): Module = module {
}

/** The view models of the container's screens. */
object ViewModelModule {
    val module: Module = module {
    }
}
