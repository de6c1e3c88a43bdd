/*
 * Implements a single Function1 whose behaviour is chosen by the integer switchId given at
 * construction, so one class serves as many unrelated one-argument callbacks. Each call casts its
 * argument to the type the selected branch expects and returns that branch's result, or Unit when
 * the branch only acts. The branches fall into four groups: semantics and snapshot callbacks,
 * SQLite statement and DAO execution, Koin module bodies that register singletons and factories on
 * a ModuleBuilder, and small converters from a String, a Context or a JSONObject. An argument of
 * the wrong type makes the cast fail instead of being ignored.
 */
package androidx.compose.material3.internal

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.appcompat.view.menu.MenuErrors
import androidx.compose.material.DefinitionLambda
import androidx.compose.runtime.CleanupHolder
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotGlobals
import androidx.compose.ui.graphics.vector.FactoryRegistration
import androidx.compose.ui.layout.LayoutScope
import androidx.compose.ui.node.SemanticsInvalidation
import androidx.compose.ui.node.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import account.AccountModule
import account.AccountStateModule
import app.camera.BindingHelper
import biometrics.BiometricsModule
import coil.compose.CoilImageHolder
import coil3.compose.CoilComposeHolder
import coil3.network.NetworkHelper
import com.cylanix.container.AnalyticsHelper
import com.cylanix.container.AnalyticsHelperImpl
import com.cylanix.container.CommonModule
import com.cylanix.container.ContainerApplication
import com.cylanix.container.ContainerModule
import com.cylanix.container.ContainerNavigation
import com.cylanix.container.ContainerNavigationImpl
import com.cylanix.container.ContainerPresenter
import com.cylanix.container.ContainerSettings
import com.cylanix.container.DeepLinkValidatorImpl
import com.cylanix.container.ModuleDefinitions
import com.cylanix.container.domain.ClearSalesforceDataOnLogoutUseCase
import com.cylanix.container.domain.DeepLinkNavigatorImpl
import com.cylanix.container.domain.LogoutUseCase
import com.cylanix.container.domain.ScreenConfiguration
import com.cylanix.container.domain.WebViewIntentFactory
import com.cylanix.container.webview.WebViewViewModel
import com.cylanix.libs.prirovo.state.LoadedMenu
import com.cylanix.libs.prirovo.state.ResultMarker
import com.google.gson.Gson
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.EntriesCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao_Impl
import configuration.ConfigurationModule
import core.CoreServices
import definitions.DefinitionBinding
import events.EventsModule
import experiments.ExperimentsModule
import factories.FactoryInstance
import factories.SingleDefinition
import failure.FailureSource
import foundation.FoundationModule
import geolocation.GeolocationModule
import help.HelpModule
import integration.IntegrationServiceImpl
import integrationapi.IntegrationService
import kyc.KycModule
import logging.LoggingModule
import modules.ModuleBuilder
import navigation.DeepLinkNavigator
import navigation.DeepLinkValidator
import notifications.NotificationsModule
import plugins.FactoryLambda
import plugins.PluginRegistryModule
import quickactions.QuickActionsModule
import registry.KoinDefaults
import app.adapters.EmptyResult
import security.SecurityModule
import session.SessionModule
import sqlite.SqliteConnection
import sqlite.SqliteStatement
import storage.StorageModule
import app.context.ContainerStore
import store.ContainerStoreImpl
import tracking.TrackingModule

import org.json.JSONObject
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

import kotlinx.coroutines.CoroutineScope

/**
 * switchId selects the branch in invoke, and values outside 0..28 fall through to the final
 * JSONObject branch.
 */
class DispatchLambda(@JvmField val switchId: Int) : Function1<Any?, Any?> {

    /**
     * Always selects branch 5, which converts its argument with MenuErrors.toThrowable and throws
     * it. The source argument is not stored.
     */
    constructor(source: FailureSource) : this(5)

