/*
 * Implements one single-argument function whose behavior is chosen by the arity value. Cases 0 to
 * 2 log an activity's class name. Several cases add Koin bindings to the Module passed in, and
 * others read a field from a JSONObject, parse a String into a Uri or wrap a Uri in a view Intent.
 * Cases 27, 28 and every other value fill in a float keyframe animation spec. Each case casts p1
 * to the type it expects, so passing the wrong kind of argument throws ClassCastException.
 */
package app.lifecycle

import account.AccountProvider
import account.DefaultAccountProvider
import account.EventLogger
import account.JsonEventSender
import analytics.FraudDetector
import analytics.SolraTecActivityLifecycleCallbacks
import analytics.SolraTecWrapper
import analytics.SiftWrapper
import analytics.flags.AmplitudeFeatureFlags
import analytics.flags.FeatureFlagHandler
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import app.prirovo.PriroVoModule
import app.prirovo.PriroVoQualifier
import app.analytics.AnalyticsModule
import app.bridge.ContainerPlugin
import app.bridge.ModuleRegistry
import app.bridge.OptionsAppBridge
import app.chat.AccountMessageHandler
import app.config2.CacheHolderOne
import app.config2.CacheHolderTwo
import app.definitions.DefinitionsModule
import app.di.ServiceDefinitions
import app.dispatch.ExternalUrlLauncherModule
import app.events.UnifiedEventsHolder
import app.feature.FeatureService
import app.feature.FeatureServiceImpl
import app.holder.ExecutorHolder
import app.hub.PriroVoStub
import app.hub.PriroVoStubImpl
import app.link.ExternalUrlLauncher
import app.link.UrlOpener
import app.media.MediaModule
import app.options.OptionsModule
import app.remote.RemoteModule
import app.session.Session
import app.tracking.AccountTrackerStub
import com.cylanix.unifiedmodules.account.domain.AccountDataSource
import com.cylanix.unifiedmodules.account.domain.AccountRepository
import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import com.cylanix.unifiedmodules.account.plugin.AccountPlugin2
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoEventSender
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoListener
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoRepository
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoSource
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoWrapper
import com.cylanix.unifiedmodules.prirovo.plugin.PriroVoPlugin
import com.cylanix.unifiedmodules.events.UnifiedEvents
import solratec.SolraTecFeature
import org.json.JSONObject
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds

