/*
 * A single two-argument function object whose kind field picks one of ten bodies; arg1 to arg3 are
 * captured at construction and p1, p2 arrive per call. Kind 0 performs one fling step and
 * accumulates the consumed amount in a shared float. Kind 2 emits a positioned box layout node
 * directly through the composer. Kind 5 prepares and starts a payment establish request. Every
 * other kind casts its captured values and forwards them to one composable. Every branch returns
 * Unit, and a captured value of the wrong type makes its cast throw.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package androidx.compose.foundation.gestures

import accountscreen.AccountScreen
import accountstate.AccountUiState
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import boxlayout.BoxMeasurePolicies
import com.cylanix.core.libs.accountcommon.configuration.AccountConfiguration
import com.cylanix.core.libs.wallet.logging.WalletLogEvent
import com.cylanix.core.libs.wallet.presenter.WalletPresenter
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.core.libs.wallet.utils.TrackedEvent
import com.cylanix.core.libs.wallet.utils.WalletLogUtils
import com.cylanix.coremodules.config.CoreConfig as CoreConfigProvider
import com.cylanix.libs.prirovo.state.PriroVoState
import com.cylanix.libs.prirovo.ui.composables.Footer
import com.cylanix.libs.location.errorlauncher.ui.TitleWithDescription
import com.cylanix.libs.loggerum.UmLogger
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import presentation.ActivityPresenter
import regiondata.RegionItems
import regions.RegionList
import trustly.TrustlyManager
import app.config3.ConfigProvider
import app.config3.ProductionEnvironment
import walletdeps.WalletComponents

// Shared two-argument lambda; [kind] selects which body runs.
class i0_2(
    @JvmField val arg1: Any?,
    @JvmField val kind: Int,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes kind last, reorders into the primary layout and ignores unusedFlags entirely.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, unusedFlags: Int, kind: Int) : this(arg1, kind, arg2, arg3)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val lastPxOffset = arg1 as Ref.FloatRef
                val flingBehavior = arg2 as r0_2
                val cancellableAnimation = arg3 as q0_2
                val availableVelocity = p1 as Float
                // p1 is treated as a running total, so only the part beyond what earlier calls
                // recorded is passed on. With lastPxOffset at 0 and p1 = 10 the delta is 10; if
                // all 10 is consumed, a next call with p1 = 25 passes on 15.
                val remainingVelocity = availableVelocity - lastPxOffset.element
                val totalEasing = flingBehavior.h(flingBehavior.d(remainingVelocity))
                val result = cancellableAnimation.a.c(cancellableAnimation.a.k, totalEasing, 1)
                val consumed = flingBehavior.d(flingBehavior.g(result))
                // Adding only what came back keeps lastPxOffset equal to the amount actually
                // applied, so an unconsumed remainder is included again in the next call's delta.
                lastPxOffset.element += consumed
                return Unit
            }
            1 -> {
                val modifier = arg1 as Modifier
                val stateFactory = arg2 as androidx.compose.foundation.text.selection.T_2
                val content = arg3 as androidx.compose.runtime.internal.a_2
                val composer = p1 as Composer
                // The forwarding kinds ignore p2 and pass a fixed value from i_2.N in its place.
                androidx.compose.foundation.text.w_2.i(
                    modifier, stateFactory, content, composer,
                    androidx.compose.runtime.i_2.N(385)
                )
                return Unit
            }
            2 -> {
                val modifier: Modifier = arg1 as Modifier
                val positionState = arg2 as androidx.compose.runtime.a0_2
                val content = arg3 as androidx.compose.runtime.internal.a_2
                val composer = p1 as Composer
                val changed = p2 as Int
                val impl = composer as Composer
                // Only the low two bits of changed decide skipping. With changed = 2 the first
                // argument is false and the composer may skip; with 0, 1 or 3 the body runs. The
                // low bit is passed separately.
                if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val ignored = androidx.compose.runtime.q_2.a
                    var onPositioned = impl.rememberedValue()
                    // The callback is built only while the slot still holds k_2.b, then stored, so
                    // recompositions reuse the same instance.
                    if (onPositioned === androidx.compose.runtime.k_2.b) {
                        onPositioned = androidx.compose.foundation.text.l_2(positionState, 3)
                        impl.updateRememberedValue(onPositioned)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val positionedModifier = androidx.compose.ui.layout.x_2.o(modifier, onPositioned as (Any?) -> Unit)
                    val measurePolicy = BoxMeasurePolicies.measurePolicy(androidx.compose.ui.c_2.b, true)
                    val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.a_2.c(impl, positionedModifier)
                    val nodeFactory = androidx.compose.ui.node.f_2.b
                    // The node must be opened before its properties are written and closed by
                    // endNode after content runs. A new node is created only while inserting;
                    // otherwise the existing one is reused.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.i_2.K(impl, measurePolicy, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.i_2.K(impl, localMap, androidx.compose.ui.node.f_2.e)
                    androidx.compose.runtime.i_2.x(impl, compositeKeyHash, androidx.compose.ui.node.f_2.g)
                    androidx.compose.runtime.i_2.G(impl, androidx.compose.ui.node.f_2.h)
                    androidx.compose.runtime.i_2.K(impl, materialized, androidx.compose.ui.node.f_2.d)
                    (content as Function2<Composer, Int, Unit>).invoke(impl, 0)
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val key: Any? = arg1
                val lifecycleOwner = arg2 as LifecycleOwner
                @Suppress("UNCHECKED_CAST")
                val onEvent = arg3 as (Any?) -> Unit
                val composer = p1 as Composer
                androidx.lifecycle.compose.c_2.a(
                    key, lifecycleOwner, onEvent, composer,
                    androidx.compose.runtime.i_2.N(7)
                )
                return Unit
            }
            4 -> {
                val uiState = arg1 as AccountUiState
                val configuration = arg2 as AccountConfiguration
                @Suppress("UNCHECKED_CAST")
                val onBackClick = arg3 as (Any?) -> Unit
                val composer = p1 as Composer
                AccountScreen.content(
                    uiState, configuration, onBackClick, composer,
                    androidx.compose.runtime.i_2.N(1)
                )
                return Unit
            }
            5 -> {
                val vm = arg1 as WalletPresenter
                val data = arg2 as String?
                val promise = arg3 as kotlinx.coroutines.o_2
                val context = p1 as Context
                val callback = p2 as String
                val configProvider = vm.lazyConfigProvider.value as ConfigProvider?
                val companion = TrustlyManager.Companion
                // Built on every call, though only a call that creates the manager uses them;
                // later calls reuse the existing instance.
                val activityPresenter = ActivityPresenter(context)
                val logger = WalletComponents.logger(context)
                val loggerUmProvider = WalletComponents.loggerUmProvider
                // Creates the shared manager once, then starts the establish flow with the parsed data.
                val manager = TrustlyManager.instance ?: synchronized(companion) {
                    TrustlyManager.instance
                        ?: TrustlyManager(activityPresenter, configProvider, logger, loggerUmProvider).also { created ->
                            logger.logProviderEvent(PaymentProvider.TRUSTLY, WalletLogEvent.INITIALIZED)
                            TrustlyManager.instance = created
                        }
                }
                // A null data throws here, after the manager may already exist but before the
                // promise is stored.
                val checkedData = data!!
                // Stored before parsing, so a JSONException from malformed data or a missing
                // data.establishData object is thrown after the promise is already on the manager.
                manager.pendingPromise.set(promise)
                val umLogger = manager.loggerUmProvider.invoke() as UmLogger?
                if (umLogger != null) {
                    WalletLogUtils.logEvent(umLogger, TrustlyManager.establishEvent.value as TrackedEvent, null)
                }
                val establishData = JSONObject(checkedData).getJSONObject("data").getJSONObject("establishData")
                val managerConfig = manager.configProvider
                val configResult = if (managerConfig != null) {
                    (managerConfig as CoreConfigProvider).getCurrentConfig()
                } else {
                    null
                }
                // Null when the manager has no config provider or the provider returns no config.
                val environment = if (configResult != null) {
                    configResult.environment
                } else {
                    null
                }
                val mappedEstablish = buildMap<String, String> {
                    val keys = establishData.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()!!
                        val value = establishData.getString(key)
                        put(key, value)
                    }
                    // Anything but a ProductionEnvironment, null included, adds env = sandbox; a
                    // missing config therefore always yields a sandbox request.
                    if (environment !is ProductionEnvironment) {
                        put("env", "sandbox")
                    }
                    // These puts follow the copied entries, so they replace any same-named key
                    // from establishData; the insertion-ordered map keeps that key's original
                    // position.
                    put("metadata.urlScheme", callback)
                }
                // The finished map and callback are stored on the manager before establish is
                // started with false.
                manager.establishRequest = mappedEstablish to callback
                manager.establishLauncher.establish(mappedEstablish, false)
                return Unit
            }
            6 -> {
                val state = arg1 as PriroVoState
                val modifier = arg2 as Modifier
                @Suppress("UNCHECKED_CAST")
                val onAction = arg3 as (Any?) -> Unit
                val composer = p1 as Composer
                Footer(state, modifier, onAction, composer, androidx.compose.runtime.i_2.N(1))
                return Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val first = arg1 as () -> Unit
                @Suppress("UNCHECKED_CAST")
                val second = arg2 as () -> Unit
                val modifier = arg3 as Modifier
                val composer = p1 as Composer
                io.sentry.config.a_2.b(first, second, modifier, composer, androidx.compose.runtime.i_2.N(1))
                return Unit
            }
            8 -> {
                val title = arg1 as String
                val description = arg2 as String
                val modifier = arg3 as Modifier
                val composer = p1 as Composer
                // The captured order is title, description, modifier, but the callee takes
                // modifier first.
                TitleWithDescription(modifier, title, description, composer, androidx.compose.runtime.i_2.N(1))
                return Unit
            }
            else -> {
                // Any kind outside 0 to 8 lands here, so an unexpected kind is treated as the
                // region list.
                val regions = arg1 as RegionItems
                @Suppress("UNCHECKED_CAST")
                val selectedRegion = arg2 as (Any?) -> Unit
                val modifier = arg3 as Modifier
                val composer = p1 as Composer
                RegionList(regions, selectedRegion, modifier, composer, androidx.compose.runtime.i_2.N(1))
                return Unit
            }
        }
    }
}
