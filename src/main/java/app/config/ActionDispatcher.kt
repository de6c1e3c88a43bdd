/*
 * Acts as a one-argument function whose behaviour is fixed by the integer id given at
 * construction. Some ids register Koin bean definitions on a module, some pull a single field out
 * of a JSONObject, a few forward the argument to a geolocation, naming or file helper, and the
 * rest write colors and gradient brushes onto a ColorScheme. Each branch casts its argument to the
 * type it expects, so the caller must pair id and argument correctly, and a mismatch throws from
 * inside invoke. The id is the only state, so one instance can be invoked any number of times, and
 * ids outside 0 through 28 all reach the catch-all palette branch.
 */
package app.config

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import tracking.AmplitudeClient
import app.analytics.AmplitudeSettings
import app.analytics.AmplitudeTracker
import app.analytics.AnalyticsSink
import app.bridge.ContainerPlugin
import app.config2.AccountUser
import app.config2.ConfigProvider
import app.config2.ConfigReader
import app.config2.CoreConfigHolder
import app.config2.DropdownAdapter
import app.config2.EmptyEnvironment
import app.config2.EnvironmentConfig
import app.config2.EnvironmentMarker
import app.config2.EnvironmentOverrides
import app.config2.FooterParser
import app.config2.LogResponseHandler
import app.config2.NoOpSdkCallbacks
import app.config2.PxEndpointType
import app.config2.Region2
import app.config2.WrappedConfigHolder
import app.container.ContainerBinding
import app.container.ContainerFactory
import app.router.ContainerRouter
import app.container.ContainerStore
import app.deeplinks.DeepLinkHandler
import app.deeplinks.DeepLinkRouter
import app.di.ServiceDefinitions
import app.di.definitions.DefinitionFactory
import app.di.instance.FactoryInstance
import app.di.instance.SingleDefinition
import app.di.module.KoinModuleDsl
import app.di.naming.NameFormatter
import app.di.options.DefinitionBindings
import app.di.registration.ModuleRegistration
import app.di.registry.KoinDefaults
import app.dispatch7.ActionEvent
import app.gaming.Product
import app.links.DeepLinkConfig
import app.session.SessionStore
import app.session.SessionTokenParser
import app.session.SessionTokenStore
import app.theme.ColorScheme
import com.braze.triggers.managers.a_2
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.cylanix.libs.geolocationsdk.api.GeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.unifiedmodules.coredeeplinks.ui.ContextHolder
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeepLinksViewModel
import com.cylanix.unifiedmodules.notifications.domain.NotificationChannel2
import com.cylanix.unifiedmodules.notifications.domain.NotificationPolicy
import com.cylanix.unifiedmodules.notifications.domain.NotificationRepository
import com.cylanix.unifiedmodules.notifications.domain.NotificationsWrapper
import com.cylanix.unifiedmodules.notifications.domain.NotificationsWrapperProxy
import java.io.File
import kotlin.reflect.KClass
import org.json.JSONObject
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition

/**
 * Single-argument callback whose behaviour is selected by [actionId]:
 * DI module setup, JSON field extraction or color scheme modification.
 */