// Shared body for several small lambdas (lifecycle logging, DI modules, JSON readers,
// keyframe specs); the constructor value selects which one runs.
internal class LifecycleLogger(val arity: Int) :
    Function1<Any?, Any?> {

    /**
     * Cases that produce a value return from inside the when. Registration, logging and keyframe
     * cases fall through and return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                Log.v("onActivityStarted: %s", (p1 as Activity).javaClass.simpleName)
            }

            1 -> {
                Log.v("onActivityPaused: %s", (p1 as Activity).javaClass.simpleName)
            }

            2 -> {
                Log.v("onActivityStopped: %s", (p1 as Activity).javaClass.simpleName)
            }
            3 -> {
                // UrlOpener is a factory, so each lookup of ExternalUrlLauncher builds a new one,
                // with get() supplying its Context. ExternalUrlLauncherModule is a single instance
                // exposed as a ContainerPlugin.
                with(p1 as Module) {
                    factory { UrlOpener(get()) } bind ExternalUrlLauncher::class
                    singleOf(::ExternalUrlLauncherModule) bind ContainerPlugin::class
                }
            }
            4 -> {
                with(p1 as JSONObject) {
                    // Returns null when "page" is missing or holds JSON null. Otherwise it returns
                    // the value as a string, so {"page":3} gives "3".
                    return if (isNull("page")) null else getString("page")
                }
            }
            5 -> {
                with(p1 as Module) {
                    // Loading this module also loads every module listed in includes, so one load
                    // pulls in the whole set.
                    singleOf(::AmplitudeFeatureFlags) bind FeatureFlagHandler::class
                    includes(
                        CacheHolderTwo,
                        ModuleRegistry,
                        ServiceDefinitions,
                        CacheHolderOne,
                        UnifiedEventsHolder,
                        UnifiedEvents,
                        AccountMessageHandler,
                        Session,
                        ExecutorHolder,
                        DefinitionsModule,
                        PriroVoModule,
                        RemoteModule,
                        AnalyticsModule,
                        MediaModule,
                        OptionsModule
                    )
                }
            }
            6 -> {
                // Cases 6, 7 and 8 behave the same. Uri.parse does not check that the string is
                // well formed, and a null p1 fails the cast to a non-null String.
                return Uri.parse(p1 as String)
            }
            7 -> {
                return Uri.parse(p1 as String)
            }
            8 -> {
                return Uri.parse(p1 as String)
            }
            9 -> {
                // Only builds the view Intent and sets no flags. The caller decides how to start
                // it.
                val intent = Intent(Intent.ACTION_VIEW, p1 as Uri)
                return intent
            }
            10 -> {
                (p1 as Module).factory { PriroVoStub(get()) } bind (PriroVoStubImpl::class)
            }
            11 -> {
                with(p1 as Module) {
                    singleOf(::AccountTrackerStub)
                    // A single AccountWrapper instance answers requests for AccountWrapper,
                    // AccountDataSource and AccountRepository.
                    singleOf(::AccountWrapper) binds arrayOf(
                        AccountDataSource::class, AccountRepository::class
                    )
                    singleOf(::AccountPlugin2) bind ContainerPlugin::class
                    singleOf(::DefaultAccountProvider) bind AccountProvider::class
                    singleOf(::JsonEventSender) bind EventLogger::class
                }
            }
            12 -> {
                with(p1 as Module) {
                    singleOf(::SiftWrapper) binds arrayOf(
                        FraudDetector::class, SolraTecWrapper::class
                    )

                    // The name keeps this binding apart from any other ActivityLifecycleCallbacks
                    // binding. fraudDetector resolves to the same SiftWrapper singleton bound
                    // above. isTrackingEnabled is read once, when this single is first created, so
                    // later opt-in changes do not reach this instance.
                    single<Application.ActivityLifecycleCallbacks>(named("SolraTecActivityLifecycleCallbacks")) {
                        SolraTecActivityLifecycleCallbacks(
                            application = androidApplication(),
                            fraudDetector = get(),
                            isTrackingEnabled = get<SiftWrapper>().isOptedIn.get()
                        )
                    }

                    singleOf(::SolraTecFeature) bind ContainerPlugin::class
                }
            }
            13 -> {
                with(p1 as Module) {
                    singleOf(::FeatureServiceImpl) bind FeatureService::class
                }
            }
            14 -> {
                with(p1 as JSONObject) {
                    // getString and getInt throw JSONException when the key is missing or cannot
                    // be coerced. For example, {"error_code":"42"} gives "42" here and 42 in case
                    // 17.
                    return getString("error_code")
                }
            }
            15 -> {
                with(p1 as JSONObject) {
                    // Takes the first element of "errors". An empty array throws JSONException
                    // instead of returning null.
                    return getJSONArray("errors").getJSONObject(0)
                }
            }
            16 -> {
                with(p1 as JSONObject) {
                    return getJSONObject("error")
                }
            }
            17 -> {
                with(p1 as JSONObject) {
                    return getInt("error_code")
                }
            }
            18 -> {
                with(p1 as JSONObject) {
                    return getString("code")
                }
            }
            19 -> {
                with(p1 as JSONObject) {
                    return getInt("code")
                }
            }
            20 -> {
                with(p1 as JSONObject) {
                    return getString("summary")
                }
            }
            21 -> {
                with(p1 as JSONObject) {
                    // Reads the nested path details.remaining_attempts. It fails if "details" is
                    // absent or is not an object.
                    return getJSONObject("details").getInt("remaining_attempts")
                }
            }
            22 -> {
                with(p1 as JSONObject) {
                    // Like case 25, this returns only the first array element and ignores any
                    // others.
                    return getJSONArray("sessions").getJSONObject(0)
                }
            }
            23 -> {
                with(p1 as JSONObject) {
                    return getJSONObject("mfa")
                }
            }
            24 -> {
                with(p1 as JSONObject) {
                    return getString("onboarding_state")
                }
            }
            25 -> {
                with(p1 as JSONObject) {
                    return getJSONArray("users").getJSONObject(0)
                }
            }
            26 -> {
                with(p1 as Module) {
                    // The String bound under PriroVoQualifier comes from
                    // OptionsAppBridge.contextId. The lambda runs only when the string is first
                    // requested, so OptionsAppBridge has to be resolvable by then.
                    single<String>(PriroVoQualifier) { get<OptionsAppBridge>().contextId }
                    single { PriroVoWrapper(get()) } binds arrayOf(
                        PriroVoListener::class, PriroVoRepository::class
                    )
                    single { PriroVoPlugin(get()) } bind ContainerPlugin::class
                    // PriroVoEventSender takes two dependencies, both resolved from the container.
                    // Its instance is exposed as PriroVoSource.
                    single { PriroVoEventSender(get(), get()) } bind PriroVoSource::class
                }
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val keyframesBuilder = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                with(keyframesBuilder) {
                    // The 500 ms animation passes 0.25 at 166 ms and 0.5 at 333 ms. Its start and
                    // end values come from the animation that uses this spec, not from here.
                    durationMillis = 500
                    0.25f at 166 using LinearEasing
                    0.5f at 333 using LinearEasing
                }
            }
            28 -> {
                @Suppress("UNCHECKED_CAST")
                val keyframesBuilder = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                with(keyframesBuilder) {
                    durationMillis = 500
                    // The value rises to 1 at 166 ms, then falls to 0.25 at 333 ms, before moving
                    // on to the caller's target at 500 ms.
                    1f at 166 using LinearEasing
                    0.25f at 333 using LinearEasing
                }
            }
            else -> {
                // Reached for any arity not listed above, including negative values and values
                // above 28.
                @Suppress("UNCHECKED_CAST")
                val keyframesBuilder = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                with(keyframesBuilder) {
                    durationMillis = 500
                    0.5f at 166 using LinearEasing
                    1f at 333 using LinearEasing
                }
            }
        }
        return Unit
    }
}