    /**
     * Every branch either returns or throws, so nothing runs after the when. Side-effect-only
     * branches return Unit, branch 1 returns false, and the rest return the value they compute.
     */
    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            // Only checks that the argument is a SemanticsPropertyReceiver and sets no properties.
            0 -> {
                p1 as SemanticsPropertyReceiver
                return Unit
            }
            // Counterpart of mode 0 in SemanticsToggleLambda. It marks the node inactive and
            // invalidates its semantics so the change takes effect, and the result is always
            // false.
            1 -> {
                val parent = (p1 as SemanticsNode?) as ParentSemanticsNode
                parent.active = false
                SemanticsInvalidation.invalidateSemantics(parent)
                return false
            }
            // Runs the holder's callback only when one is set. A null callback is skipped without
            // error.
            2 -> {
                val cleanupHolder = p1 as CleanupHolder
                cleanupHolder.callback?.invoke()
                return Unit
            }
            3 -> {
                // Notifies every registered write observer of the changed state.
                synchronized(SnapshotGlobals.lock) {
                    // The size is read once before the loop, and the whole walk runs under
                    // SnapshotGlobals.lock. Each observer receives the same argument p1, in list
                    // order.
                    val observers = SnapshotGlobals.writeObservers
                    val size = observers.size
                    for (index in 0 until size) {
                        observers[index].invoke(p1)
                    }
                }
                return Unit
            }
            // Only checks that the argument is a Snapshot.
            4 -> {
                p1 as Snapshot
                return Unit
            }
            // Never returns normally, because the converted throwable is thrown to the caller.
            5 -> throw MenuErrors.toThrowable(p1)
            // Advances the statement once and returns the Boolean that step() reports.
            6 -> return (p1 as SqliteStatement).step()
            // Drains the statement and collects column 0 of each row as an Int. The set drops
            // duplicates, so rows 3, 3, 7 give {3, 7}, and a statement with no rows gives an empty
            // set. toInt keeps only the low 32 bits of each Long.
            7 -> {
                val statement = p1 as SqliteStatement
                return buildSet {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            // True only when the marker is a LoadedMenu. Any other ResultMarker gives false.
            8 -> return (p1 as ResultMarker) is LoadedMenu
            // Branches 9 to 11 and 14 to 18 pass the connection to a DAO's execute and return its
            // result unchanged.
            9 -> return DatabaseItemWithInteractionsDao_Impl.execute(p1 as SqliteConnection)
            10 -> return OptionItemDao_Impl.execute(p1 as SqliteConnection)
            11 -> return WebViewDao_Impl.execute(p1 as SqliteConnection)
            // Ignores its argument and returns the shared EmptyResult.instance.
            12 -> {
                p1 as Void?
                return EmptyResult.instance
            }
            // Module body that registers ContainerStoreImpl, a named ActivityLifecycleCallbacks
            // and IntegrationServiceImpl as singletons. The store and the integration service are
            // also bound to their interface types.
            13 -> {
                val module = p1 as ModuleBuilder
                val rootQualifier = KoinDefaults.rootQualifier
                // Each singleton follows the same order: build the definition, register it, then
                // mark it eager only if the module is createdAtStart, so it is built at container
                // start instead of on first request.
                val storeFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, ContainerStoreImpl::class, null, DefinitionLambda(0.toByte(), 23), Kind.Singleton, emptyList())
                )
                module.register(storeFactory)
                // Read once here and reused for every later singleton in this branch.
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.markEager(storeFactory)
                }
                // Pairs the registered store definition with ContainerStore, so the same single
                // instance can also be requested by that type.
                BindingHelper.bind(DefinitionBinding(module, storeFactory), ContainerStore::class)
                // The named qualifier keeps this callbacks singleton apart from any unqualified
                // ActivityLifecycleCallbacks definition.
                val lifecycleQualifier = NetworkHelper.named("BrazeActivityLifecycleCallbackListener")
                val lifecycleFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, Application.ActivityLifecycleCallbacks::class, lifecycleQualifier, DefinitionLambda(0.toByte(), 24), Kind.Singleton, emptyList())
                )
                module.register(lifecycleFactory)
                if (createdAtStart) {
                    module.markEager(lifecycleFactory)
                }
                val integrationFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, IntegrationServiceImpl::class, null, FactoryLambda(17), Kind.Singleton, emptyList())
                )
                module.register(integrationFactory)
                if (createdAtStart) {
                    module.markEager(integrationFactory)
                }
                BindingHelper.bind(DefinitionBinding(module, integrationFactory), IntegrationService::class)
                return Unit
            }
            14 -> return ConversationEntryParticipantCrossRefDao_Impl.execute(p1 as SqliteConnection)
            15 -> return ConversationParticipantCrossRefDao_Impl.execute(p1 as SqliteConnection)
            16 -> return EntriesCrossRefDao_Impl.execute(p1 as SqliteConnection)
            17 -> return InteractionOptionItemCrossRefDao_Impl.execute(p1 as SqliteConnection)
            18 -> return OptionItemCrossRefDao_Impl.execute(p1 as SqliteConnection)
            // Branches 19 and 21 return their argument unchanged once the type check passes.
            19 -> return p1 as CoilImageHolder
            20 -> {
                // Only checks that the argument is a LayoutScope.
                p1 as LayoutScope
                return Unit
            }
            21 -> return p1 as CoilComposeHolder
            22 -> {
                // Adds CommonModule and then ContainerModule to the receiving module.
                val module = p1 as ModuleBuilder
                ContainerApplication.status
                module.includes(CommonModule.module)
                module.includes(ContainerModule.module)
                return Unit
            }
            23 -> {
                // Main module body. FoundationModule is included first, followed by the core
                // singletons, the feature modules, the deep-link and web-view definitions, and
                // finally the named screen values.
                val module = p1 as ModuleBuilder
                module.includes(FoundationModule.module)
                // Every definition in this branch is declared against the root qualifier.
                val rootQualifier = KoinDefaults.rootQualifier
                val settingsFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, ContainerSettings::class, null, DefinitionLambda(0.toByte(), 28), Kind.Singleton, emptyList())
                )
                module.register(settingsFactory)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.markEager(settingsFactory)
                }
                val gsonFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, Gson::class, null, ModuleDefinitions(0), Kind.Singleton, emptyList())
                )
                module.register(gsonFactory)
                if (createdAtStart) {
                    module.markEager(gsonFactory)
                }
                // The Gson, CoroutineScope and CoreServices singletons use ModuleDefinitions
                // instances 0 to 2 as their builders, and each one is registered and optionally
                // marked eager in the same way.
                val scopeFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, CoroutineScope::class, null, ModuleDefinitions(1), Kind.Singleton, emptyList())
                )
                module.register(scopeFactory)
                if (createdAtStart) {
                    module.markEager(scopeFactory)
                }
                val coreFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, CoreServices::class, null, ModuleDefinitions(2), Kind.Singleton, emptyList())
                )
                module.register(coreFactory)
                if (createdAtStart) {
                    module.markEager(coreFactory)
                }
                // Feature modules are included in this fixed sequence, between the core singletons
                // and the deep-link validator.
                module.includes(ConfigurationModule.module)
                module.includes(SessionModule.module)
                module.includes(LoggingModule.module)
                module.includes(GeolocationModule.module)
                module.includes(PluginRegistryModule.module)
                module.includes(StorageModule.module)
                module.includes(PluginRegistryModule.module)
                module.includes(TrackingModule.module)
                module.includes(AccountModule.module)
                module.includes(AccountStateModule.module)
                module.includes(EventsModule.module)
                module.includes(ExperimentsModule.module)
                module.includes(SecurityModule.module)
                module.includes(BiometricsModule.module)
                module.includes(QuickActionsModule.module)
                module.includes(NotificationsModule.module)
                module.includes(HelpModule.module)
                module.includes(KycModule.module)
                val validatorFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, DeepLinkValidatorImpl::class, null, ModuleDefinitions(3), Kind.Singleton, emptyList())
                )
                module.register(validatorFactory)
                if (createdAtStart) {
                    module.markEager(validatorFactory)
                }
                // Pairs the validator definition with DeepLinkValidator, so it can be requested by
                // that interface type.
                BindingHelper.bind(DefinitionBinding(module, validatorFactory), DeepLinkValidator::class)
                // Factory-kind definitions produce a new instance on each request, so they are
                // registered but never marked eager.
                val viewModelFactory = FactoryInstance(
                    BeanDefinition(rootQualifier, WebViewViewModel::class, null, ModuleDefinitions(4), Kind.Factory, emptyList())
                )
                module.register(viewModelFactory)
                val intentFactory = FactoryInstance(
                    BeanDefinition(rootQualifier, WebViewIntentFactory::class, null, ModuleDefinitions(5), Kind.Factory, emptyList())
                )
                module.register(intentFactory)
                val navigatorFactory = FactoryInstance(
                    BeanDefinition(rootQualifier, DeepLinkNavigatorImpl::class, null, FactoryLambda(18), Kind.Factory, emptyList())
                )
                // Factories that need an interface binding go through
                // FactoryRegistration.register, whose result is bound to DeepLinkNavigator. These
                // definitions are not passed to module.register directly in this branch.
                BindingHelper.bind(
                    FactoryRegistration.register(module, navigatorFactory, module, navigatorFactory, "<this>"),
                    DeepLinkNavigator::class
                )
                // AnalyticsHelperImpl is a singleton, so unlike the factories around it, it is
                // registered directly and may be marked eager before being bound to
                // AnalyticsHelper.
                val analyticsFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, AnalyticsHelperImpl::class, null, FactoryLambda(21), Kind.Singleton, emptyList())
                )
                module.register(analyticsFactory)
                if (createdAtStart) {
                    module.markEager(analyticsFactory)
                }
                BindingHelper.bind(DefinitionBinding(module, analyticsFactory), AnalyticsHelper::class)
                val navigationFactory = FactoryInstance(
                    BeanDefinition(rootQualifier, ContainerNavigationImpl::class, null, FactoryLambda(19), Kind.Factory, emptyList())
                )
                BindingHelper.bind(
                    FactoryRegistration.register(module, navigationFactory, module, navigationFactory, "<this>"),
                    ContainerNavigation::class
                )
                // Requests for LogoutUseCase resolve to a new ClearSalesforceDataOnLogoutUseCase
                // each time, because this definition is a factory.
                val logoutFactory = FactoryInstance(
                    BeanDefinition(rootQualifier, ClearSalesforceDataOnLogoutUseCase::class, null, FactoryLambda(20), Kind.Factory, emptyList())
                )
                BindingHelper.bind(
                    FactoryRegistration.register(module, logoutFactory, module, logoutFactory, "<this>"),
                    LogoutUseCase::class
                )
                // Named qualifiers keep the Boolean and the two String singletons apart. Without
                // them, the top and bottom colour definitions would share both type and qualifier.
                val fullScreenQualifier = NetworkHelper.named("IS_FULL_SCREEN")
                val fullScreenFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, java.lang.Boolean::class, fullScreenQualifier, DefinitionLambda(0.toByte(), 25), Kind.Singleton, emptyList())
                )
                module.register(fullScreenFactory)
                if (createdAtStart) {
                    module.markEager(fullScreenFactory)
                }
                val topColorQualifier = NetworkHelper.named("SAFE_AREA_COLOR_TOP")
                val topColorFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, String::class, topColorQualifier, DefinitionLambda(0.toByte(), 26), Kind.Singleton, emptyList())
                )
                module.register(topColorFactory)
                if (createdAtStart) {
                    module.markEager(topColorFactory)
                }
                val bottomColorQualifier = NetworkHelper.named("SAFE_AREA_COLOR_BOTTOM")
                val bottomColorFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, String::class, bottomColorQualifier, DefinitionLambda(0.toByte(), 27), Kind.Singleton, emptyList())
                )
                module.register(bottomColorFactory)
                if (createdAtStart) {
                    module.markEager(bottomColorFactory)
                }
                val screenFactory = SingleDefinition(
                    BeanDefinition(rootQualifier, ScreenConfiguration::class, null, DefinitionLambda(0.toByte(), 29), Kind.Singleton, emptyList())
                )
                module.register(screenFactory)
                if (createdAtStart) {
                    module.markEager(screenFactory)
                }
                return Unit
            }
            // Registers ContainerPresenter as a factory only, so nothing is marked eager in this
            // branch.
            24 -> {
                val module = p1 as ModuleBuilder
                val presenterFactory = FactoryInstance(
                    BeanDefinition(KoinDefaults.rootQualifier, ContainerPresenter::class, null, ModuleDefinitions(6), Kind.Factory, emptyList())
                )
                module.register(presenterFactory)
                return Unit
            }
            25 -> {
                // Parses the string with Uri.parse and returns the resulting Uri.
                val it = p1 as String
                return Uri.parse(it)
            }
            26 -> {
                // Builds an intent for this app's system details settings screen; a package name
                // such as com.example.app becomes the data Uri package:com.example.app.
                // FLAG_ACTIVITY_NEW_TASK allows the intent to be started from a non-Activity
                // Context, and assigning flags replaces any flags already set.
                val context = p1 as Context
                val uri = Uri.parse("package:" + context.packageName)
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                return intent
            }
            27 -> {
                // Branches 27 and 28 read String fields, and the last branch reads an object
                // field. JSONObject throws JSONException when the key is missing.
                val it = p1 as JSONObject
                return it.getString("namespace")
            }
            28 -> {
                val it = p1 as JSONObject
                return it.getString("data")
            }
            else -> {
                // Reached for switchId 29 and for any other value not matched above, including
                // negative ones.
                val it = p1 as JSONObject
                return it.getJSONObject("alertData")
            }
        }
    }
}