class ActionDispatcher(
    val actionId: Int,
) : (Any?) -> Any? {
    /**
     * Returns what the chosen branch produces. Koin and ColorScheme branches give Unit, JSON
     * branches give a JSONObject, a JSONArray or a nullable String, id 22 gives an iterator and id
     * 23 gives a Boolean. Nothing checks the range of actionId, so an id of 42 or -1 falls to the
     * else branch and still expects a ColorScheme.
     */
    override fun invoke(
        p0: Any?,
    ): Any? =
        when (actionId) {
            // Passes p0, which must be a SupportedSolutions, to
            // GeolocationApiNetworkClient.solutionKeyOf and returns that result unchanged.
            0 -> GeolocationApiNetworkClient.solutionKeyOf(p0 as SupportedSolutions)
            1 -> {
                // Every module branch follows the same pattern. It builds a BeanDefinition in the
                // root scope with no qualifier and wraps it in an instance factory. It indexes the
                // factory under its primary class and queues singletons for eager creation only
                // when the module asks for createdAtStart. Last, it attaches the extra interface
                // bindings.
                val module = p0 as KoinModuleDsl
                val clientDefinition = ServiceDefinitions(5)
                // Every registration in this class uses the root scope qualifier, so these beans
                // belong to the root scope rather than to a narrower scope.
                val scopeQualifier = KoinDefaults.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                // The arguments follow Koin's BeanDefinition order: scope qualifier, primary
                // class, qualifier, the definition that builds the instance, kind, and secondary
                // types. The qualifier is null, so lookups go by type alone, and the secondary
                // types are left empty here.
                val definition = BeanDefinition(scopeQualifier, AmplitudeClient::class, null, clientDefinition, kind, secondaryTypes)
                // Kind.Singleton means Koin keeps one AmplitudeClient and hands it to every lookup
                // in this scope.
                val factory = SingleDefinition(definition)
                // The factory is indexed before the eager-creation check, so it can be resolved by
                // its class whether or not it is created at start.
                module.indexPrimaryType(factory)
                // This value is read once and reused for the tracker below, so both singletons in
                // this branch follow the same eager-creation setting.
                val createdAtStart = module.createdAtStart
                // Only singleton factories are ever passed to prepareForCreationAtStart in this
                // class. The factory-kind entries in later branches skip this call.
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // This is the second singleton of the branch. It reuses the client's scope
                // qualifier, kind and empty secondary-type list.
                val trackerDefinition = DefinitionFactory(10)
                val definition1 = BeanDefinition(scopeQualifier, AmplitudeTracker::class, null, trackerDefinition, kind, secondaryTypes)
                val factory1 = SingleDefinition(definition1)
                module.indexPrimaryType(factory1)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                // AnalyticsSink and AmplitudeSettings are bound to the tracker definition, not the
                // AmplitudeClient one. Resolving either interface yields the tracker.
                DefinitionBindings.binds(KoinDefinition(module, factory1), arrayOf(AnalyticsSink::class, AmplitudeSettings::class))
                // Registration is the whole effect, so the branch returns Unit.
                Unit
            }
            // Returns NameFormatter.format's result for the KClass in p0 and does nothing else
            // with it.
            2 -> NameFormatter.format(p0 as KClass<*>)
            // Passes the File in p0 to a_2.a and returns that result as it is.
            3 -> a_2.a(p0 as File)
            // Returns the first element of the users array. org.json throws JSONException when
            // users is missing, is not an array, or is empty, or when its first element is not an
            // object, so the caller gets an exception rather than null.
            4 -> (p0 as JSONObject).getJSONArray("users").getJSONObject(0)
            // getJSONObject throws JSONException when entries is absent or is not an object.
            // Unlike the string ids below, this lookup has no null fallback.
            5 -> (p0 as JSONObject).getJSONObject("entries")
            6 -> (p0 as JSONObject).getJSONObject("vip_statuses")
            7 -> (p0 as JSONObject).getJSONObject("social_details")
            // takeUnless runs isNull first, so both a missing key and an explicit JSON null give
            // null without calling getString. For {"first_name": "x"} the result is "x", and for
            // {} or {"first_name": null} it is null.
            8 -> (p0 as JSONObject).takeUnless { it.isNull("first_name") }?.getString("first_name")
            9 -> (p0 as JSONObject).takeUnless { it.isNull("last_name") }?.getString("last_name")
            // Uses the same nullable pattern as ids 8 and 9, applied to full_avatar.
            10 -> (p0 as JSONObject).takeUnless { it.isNull("full_avatar") }?.getString("full_avatar")
            // This is a required-object lookup like ids 5 to 7, so a missing mfa key throws
            // instead of returning null.
            11 -> (p0 as JSONObject).getJSONObject("mfa")
            // Uses the nullable string pattern again: absent or JSON-null experience gives null.
            12 -> (p0 as JSONObject).takeUnless { it.isNull("experience") }?.getString("experience")
            13 -> (p0 as JSONObject).takeUnless { it.isNull("expert_level") }?.getString("expert_level")
            // Returns the whole expert_reasons array rather than one element. A missing or
            // non-array value throws JSONException.
            14 -> (p0 as JSONObject).getJSONArray("expert_reasons")
            15 -> {
                // The cast is the only check in this branch. A null or non-ActionEvent p0 throws,
                // while any ActionEvent is accepted, ignored, and answered with Unit.
                p0 as ActionEvent
                Unit
            }
            16 -> {
                val module = p0 as KoinModuleDsl
                // EmptyEnvironment is registered as a singleton and then exposed under
                // EnvironmentOverrides, so a lookup of EnvironmentOverrides returns this same
                // instance.
                val environmentDefinition = DefinitionFactory(11)
                val scopeQualifier = KoinDefaults.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val definition = BeanDefinition(scopeQualifier, EmptyEnvironment::class, null, environmentDefinition, kind, secondaryTypes)
                val factory = SingleDefinition(definition)
                module.indexPrimaryType(factory)
                if (module.createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                DefinitionBindings.bind(KoinDefinition(module, factory), EnvironmentOverrides::class)
                Unit
            }
            17 -> {
                val module = p0 as KoinModuleDsl
                // This branch registers two singletons (Product and EnvironmentConfig) and five
                // factories. Only the two singletons can be queued for eager creation.
                val productDefinition = ServiceDefinitions(6)
                val scopeQualifier = KoinDefaults.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val definition = BeanDefinition(scopeQualifier, Product::class, null, productDefinition, kind, secondaryTypes)
                val factory = SingleDefinition(definition)
                module.indexPrimaryType(factory)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // EnvironmentConfig reuses the createdAtStart value read above for Product.
                val configDefinition = ServiceDefinitions(7)
                val definition1 = BeanDefinition(scopeQualifier, EnvironmentConfig::class, null, configDefinition, kind, secondaryTypes)
                val factory1 = SingleDefinition(definition1)
                module.indexPrimaryType(factory1)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                // DropdownAdapter and Region2 are bound to the EnvironmentConfig singleton, so a
                // lookup of either type returns that one EnvironmentConfig instance.
                DefinitionBindings.binds(ModuleRegistration(module, factory1), arrayOf(DropdownAdapter::class, Region2::class))
                val footerDefinition = DefinitionFactory(12)
                // From here the kind is Factory. Koin builds a new instance on every lookup of
                // these types, and they are never queued for creation at start.
                val factoryKind = Kind.Factory
                val definition2 = BeanDefinition(scopeQualifier, FooterParser::class, null, footerDefinition, factoryKind, secondaryTypes)
                val factory2 = FactoryInstance(definition2)
                // The run block indexes FooterParser under its own class first. It then yields the
                // registration wrapper that bind receives, which adds ConfigProvider as a second
                // lookup type for the same factory.
                DefinitionBindings.bind(run { module.indexPrimaryType(factory2); ModuleRegistration(module, factory2) }, ConfigProvider::class)
                val holderDefinition = DefinitionFactory(13)
                val definition3 = BeanDefinition(scopeQualifier, CoreConfigHolder::class, null, holderDefinition, factoryKind, secondaryTypes)
                val factory3 = FactoryInstance(definition3)
                // Uses the same run pattern: CoreConfigHolder is indexed, then also exposed as
                // PxEndpointType.
                DefinitionBindings.bind(run { module.indexPrimaryType(factory3); ModuleRegistration(module, factory3) }, PxEndpointType::class)
                val handlerDefinition = DefinitionFactory(14)
                val definition4 = BeanDefinition(scopeQualifier, LogResponseHandler::class, null, handlerDefinition, factoryKind, secondaryTypes)
                val factory4 = FactoryInstance(definition4)
                // LogResponseHandler becomes resolvable as ConfigReader, with a fresh instance for
                // each lookup.
                DefinitionBindings.bind(run { module.indexPrimaryType(factory4); ModuleRegistration(module, factory4) }, ConfigReader::class)
                val callbacksDefinition = DefinitionFactory(15)
                val definition5 = BeanDefinition(scopeQualifier, NoOpSdkCallbacks::class, null, callbacksDefinition, factoryKind, secondaryTypes)
                val factory5 = FactoryInstance(definition5)
                // NoOpSdkCallbacks is exposed as AccountUser. That pairing comes only from this
                // bind call.
                DefinitionBindings.bind(run { module.indexPrimaryType(factory5); ModuleRegistration(module, factory5) }, AccountUser::class)
                val wrappedDefinition = DefinitionFactory(16)
                val definition6 = BeanDefinition(scopeQualifier, WrappedConfigHolder::class, null, wrappedDefinition, factoryKind, secondaryTypes)
                val factory6 = FactoryInstance(definition6)
                // The last factory of the branch is WrappedConfigHolder, which is also bound to
                // EnvironmentMarker.
                DefinitionBindings.bind(run { module.indexPrimaryType(factory6); ModuleRegistration(module, factory6) }, EnvironmentMarker::class)
                Unit
            }
            18 -> {
                val module = p0 as KoinModuleDsl
                // DeepLinkHandler is the only singleton in this branch and so the only entry that
                // can be created at start.
                val handlerDefinition = ServiceDefinitions(8)
                val scopeQualifier = KoinDefaults.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val definition = BeanDefinition(scopeQualifier, DeepLinkHandler::class, null, handlerDefinition, kind, secondaryTypes)
                val factory = SingleDefinition(definition)
                module.indexPrimaryType(factory)
                if (module.createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // DeepLinkRouter lookups resolve to the DeepLinkHandler singleton.
                DefinitionBindings.bind(ModuleRegistration(module, factory), DeepLinkRouter::class)
                val contextDefinition = DefinitionFactory(17)
                val factoryKind = Kind.Factory
                val definition1 = BeanDefinition(scopeQualifier, ContextHolder::class, null, contextDefinition, factoryKind, secondaryTypes)
                val factory1 = FactoryInstance(definition1)
                // ContextHolder is a factory exposed as DeepLinkConfig, so each DeepLinkConfig
                // lookup gets a fresh ContextHolder.
                DefinitionBindings.bind(run { module.indexPrimaryType(factory1); ModuleRegistration(module, factory1) }, DeepLinkConfig::class)
                val viewModelDefinition = ServiceDefinitions(9)
                val definition2 = BeanDefinition(scopeQualifier, CoreDeepLinksViewModel::class, null, viewModelDefinition, factoryKind, secondaryTypes)
                // The view model is indexed as a factory with no extra binding, so it resolves
                // only under CoreDeepLinksViewModel, with a new instance each time.
                val factory2 = FactoryInstance(definition2)
                module.indexPrimaryType(factory2)
                Unit
            }
            // Like id 4, this takes element 0 of user_jurisdictions and throws when the array is
            // missing or empty. Any further elements are ignored.
            19 -> (p0 as JSONObject).getJSONArray("user_jurisdictions").getJSONObject(0)
            20 -> {
                val module = p0 as KoinModuleDsl
                // SessionStore is a single singleton that serves both SessionTokenParser and
                // SessionTokenStore, so lookups through either interface reach the same object.
                val sessionDefinition = DefinitionFactory(18)
                val scopeQualifier = KoinDefaults.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val definition = BeanDefinition(scopeQualifier, SessionStore::class, null, sessionDefinition, kind, secondaryTypes)
                val factory = SingleDefinition(definition)
                module.indexPrimaryType(factory)
                if (module.createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                DefinitionBindings.binds(KoinDefinition(module, factory), arrayOf(SessionTokenParser::class, SessionTokenStore::class))
                Unit
            }
            21 -> {
                // Registers three singletons in turn, each with one extra interface. All three
                // share the createdAtStart value read once below.
                val module = p0 as KoinModuleDsl
                val storeDefinition = DefinitionFactory(19)
                val scopeQualifier = KoinDefaults.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val definition = BeanDefinition(scopeQualifier, ContainerStore::class, null, storeDefinition, kind, secondaryTypes)
                val factory = SingleDefinition(definition)
                module.indexPrimaryType(factory)
                val createdAtStart = module.createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // ContainerFactory lookups resolve to the ContainerStore singleton.
                DefinitionBindings.bind(KoinDefinition(module, factory), ContainerFactory::class)
                val bindingDefinition = DefinitionFactory(20)
                val definition1 = BeanDefinition(scopeQualifier, ContainerBinding::class, null, bindingDefinition, kind, secondaryTypes)
                val factory1 = SingleDefinition(definition1)
                module.indexPrimaryType(factory1)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                // ContainerPlugin lookups resolve to the ContainerBinding singleton.
                DefinitionBindings.bind(KoinDefinition(module, factory1), ContainerPlugin::class)
                val routerDefinition = DefinitionFactory(21)
                val definition2 = BeanDefinition(scopeQualifier, ContainerRouter::class, null, routerDefinition, kind, secondaryTypes)
                val factory2 = SingleDefinition(definition2)
                module.indexPrimaryType(factory2)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                // WebViewPlugin lookups resolve to the ContainerRouter singleton, the third and
                // last registration of the branch.
                DefinitionBindings.bind(KoinDefinition(module, factory2), WebViewPlugin::class)
                Unit
            }
            // Returns p0.iterator(). Nothing is consumed until the caller advances the iterator.
            22 -> (p0 as Sequence<*>).iterator()
            // This is the only branch that takes any argument without a cast. It returns true for
            // null and false for every other value.
            23 -> p0 == null
            24 -> {
                val module = p0 as KoinModuleDsl
                // NotificationsWrapper is a singleton serving NotificationRepository and
                // NotificationChannel2. NotificationsWrapperProxy below is a factory serving
                // NotificationPolicy, so policy lookups get a new proxy each time.
                val wrapperDefinition = ServiceDefinitions(10)
                val scopeQualifier = KoinDefaults.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val definition = BeanDefinition(scopeQualifier, NotificationsWrapper::class, null, wrapperDefinition, kind, secondaryTypes)
                val factory = SingleDefinition(definition)
                module.indexPrimaryType(factory)
                if (module.createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                DefinitionBindings.binds(ModuleRegistration(module, factory), arrayOf(NotificationRepository::class, NotificationChannel2::class))
                val proxyDefinition = DefinitionFactory(22)
                val factoryKind = Kind.Factory
                val definition1 = BeanDefinition(scopeQualifier, NotificationsWrapperProxy::class, null, proxyDefinition, factoryKind, secondaryTypes)
                val factory1 = FactoryInstance(definition1)
                DefinitionBindings.bind(run { module.indexPrimaryType(factory1); ModuleRegistration(module, factory1) }, NotificationPolicy::class)
                Unit
            }
            // Uses the nullable string pattern: missing or JSON-null created_date gives null. The
            // value is returned as text and is not parsed as a date.
            25 -> (p0 as JSONObject).takeUnless { it.isNull("created_date") }?.getString("created_date")
            // Overwrites only four colors and brush_q5 on the given scheme and leaves every other
            // field as it was, so the result depends on what was applied before. The last
            // statement is an assignment, so the branch returns Unit.
            26 -> (p0 as ColorScheme).run {
                color_j = Color(4284547483L)
                color_k = Color(4278214600L)
                color_b0 = Color(4294967295L)
                color_k0 = Color(4278848010L)
                // Going from Offset.Zero to Offset.Infinite makes Compose stretch the gradient
                // from the top-left to the bottom-right of the area it fills. Its two stops repeat
                // the values just given to color_j and color_k.
                brush_q5 = Brush.linearGradient(listOf(Color(4284547483L), Color(4278214600L)), start = Offset.Zero, end = Offset.Infinite)
            }
            // Delegates to applyThemeColors, the full palette whose color_j, color_k and brush_q5
            // match what id 26 writes.
            27 -> (p0 as ColorScheme).applyThemeColors()
            // This is a partial update like id 26, but on a different set of fields: color_d,
            // color_e, color_f, color_j, color_k, color_W and brush_q5. All other fields stay
            // untouched.
            28 -> (p0 as ColorScheme).run {
                color_d = Color(4285918162L)
                color_e = Color(4292147954L)
                color_f = Color(4278207541L)
                color_j = Color(4278248884L)
                color_k = Color(4278218987L)
                // color_W gets the same value as color_d five lines up.
                color_W = Color(4285918162L)
                // The gradient stops again repeat color_j and color_k, as in id 26, but with this
                // branch's values.
                brush_q5 = Brush.linearGradient(listOf(Color(4278248884L), Color(4278218987L)), start = Offset.Zero, end = Offset.Infinite)
            }
            else -> (p0 as ColorScheme).run {
                // This is the catch-all full palette for any id not listed above. Compared with
                // applyThemeColors, it also sets color_d, color_e and color_f, leaves color_g0
                // untouched, and uses different values for color_j, color_k, color_W and brush_q5;
                // the remaining assignments match. Its d, e, f, j, k and brush_q5 equal those of
                // id 28.
                color_a = Color(4281045247L)
                color_b = Color(4288269055L)
                color_c = Color(4278205825L)
                color_d = Color(4285918162L)
                color_e = Color(4292147954L)
                color_f = Color(4278207541L)
                color_j = Color(4278248884L)
                color_k = Color(4278218987L)
                color_P = Color(4294967295L)
                color_Q = Color(4291744987L)
                color_R = Color(4288060835L)
                // Values that fit in a signed Int use Compose's Color(Int) overload, and larger
                // ones need the Long overload with an L suffix. Both read the low 32 bits as ARGB,
                // so the choice of overload does not change the resulting color.
                color_S = Color(872415231)
                color_T = Color(4278261304L)
                color_V = Color(4281045247L)
                // Here color_W repeats color_e's value, whereas id 28 gives it color_d's value and
                // applyThemeColors gives it a value of its own.
                color_W = Color(4292147954L)
                color_X = Color(234881023)
                color_Y = Color(218761738)
                color_Z = Color(4284788479L)
                color_a0 = Color(4278218987L)
                color_b0 = Color(4278848010L)
                color_c0 = Color(4280032541L)
                color_d0 = Color(4281019694L)
                color_e0 = Color(234881023)
                color_f0 = Color(4282138176L)
                color_h0 = Color(4282138176L)
                // This small Int value is reused for many fields across both full palettes. No
                // shared constant exists, so changing that shade means editing every one of these
                // assignments.
                color_i0 = Color(657930)
                // Fields missing from this list, such as color_g0, color_j0 or color_l0, keep
                // whatever value the scheme already held.
                color_k0 = Color(4278848010L)
                color_m0 = Color(4281045247L)
                color_n0 = Color(657930)
                color_o0 = Color(4280032541L)
                color_p0 = Color(4285165427L)
                color_q0 = Color(4283257171L)
                color_r0 = Color(4284788479L)
                color_s0 = Color(452984831)
                color_t0 = Color(4293587190L)
                color_u0 = Color(4281045247L)
                color_v0 = Color(4284788479L)
                color_w0 = Color(4278218987L)
                color_x0 = Color(4293552245L)
                color_y0 = Color(4291962937L)
                color_D0 = Color(4278210211L)
                color_E0 = Color(4278199888L)
                color_F0 = Color(4278210211L)
                color_H0 = Color(4294967295L)
                color_I0 = Color(4288269055L)
                color_K0 = Color(4294967295L)
                color_L0 = Color(4278213923L)
                color_M0 = Color(4278201873L)
                color_N0 = Color(4278213923L)
                color_P0 = Color(4294967295L)
                color_Q0 = Color(4286568865L)
                color_S0 = Color(4294967295L)
                color_T0 = Color(4285882624L)
                color_U0 = Color(4283121408L)
                color_V0 = Color(4285882624L)
                color_W0 = Color(4294967295L)
                color_X0 = Color(4294967295L)
                color_Y0 = Color(4294958126L)
                color_Z0 = Color(4294967295L)
                color_a1 = Color(4294967295L)
                color_b1 = Color(4288956416L)
                color_c1 = Color(4285083136L)
                color_d1 = Color(4288956416L)
                color_e1 = Color(4294967295L)
                color_f1 = Color(4294967295L)
                color_g1 = Color(4294948734L)
                color_h1 = Color(4294967295L)
                color_i1 = Color(4294967295L)
                color_j1 = Color(4288938019L)
                color_k1 = Color(4282384909L)
                color_l1 = Color(4288938019L)
                color_n1 = Color(4294967295L)
                color_o1 = Color(4294023329L)
                color_q1 = Color(4294967295L)
                color_r1 = Color(4285165427L)
                color_s1 = Color(4281019694L)
                color_t1 = Color(4285165427L)
                color_u1 = Color(4294967295L)
                color_v1 = Color(4294967295L)
                color_w1 = Color(4291744987L)
                color_x1 = Color(4294967295L)
                color_y1 = Color(4294967295L)
                color_z1 = Color(4284547483L)
                color_A1 = Color(4281729115L)
                color_B1 = Color(4284547483L)
                color_D1 = Color(4294967295L)
                color_E1 = Color(4292130558L)
                color_G1 = Color(4294967295L)
                color_K1 = Color(872415231)
                color_O1 = Color(4282138176L)
                color_S1 = Color(657930)
                color_W1 = Color(872415231)
                color_a2 = Color(4282138176L)
                color_e2 = Color(657930)
                color_f2 = Color(4284788479L)
                color_g2 = Color(4281045247L)
                color_i2 = Color(872415231)
                color_j2 = Color(657930)
                color_k2 = Color(4278199888L)
                color_l2 = Color(4278214600L)
                color_m2 = Color(657930)
                color_n2 = Color(4284788479L)
                color_o2 = Color(4281045247L)
                color_p2 = Color(4278214600L)
                color_q2 = Color(452984831)
                color_u2 = Color(872415231)
                color_v2 = Color(657930)
                color_x2 = Color(4278214600L)
                color_y2 = Color(657930)
                color_B2 = Color(657930)
                color_C2 = Color(452984831)
                color_G2 = Color(872415231)
                color_I2 = Color(4288938019L)
                color_J2 = Color(4286775324L)
                color_K2 = Color(4282138176L)
                color_M2 = Color(4288938019L)
                color_N2 = Color(4286775324L)
                color_O2 = Color(657930)
                color_P2 = Color(4284788479L)
                color_Q2 = Color(4278218987L)
                color_S2 = Color(4282138176L)
                color_T2 = Color(657930)
                color_U2 = Color(4278199888L)
                color_W2 = Color(657930)
                color_X2 = Color(657930)
                color_Y2 = Color(657930)
                color_Z2 = Color(657930)
                color_a3 = Color(657930)
                color_b3 = Color(4294023329L)
                color_c3 = Color(4294023329L)
                color_e3 = Color(872415231)
                color_f3 = Color(657930)
                color_g3 = Color(4282384909L)
                color_h3 = Color(4288938019L)
                color_i3 = Color(657930)
                color_j3 = Color(657930)
                color_k3 = Color(657930)
                color_l3 = Color(657930)
                color_m3 = Color(657930)
                color_n3 = Color(4280032541L)
                color_o3 = Color(4278199888L)
                color_p3 = Color(4281045247L)
                color_q3 = Color(4284788479L)
                color_r3 = Color(4288269055L)
                color_s3 = Color(4288269055L)
                color_t3 = Color(4283257171L)
                color_u3 = Color(4282138176L)
                color_v3 = Color(4281451112L)
                color_w3 = Color(4293552245L)
                color_x3 = Color(4285165427L)
                color_y3 = Color(4284788479L)
                color_z3 = Color(4284788479L)
                color_A3 = Color(4284788479L)
                color_B3 = Color(4288269055L)
                color_C3 = Color(4288269055L)
                color_D3 = Color(4283257171L)
                color_E3 = Color(452984831)
                color_F3 = Color(4280004946L)
                color_G3 = Color(4293609304L)
                color_H3 = Color(657930)
                color_I3 = Color(657930)
                color_J3 = Color(657930)
                color_K3 = Color(4278261304L)
                color_L3 = Color(4278261304L)
                color_M3 = Color(4278261304L)
                color_N3 = Color(657930)
                color_O3 = Color(872415231)
                color_P3 = Color(4278261304L)
                color_Q3 = Color(4278261304L)
                color_R3 = Color(4280032541L)
                color_S3 = Color(4281019694L)
                color_T3 = Color(4282138176L)
                color_U3 = Color(4282384909L)
                color_V3 = Color(4282138176L)
                color_W3 = Color(4285165427L)
                color_X3 = Color(4278210211L)
                color_Y3 = Color(4288938019L)
                color_Z3 = Color(452984831)
                color_a4 = Color(4291744987L)
                color_b4 = Color(4288060835L)
                color_c4 = Color(4288269055L)
                color_d4 = Color(4294023329L)
                color_e4 = Color(872415231)
                color_f4 = Color(4294967295L)
                color_g4 = Color(4288269055L)
                color_h4 = Color(4294023329L)
                color_i4 = Color(872415231)
                color_j4 = Color(4285165427L)
                color_k4 = Color(4288938019L)
                color_l4 = Color(4288956416L)
                color_m4 = Color(4278210211L)
                color_n4 = Color(4278213923L)
                color_o4 = Color(4288060835L)
                color_p4 = Color(4288269055L)
                color_q4 = Color(4294023329L)
                color_r4 = Color(872415231)
                color_s4 = Color(4294967295L)
                color_t4 = Color(4294967295L)
                color_u4 = Color(4278261304L)
                color_v4 = Color(4278261304L)
                color_w4 = Color(4278848010L)
                color_x4 = Color(452984831)
                color_y4 = Color(1308622847)
                color_z4 = Color(4284788479L)
                color_A4 = Color(4281045247L)
                color_B4 = Color(4281019694L)
                color_D4 = Color(4294967295L)
                color_E4 = Color(4278261304L)
                color_F4 = Color(4278261304L)
                color_G4 = Color(4278848010L)
                color_H4 = Color(657930)
                color_I4 = Color(1308622847)
                color_J4 = Color(4284788479L)
                color_K4 = Color(4281045247L)
                color_L4 = Color(4281019694L)
                color_M4 = Color(4294967295L)
                color_N4 = Color(4278218987L)
                color_O4 = Color(4284788479L)
                color_P4 = Color(4288060835L)
                color_Q4 = Color(4288060835L)
                color_R4 = Color(4288060835L)
                color_S4 = Color(657930)
                color_T4 = Color(4278218987L)
                color_U4 = Color(4284788479L)
                color_V4 = Color(657930)
                color_W4 = Color(657930)
                color_X4 = Color(657930)
                color_Y4 = Color(4294967295L)
                color_Z4 = Color(4278218987L)
                color_a5 = Color(4284788479L)
                color_h5 = Color(657930)
                color_i5 = Color(4293587190L)
                color_j5 = Color(4293587190L)
                color_k5 = Color(657930)
                color_l5 = Color(657930)
                color_m5 = Color(657930)
                // brush_q5 repeats the color_j and color_k values set above. Changing those colors
                // without this line leaves the gradient out of step with them.
                brush_q5 = Brush.linearGradient(listOf(Color(4278248884L), Color(4278218987L)), start = Offset.Zero, end = Offset.Infinite)
                // An end of Offset(Float.POSITIVE_INFINITY, 0) makes the gradient run left to
                // right across the full width. brush_s5 below uses (0, Float.POSITIVE_INFINITY)
                // for the top-to-bottom version with the same two stops.
                brush_r5 = Brush.linearGradient(listOf(Color(657930), Color(4280032541L)), start = Offset.Zero, end = Offset(Float.POSITIVE_INFINITY, 0.0f))
                brush_s5 = Brush.linearGradient(listOf(Color(657930), Color(4280032541L)), start = Offset.Zero, end = Offset(0.0f, Float.POSITIVE_INFINITY))
            }
        }

    /**
     * Writes the full palette used by id 27 onto the receiver. Being private, it is called within
     * this class only from that branch. Fields it never assigns, such as color_d, color_e and
     * color_f, keep their existing values, so following id 28 with id 27 leaves id 28's d, e and f
     * in place.
     */
    private fun ColorScheme.applyThemeColors() {
        color_a = Color(4281045247L)
        color_b = Color(4288269055L)
        color_c = Color(4278205825L)
        // color_j and color_k here equal the values id 26 writes, and brush_q5 at the end uses
        // them as its stops.
        color_j = Color(4284547483L)
        color_k = Color(4278214600L)
        color_P = Color(4294967295L)
        color_Q = Color(4291744987L)
        color_R = Color(4288060835L)
        color_S = Color(872415231)
        color_T = Color(4278261304L)
        color_V = Color(4281045247L)
        // color_W is one of the fields whose value differs from the catch-all palette, which sets
        // it to color_e's value instead.
        color_W = Color(4291220449L)
        color_X = Color(234881023)
        color_Y = Color(218761738)
        color_Z = Color(4284788479L)
        color_a0 = Color(4278218987L)
        color_b0 = Color(4278848010L)
        color_c0 = Color(4280032541L)
        color_d0 = Color(4281019694L)
        color_e0 = Color(234881023)
        color_f0 = Color(4282138176L)
        // Within these branches, only this method sets color_g0; the catch-all palette skips it.
        color_g0 = Color(4284908194L)
        color_h0 = Color(4282138176L)
        color_i0 = Color(657930)
        color_k0 = Color(4278848010L)
        color_m0 = Color(4281045247L)
        color_n0 = Color(657930)
        color_o0 = Color(4280032541L)
        color_p0 = Color(4285165427L)
        color_q0 = Color(4283257171L)
        color_r0 = Color(4284788479L)
        color_s0 = Color(452984831)
        color_t0 = Color(4293587190L)
        color_u0 = Color(4281045247L)
        color_v0 = Color(4284788479L)
        color_w0 = Color(4278218987L)
        color_x0 = Color(4293552245L)
        color_y0 = Color(4291962937L)
        color_D0 = Color(4278210211L)
        color_E0 = Color(4278199888L)
        color_F0 = Color(4278210211L)
        color_H0 = Color(4294967295L)
        color_I0 = Color(4288269055L)
        color_K0 = Color(4294967295L)
        color_L0 = Color(4278213923L)
        color_M0 = Color(4278201873L)
        color_N0 = Color(4278213923L)
        color_P0 = Color(4294967295L)
        color_Q0 = Color(4286568865L)
        color_S0 = Color(4294967295L)
        color_T0 = Color(4285882624L)
        color_U0 = Color(4283121408L)
        color_V0 = Color(4285882624L)
        color_W0 = Color(4294967295L)
        color_X0 = Color(4294967295L)
        color_Y0 = Color(4294958126L)
        color_Z0 = Color(4294967295L)
        color_a1 = Color(4294967295L)
        color_b1 = Color(4288956416L)
        color_c1 = Color(4285083136L)
        color_d1 = Color(4288956416L)
        color_e1 = Color(4294967295L)
        color_f1 = Color(4294967295L)
        color_g1 = Color(4294948734L)
        color_h1 = Color(4294967295L)
        color_i1 = Color(4294967295L)
        color_j1 = Color(4288938019L)
        color_k1 = Color(4282384909L)
        color_l1 = Color(4288938019L)
        color_n1 = Color(4294967295L)
        color_o1 = Color(4294023329L)
        color_q1 = Color(4294967295L)
        color_r1 = Color(4285165427L)
        color_s1 = Color(4281019694L)
        color_t1 = Color(4285165427L)
        color_u1 = Color(4294967295L)
        color_v1 = Color(4294967295L)
        color_w1 = Color(4291744987L)
        color_x1 = Color(4294967295L)
        color_y1 = Color(4294967295L)
        color_z1 = Color(4284547483L)
        color_A1 = Color(4281729115L)
        color_B1 = Color(4284547483L)
        color_D1 = Color(4294967295L)
        color_E1 = Color(4292130558L)
        color_G1 = Color(4294967295L)
        color_K1 = Color(872415231)
        color_O1 = Color(4282138176L)
        color_S1 = Color(657930)
        color_W1 = Color(872415231)
        color_a2 = Color(4282138176L)
        color_e2 = Color(657930)
        color_f2 = Color(4284788479L)
        color_g2 = Color(4281045247L)
        color_i2 = Color(872415231)
        color_j2 = Color(657930)
        color_k2 = Color(4278199888L)
        color_l2 = Color(4278214600L)
        color_m2 = Color(657930)
        color_n2 = Color(4284788479L)
        color_o2 = Color(4281045247L)
        color_p2 = Color(4278214600L)
        color_q2 = Color(452984831)
        color_u2 = Color(872415231)
        color_v2 = Color(657930)
        color_x2 = Color(4278214600L)
        color_y2 = Color(657930)
        color_B2 = Color(657930)
        color_C2 = Color(452984831)
        color_G2 = Color(872415231)
        color_I2 = Color(4288938019L)
        color_J2 = Color(4286775324L)
        color_K2 = Color(4282138176L)
        color_M2 = Color(4288938019L)
        color_N2 = Color(4286775324L)
        color_O2 = Color(657930)
        color_P2 = Color(4284788479L)
        color_Q2 = Color(4278218987L)
        color_S2 = Color(4282138176L)
        color_T2 = Color(657930)
        color_U2 = Color(4278199888L)
        color_W2 = Color(657930)
        color_X2 = Color(657930)
        color_Y2 = Color(657930)
        color_Z2 = Color(657930)
        color_a3 = Color(657930)
        color_b3 = Color(4294023329L)
        color_c3 = Color(4294023329L)
        color_e3 = Color(872415231)
        color_f3 = Color(657930)
        color_g3 = Color(4282384909L)
        color_h3 = Color(4288938019L)
        color_i3 = Color(657930)
        color_j3 = Color(657930)
        color_k3 = Color(657930)
        color_l3 = Color(657930)
        color_m3 = Color(657930)
        color_n3 = Color(4280032541L)
        color_o3 = Color(4278199888L)
        color_p3 = Color(4281045247L)
        color_q3 = Color(4284788479L)
        color_r3 = Color(4288269055L)
        color_s3 = Color(4288269055L)
        color_t3 = Color(4283257171L)
        color_u3 = Color(4282138176L)
        color_v3 = Color(4281451112L)
        color_w3 = Color(4293552245L)
        color_x3 = Color(4285165427L)
        color_y3 = Color(4284788479L)
        color_z3 = Color(4284788479L)
        color_A3 = Color(4284788479L)
        color_B3 = Color(4288269055L)
        color_C3 = Color(4288269055L)
        color_D3 = Color(4283257171L)
        color_E3 = Color(452984831)
        color_F3 = Color(4280004946L)
        color_G3 = Color(4293609304L)
        color_H3 = Color(657930)
        color_I3 = Color(657930)
        color_J3 = Color(657930)
        color_K3 = Color(4278261304L)
        color_L3 = Color(4278261304L)
        color_M3 = Color(4278261304L)
        color_N3 = Color(657930)
        color_O3 = Color(872415231)
        color_P3 = Color(4278261304L)
        color_Q3 = Color(4278261304L)
        color_R3 = Color(4280032541L)
        color_S3 = Color(4281019694L)
        color_T3 = Color(4282138176L)
        color_U3 = Color(4282384909L)
        color_V3 = Color(4282138176L)
        color_W3 = Color(4285165427L)
        color_X3 = Color(4278210211L)
        color_Y3 = Color(4288938019L)
        color_Z3 = Color(452984831)
        color_a4 = Color(4291744987L)
        color_b4 = Color(4288060835L)
        color_c4 = Color(4288269055L)
        color_d4 = Color(4294023329L)
        color_e4 = Color(872415231)
        color_f4 = Color(4294967295L)
        color_g4 = Color(4288269055L)
        color_h4 = Color(4294023329L)
        color_i4 = Color(872415231)
        color_j4 = Color(4285165427L)
        color_k4 = Color(4288938019L)
        color_l4 = Color(4288956416L)
        color_m4 = Color(4278210211L)
        color_n4 = Color(4278213923L)
        color_o4 = Color(4288060835L)
        color_p4 = Color(4288269055L)
        color_q4 = Color(4294023329L)
        color_r4 = Color(872415231)
        color_s4 = Color(4294967295L)
        color_t4 = Color(4294967295L)
        color_u4 = Color(4278261304L)
        color_v4 = Color(4278261304L)
        color_w4 = Color(4278848010L)
        color_x4 = Color(452984831)
        color_y4 = Color(1308622847)
        color_z4 = Color(4284788479L)
        color_A4 = Color(4281045247L)
        color_B4 = Color(4281019694L)
        color_D4 = Color(4294967295L)
        color_E4 = Color(4278261304L)
        color_F4 = Color(4278261304L)
        color_G4 = Color(4278848010L)
        color_H4 = Color(657930)
        color_I4 = Color(1308622847)
        color_J4 = Color(4284788479L)
        color_K4 = Color(4281045247L)
        color_L4 = Color(4281019694L)
        color_M4 = Color(4294967295L)
        color_N4 = Color(4278218987L)
        color_O4 = Color(4284788479L)
        color_P4 = Color(4288060835L)
        color_Q4 = Color(4288060835L)
        color_R4 = Color(4288060835L)
        color_S4 = Color(657930)
        color_T4 = Color(4278218987L)
        color_U4 = Color(4284788479L)
        color_V4 = Color(657930)
        color_W4 = Color(657930)
        color_X4 = Color(657930)
        color_Y4 = Color(4294967295L)
        color_Z4 = Color(4278218987L)
        color_a5 = Color(4284788479L)
        color_h5 = Color(657930)
        color_i5 = Color(4293587190L)
        color_j5 = Color(4293587190L)
        color_k5 = Color(657930)
        color_l5 = Color(657930)
        color_m5 = Color(657930)
        // This is the top-left to bottom-right gradient between this method's color_j and color_k
        // values. brush_r5 and brush_s5 below are identical to the catch-all palette's.
        brush_q5 = Brush.linearGradient(listOf(Color(4284547483L), Color(4278214600L)), start = Offset.Zero, end = Offset.Infinite)
        brush_r5 = Brush.linearGradient(listOf(Color(657930), Color(4280032541L)), start = Offset.Zero, end = Offset(Float.POSITIVE_INFINITY, 0.0f))
        brush_s5 = Brush.linearGradient(listOf(Color(657930), Color(4280032541L)), start = Offset.Zero, end = Offset(0.0f, Float.POSITIVE_INFINITY))
    }
}
