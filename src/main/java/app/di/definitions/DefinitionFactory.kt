/*
 * Builds app dependencies for Koin. One class serves as the definition function for many bindings,
 * and the integer kind fixed at construction picks the branch that runs each time Koin calls
 * invoke. Each branch pulls its constructor arguments from the given scope by class alone, with no
 * qualifier and no injected parameters, then returns the new object as Any. Every class a branch
 * asks for must therefore be resolvable in that scope when the definition is first requested, or
 * the get call fails. Kinds 0 to 28 map to explicit branches, and any other value lands in the
 * last branch.
 */
package app.di.definitions

import app.account.data.AccountApiClient
import tracking.AmplitudeClient
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsSink
import app.bridge.EventDispatcher
import app.bridge.JsonEventSender
import app.config2.CoreConfigHolder
import app.config2.DropdownAdapter
import app.config2.EmptyEnvironment
import app.config2.EnvironmentMarker
import app.config2.FooterParser
import app.config2.LinkActionUseCase
import app.config2.LogResponseHandler
import app.config2.NoOpSdkCallbacks
import app.config2.PxEndpointType
import app.config2.Region2
import app.config2.WrappedConfigHolder
import app.consent.ConsentRepository
import app.consent.ConsentStore
import app.core.CoreSettings
import app.dispatch.ExternalUrlLauncherModule
import app.gaming.Product
import app.link.ExternalUrlLauncher
import app.link.UrlOpener
import app.logging.EventLogger
import app.products.ProductRepository
import app.products.ProductStore
import app.router.ContainerRouter
import app.router.EnvironmentRouter
import app.router.RouteConfig
import app.router.RouteResolver
import app.salesforce.internal.CaseCreator
import app.salesforce.internal.CaseReader
import app.salesforce.internal.CaseStore
import app.salesforce.internal.CaseUpdater
import app.ui.state.ViewStateHolder
import analytics.FraudDetector
import analytics.flags.AmplitudeFeatureFlags
import analytics.flags.FeatureFlagHandler
import solratec.SolraTecFeature
import com.cylanix.libs.amplitude.domain.AmplitudeEventSource
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoListener
import com.cylanix.unifiedmodules.account.domain.AccountDataSource
import com.cylanix.unifiedmodules.account.domain.AccountRepository
import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import com.cylanix.unifiedmodules.coredeeplinks.ui.ContextHolder
import com.cylanix.unifiedmodules.events.EventListener
import com.cylanix.unifiedmodules.notifications.domain.NotificationChannel2
import com.cylanix.unifiedmodules.notifications.domain.NotificationRepository
import com.cylanix.unifiedmodules.notifications.domain.NotificationsWrapperProxy
import com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingLimits
import com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingRepository
import com.cylanix.unifiedmodules.responsiblegaming.domain.ResponsibleGamingRepositoryImpl
import com.cylanix.unifiedmodules.responsiblegaming.plugin.ResponsibleGamingPlugin
import com.cylanix.unifiedmodules.salesforce.SalesforceCase
import com.cylanix.unifiedmodules.salesforce.SalesforceContact
import com.cylanix.unifiedmodules.salesforce.SalesforceWrapper
import com.cylanix.unifiedmodules.wallet.domain.WalletRepository
import com.google.gson.Gson
import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body; [kind] selects which dependency is built.
 */
class DefinitionFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The params holder is never read, so values passed at injection time have no effect. The
     * caller receives Any, and the binding's declared type decides the cast. For example, invoking
     * DefinitionFactory(23) yields a ConsentStore built from the scope's Context binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when(kind) {
        0 -> { val appContext: Context = scope.get(Context::class, null, null); UrlOpener(appContext) }
        // Gson is resolved from the same scope key as in kinds 7, 8 and 25, so all four get
        // whatever that single Gson binding supplies.
        1 -> { val opener: ExternalUrlLauncher = scope.get(ExternalUrlLauncher::class, null, null); val gson: Gson = scope.get(Gson::class, null, null); ExternalUrlLauncherModule(opener, gson) }
        // The fifteen dependencies are resolved one at a time in the order written, and resolution
        // stops at the first missing binding. They are then passed positionally, so this order
        // must match the coordinator's constructor. The account dependency is looked up as
        // AccountDataSource, not as the AccountWrapper type that kind 5 builds.
        2 -> { val dropdownAdapter: DropdownAdapter = scope.get(DropdownAdapter::class, null, null); val linkAction: LinkActionUseCase = scope.get(LinkActionUseCase::class, null, null); val coreSettings: CoreSettings = scope.get(CoreSettings::class, null, null); val eventListener: EventListener = scope.get(EventListener::class, null, null); val walletWrapper: WalletRepository = scope.get(WalletRepository::class, null, null); val responsibleGaming: ResponsibleGamingRepository = scope.get(ResponsibleGamingRepository::class, null, null); val accountWrapper: AccountDataSource = scope.get(AccountDataSource::class, null, null); val priroVoListener: PriroVoListener = scope.get(PriroVoListener::class, null, null); val salesforceContact: SalesforceContact = scope.get(SalesforceContact::class, null, null); val consentRepository: ConsentRepository = scope.get(ConsentRepository::class, null, null); val analyticsSink: AnalyticsSink = scope.get(AnalyticsSink::class, null, null); val eventLogger: EventLogger = scope.get(EventLogger::class, null, null); val productStore: ProductStore = scope.get(ProductStore::class, null, null); val featureFlags: FeatureFlagHandler = scope.get(FeatureFlagHandler::class, null, null); val notificationRepository: NotificationRepository = scope.get(NotificationRepository::class, null, null); app.startup.AppStartupCoordinator(dropdownAdapter, linkAction, coreSettings, eventListener, walletWrapper, responsibleGaming, accountWrapper, priroVoListener, salesforceContact, consentRepository, analyticsSink, eventLogger, productStore, featureFlags, notificationRepository) }
        // This branch has no dependencies and needs no lookups. Each call returns a fresh
        // instance, and any reuse depends on how the binding is declared.
        3 -> ViewStateHolder()
        4 -> AccountApiClient()
        // account.EventLogger is a different class from the imported app.logging.EventLogger used
        // by kind 2, so the two need separate bindings.
        5 -> { val apiClient: AccountApiClient = scope.get(AccountApiClient::class, null, null); val scope2: CoroutineScope = scope.get(CoroutineScope::class, null, null); val logger: account.EventLogger = scope.get(account.EventLogger::class, null, null); AccountWrapper(apiClient, scope2, logger) }
        // account.AccountWrapper is not the imported AccountWrapper built in kind 5. This one is
        // constructed from an AccountRepository binding instead.
        6 -> { val accountRepository: AccountRepository = scope.get(AccountRepository::class, null, null); account.AccountWrapper(accountRepository) }
        // This builds account.JsonEventSender, whereas kind 25 asks the scope for
        // app.bridge.JsonEventSender. The two types are resolved independently.
        7 -> { val dispatcher: EventDispatcher = scope.get(EventDispatcher::class, null, null); val gson: Gson = scope.get(Gson::class, null, null); account.JsonEventSender(dispatcher, gson) }
        8 -> { val detector: FraudDetector = scope.get(FraudDetector::class, null, null); val gson: Gson = scope.get(Gson::class, null, null); SolraTecFeature(detector, gson) }
        // The constructor takes the Context first, then the AmplitudeEventSource.
        9 -> { val appContext: Context = scope.get(Context::class, null, null); val eventSource: AmplitudeEventSource = scope.get(AmplitudeEventSource::class, null, null); AmplitudeFeatureFlags(appContext, eventSource) }
        10 -> { val amplitudeClient: AmplitudeClient = scope.get(AmplitudeClient::class, null, null); AmplitudeTracker(amplitudeClient) }
        11 -> EmptyEnvironment()
        12 -> { val region: Region2 = scope.get(Region2::class, null, null); FooterParser() }
        // CoreConfigHolder and WrappedConfigHolder (kind 16) both receive the same Region2 binding
        // directly.
        13 -> { val region: Region2 = scope.get(Region2::class, null, null); CoreConfigHolder(region) }
        14 -> { val region: Region2 = scope.get(Region2::class, null, null); LogResponseHandler(0) }
        15 -> { val region: Region2 = scope.get(Region2::class, null, null); NoOpSdkCallbacks() }
        16 -> { val region: Region2 = scope.get(Region2::class, null, null); WrappedConfigHolder(region) }
        17 -> { val appContext: Context = scope.get(Context::class, null, null); ContextHolder(appContext) }
        // The Product binding is held as appId. Arguments go in the order product, endpoint type,
        // context.
        18 -> { val appId: Product = scope.get(Product::class, null, null); val pxEndpoint: PxEndpointType = scope.get(PxEndpointType::class, null, null); val appContext: Context = scope.get(Context::class, null, null); ProductRepository(appId, pxEndpoint, appContext) }
        19 -> { val envMarker: EnvironmentMarker = scope.get(EnvironmentMarker::class, null, null); EnvironmentRouter(envMarker) }
        // Kinds 20 and 21 read the same RouteConfig binding, one producing a resolver and the
        // other a container router.
        20 -> { val routeConfig: RouteConfig = scope.get(RouteConfig::class, null, null); RouteResolver(routeConfig) }
        21 -> { val routeConfig: RouteConfig = scope.get(RouteConfig::class, null, null); ContainerRouter(routeConfig) }
        22 -> { val channel: NotificationChannel2 = scope.get(NotificationChannel2::class, null, null); NotificationsWrapperProxy(channel) }
        23 -> { val appContext: Context = scope.get(Context::class, null, null); ConsentStore(appContext) }
        24 -> ResponsibleGamingRepositoryImpl()
        // Here JsonEventSender is app.bridge.JsonEventSender, not the account variant built by
        // kind 7. The CoroutineScope is the same binding that kinds 5 and 28 request.
        25 -> { val limits: ResponsibleGamingLimits = scope.get(ResponsibleGamingLimits::class, null, null); val scope2: CoroutineScope = scope.get(CoroutineScope::class, null, null); val gson: Gson = scope.get(Gson::class, null, null); val sender: JsonEventSender = scope.get(JsonEventSender::class, null, null); ResponsibleGamingPlugin(limits, scope2, gson, sender) }
        // Kind 26, kind 27 and the fallback branch each wrap the SalesforceCase binding, as
        // creator, reader and updater respectively.
        26 -> { val salesforce: SalesforceCase = scope.get(SalesforceCase::class, null, null); CaseCreator(salesforce) }
        27 -> { val salesforce: SalesforceCase = scope.get(SalesforceCase::class, null, null); CaseReader(salesforce) }
        // Application is looked up under Application::class, a key separate from the Context key
        // used by kinds 0, 9, 17, 18 and 23. Both must therefore be bound.
        28 -> { val application: Application = scope.get(Application::class, null, null); val caseStore: CaseStore = scope.get(CaseStore::class, null, null); val scope2: CoroutineScope = scope.get(CoroutineScope::class, null, null); SalesforceWrapper(application, caseStore, scope2) }
        else -> { val salesforce: SalesforceCase = scope.get(SalesforceCase::class, null, null); CaseUpdater(salesforce) }
    }
}
