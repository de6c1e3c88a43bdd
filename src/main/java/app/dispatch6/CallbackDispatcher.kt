/*
 * Packs many small callbacks into one function object. The constructor stores a kind code and two
 * captured values, and each invoke casts those values, plus the single argument, to the types that
 * kind expects before running that kind's body. Most kinds forward to generated database helpers
 * that take a SQLiteConnection. The others handle container setup, web view creation, wallet
 * links, challenge results, web bridge replies and lifecycle registration. No state is shared
 * between kinds, and the kind and captured values must be chosen together, since every cast is
 * unguarded.
 */
package app.dispatch6

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.I_2
import androidx.lifecycle.LifecycleOwner
import challenge.ChallengeCancelled
import challenge.ChallengeSolved
import coil.util.a_2
import com.braze.BrazeUser
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.cylanix.container.ContainerApplication
import com.cylanix.core.libs.wallet.presenter.WalletVelbeVo
import com.cylanix.core.libs.wallet.presenter.WalletPresenter
import com.cylanix.core.libs.wallet.utils.IntentProvider
import com.cylanix.core.libs.wallet.utils.UriProvider
import com.cylanix.core.libs.wallet.utils.WalletUtils
import com.cylanix.coremodules.px.BasePx
import com.cylanix.coremodules.px.PxCache
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.bridge.BridgeInterface
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenChallengeResult
import com.salesforce.android.smi.database.mapper.PreChatFieldMapperKt
import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao_Impl
import com.salesforce.android.smi.database.room.dao.ChoiceListValueDao_Impl
import com.salesforce.android.smi.database.room.dao.ClientMenuDao_Impl
import com.salesforce.android.smi.database.room.dao.ConversationDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.EntriesCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemSelectionCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import compat.ActivityLauncher
import java.net.URI
import java.util.Properties
import java.util.UUID
import java.util.concurrent.CancellationException
import koin.KoinApp
import koinandroid.AndroidKoinSetup
import kotlin.jvm.internal.Ref
import modules.ModuleDefinition
import org.koin.core.logger.Level
import props.PropertyStore
import androidx.sqlite.SQLiteConnection
import webbridge.BridgeHandler
import webview.WebViewConfig
import kotlinx.coroutines.CompletableDeferred
import androidx.collection.ArrayMap

/**
 * Single function object whose [kind] selects which callback body runs with [first] and [second].
 */
class CallbackDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Shortcut for kind 17: the builder becomes first and the list second, so callers pass them in
     * the reverse of the stored order.
     */
    constructor(list: List<*>, builder: Uri.Builder) : this(17, builder, list)

    // Lists arrive untyped; List<Nothing> fits whatever element type the helpers expect.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(element: Any?): Any? {
        // Any kind not listed, including negatives and values above 28, falls to the last branch,
        // which expects a UUID and a ConversationDao_Impl.
        return when (kind) {
            // Kinds 0 through 9 share one shape: the DAO instance and a list are captured, and the
            // connection arrives as the argument. The list cast is unchecked, so a wrong element
            // type only shows up inside the helper.
            0 -> OptionItemDao_Impl.b(first as OptionItemDao_Impl, second as List<Nothing>, element as SQLiteConnection)
            1 -> RichLinkDao_Impl.e(first as RichLinkDao_Impl, second as List<Nothing>, element as SQLiteConnection)
            2 -> WebViewDao_Impl.e(first as WebViewDao_Impl, second as List<Nothing>, element as SQLiteConnection)
            3 -> ConversationEntryParticipantCrossRefDao_Impl.d(
                first as ConversationEntryParticipantCrossRefDao_Impl,
                second as List<Nothing>,
                element as SQLiteConnection,
            )
            4 -> ConversationParticipantCrossRefDao_Impl.b(
                first as ConversationParticipantCrossRefDao_Impl,
                second as List<Nothing>,
                element as SQLiteConnection,
            )
            5 -> EntriesCrossRefDao_Impl.a(first as EntriesCrossRefDao_Impl, second as List<Nothing>, element as SQLiteConnection)
            6 -> FormOptionItemCrossRefDao_Impl.b(
                first as FormOptionItemCrossRefDao_Impl,
                second as List<Nothing>,
                element as SQLiteConnection,
            )
            7 -> FormOptionItemSelectionCrossRefDao_Impl.a(
                first as FormOptionItemSelectionCrossRefDao_Impl,
                second as List<Nothing>,
                element as SQLiteConnection,
            )
            8 -> InteractionOptionItemCrossRefDao_Impl.a(
                first as InteractionOptionItemCrossRefDao_Impl,
                second as List<Nothing>,
                element as SQLiteConnection,
            )
            9 -> OptionItemCrossRefDao_Impl.d(first as OptionItemCrossRefDao_Impl, second as List<Nothing>, element as SQLiteConnection)
            // Kinds 10 and 11 capture a String with either a nullable Int or a String array, and
            // hand them to the static helpers F and v together with the BrazeUser passed in.
            10 -> UserJavascriptInterfaceBase.F(first as String, second as Int?, element as BrazeUser)
            11 -> UserJavascriptInterfaceBase.v(first as String, second as Array<String>, element as BrazeUser)
            12 -> BrazeInAppMessageManager.k(first as BrazeInAppMessageManager, second as String, element as IInAppMessage)
            13 -> {
                val application = first as ContainerApplication
                val moduleFactory = second as com.braze.ui.inappmessage.f_2
                val koinApp = element as KoinApp
                // INFO serves both as the logger level installed on the Koin app and as the level
                // the informational property messages below compare against and pass to logger.c.
                val level = Level.INFO
                AndroidKoinSetup.installLogger(koinApp, level)
                AndroidKoinSetup.installContext(koinApp, application)
                // The module is built from the captured factory only after the logger and context
                // have been installed.
                val module = moduleFactory.invoke() as ModuleDefinition
                koinApp.modules(listOf(module))
                val properties = Properties()
                val container = koinApp.container
                // The Context is fetched back from the root scope after installContext, instead of
                // the captured application being used directly.
                val context: Context = container.scopeRegistry.rootScope.get(Context::class, null, null)
                // If the asset manager or its listing is null, hasFile becomes false, so a missing
                // file is reported at INFO rather than as an error.
                try {
                    val hasFile = context.assets?.list("")?.contains("container.properties") ?: false
                    if (hasFile) {
                        // The inner try keeps open, parse and registry failures under their own
                        // binding message, so the outer catch mainly sees failures from listing
                        // the assets.
                        try {
                            context.assets.open("container.properties").use { stream -> properties.load(stream) }
                            // The value returned by saveProperties is interpolated into the loaded
                            // message.
                            val saved = PropertyStore.saveProperties(container.propertyRegistry, properties)
                            if (container.logger.a <= level) {
                                container.logger.c(
                                    level,
                                    "[Android-Properties] loaded $saved properties from assets/container.properties",
                                )
                            }
                        } catch (e: Exception) {
                            container.logger.c(Level.ERROR, "[Android-Properties] error for binding properties : $e")
                        }
                    } else if (container.logger.a <= level) {
                        container.logger.c(level, "[Android-Properties] no assets/container.properties file to load")
                    }
                } catch (e: Exception) {
                    container.logger.c(
                        Level.ERROR,
                        "[Android-Properties] error while loading properties from assets/container.properties : $e",
                    )
                }
                Unit
            }
            14 -> {
                val source = first as String
                val bridgeHandler = second as BridgeHandler
                val context = element as Context
                // A new CoreWebView is created on each call, so every invocation returns a
                // distinct view bound to the given Context. The source is set before the config
                // that carries the bridge handler.
                val view = CoreWebView(context)
                view.setSource(source)
                view.setConfig(WebViewConfig(null, null, false, false, null, null, null, bridgeHandler, null, 3669535))
                view
            }
            15 -> {
                val presenter = first as WalletPresenter
                val context = second as Context
                val url = element as String
                if (Regex("https?:\\/\\/([a-zA-Z0-9-]+\\.)*venmo\\.com\\/.*").f(url)) {
                    presenter.externalUrlPresenter.openUrl(url)
                } else {
                    val uriProvider = UriProvider(3)
                    val intentProvider = IntentProvider(1)
                    // isAllowed starts false, so a url that URI rejects, or whose host lookup
                    // throws, opens nothing.
                    var isAllowed = false
                    runCatching { WalletUtils.hostOf(URI(url)) }
                        .onSuccess { host -> isAllowed = WalletUtils.allowedHostPattern.value.f(host) }
                    // Only when f on allowedHostPattern.value returned true for the host is an
                    // ACTION_VIEW intent built for the url and started from the captured Context;
                    // otherwise the call just returns Unit.
                    if (isAllowed) {
                        ActivityLauncher.startActivity(
                            context,
                            intentProvider.invoke(Intent.ACTION_VIEW, uriProvider.invoke(url)) as Intent,
                            null,
                        )
                    }
                }
                Unit
            }
            16 -> {
                // The argument is stored into the shared ref before the modal is dismissed, so
                // code reading the ref after dismissal sees it. A null from modal.get() skips the
                // dismissal.
                val ref = first as Ref.ObjectRef<Any?>
                val presenter = second as WalletVelbeVo
                ref.element = element
                presenter.modal.get()?.dismiss()
                Unit
            }
            17 -> {
                val builder = first as Uri.Builder
                val raw = element as String
                // Any exception from parsing the string or filling the builder yields null. The
                // captured builder is mutated in place, so repeated calls on one dispatcher keep
                // working on the same builder object.
                runCatching {
                    WalletUtils.populateUriBuilder(builder, URI(raw))
                    builder.build()
                }.getOrNull() as Uri?
            }
            18 -> {
                val px = first as BasePx
                val callback = second as CallbackDispatcher
                val initialised = element as Boolean
                // The vid update runs before the nested dispatcher receives the result, and for a
                // false result the failure event is logged only after that callback returns.
                px.cookiesPlugin.updateVid(px.getPxAppId())
                callback.invoke(initialised)
                if (!initialised) {
                    px.logEvent(
                        "failed-to-initialise-evreren-sdk",
                        buildMap { put("appId", "YOUR_PX_APP_ID") },
                    )
                }
                Unit
            }
            19 -> {
                val px = first as BasePx
                val deferred: CompletableDeferred<Any?> = second as CompletableDeferred<Any?>
                val result = element as EvreRenChallengeResult
                // SOLVED completes the deferred with the headers for the app id, or with an empty
                // map when they are null. CANCELLED completes it with ChallengeCancelled and logs
                // through logEventUseCase rather than logEvent. A deferred that was already
                // completed ignores later complete calls.
                when (result) {
                    EvreRenChallengeResult.SOLVED -> {
                        val headers = EvreRen.headersForURLRequest(px.appId)
                        px.logEvent("handle-failed-request-response-solved", emptyMap())
                        deferred.complete(ChallengeSolved(headers ?: emptyMap()))
                    }
                    EvreRenChallengeResult.CANCELLED -> {
                        px.logEventUseCase.log("handle-failed-request-response-cancelled", null)
                        deferred.complete(ChallengeCancelled())
                    }
                }
                Unit
            }
            20 -> {
                val initializer = first as PxCache
                val continuation = second as CompletableDeferred<Any?>
                // True completes the deferred with basePx and false with noOpPx, so the awaiting
                // side receives an object either way.
                if (element as Boolean) {
                    initializer.logEvent(
                        "initialise-success",
                        mapOf("msg" to "init Px succeeded, using BasePx", "appId" to "YOUR_PX_APP_ID"),
                    )
                    (continuation as CompletableDeferred<Any?>).complete(initializer.basePx)
                } else {
                    initializer.logEvent(
                        "failed-to-initialise",
                        mapOf("msg" to "init Px failed, using NoOpPx", "appId" to "YOUR_PX_APP_ID"),
                    )
                    (continuation as CompletableDeferred<Any?>).complete(initializer.noOpPx)
                }
                Unit
            }
            21 -> {
                val bridge = first as BridgeInterface
                val promiseId = second as String
                // Only a CancellationException produces a reply; a null error or any other
                // throwable leaves the web promise untouched here.
                val error = element as Throwable?
                if (error is CancellationException) {
                    // The message is escaped because it is spliced between double quotes in script
                    // text. For example, promise id p1 and message stopped give
                    // coreWebView.private.resolvePromise("p1", false, "stopped").
                    val message = BridgeInterface.escape(error.message ?: "")
                    bridge.webView.executeJavascript(
                        "coreWebView.private.resolvePromise(\"" + promiseId + "\", false, \"" + message + "\")",
                    )
                }
                Unit
            }
            22 -> {
                val owner = first as LifecycleOwner
                val onEvent = second as Function0<Unit>
                // The observer wraps onEvent and is passed to owner.lifecycle.a before I_2 is
                // built from the owner and that same observer; that I_2 is the value returned.
                val observer = a_2(onEvent, 2)
                owner.lifecycle.a(observer)
                I_2(9, owner, observer)
            }
            // Argument order varies among the remaining kinds: kind 27 captures the connection and
            // receives an ArrayMap, and kind 28 captures a String ahead of the DAO.
            23 -> PreChatFieldMapperKt.b(first as String, second as UUID, element as ChoiceListValue)
            24 -> AuthorizationTokenDao_Impl.c(first as AuthorizationTokenDao_Impl, second as List<Nothing>, element as SQLiteConnection)
            25 -> AuthorizationTokenDao_Impl.b(
                first as AuthorizationTokenDao_Impl,
                second as AuthorizationLastEventIdUpdate,
                element as SQLiteConnection,
            )
            26 -> ChoiceListValueDao_Impl.d(first as ChoiceListValueDao_Impl, second as List<Nothing>, element as SQLiteConnection)
            27 -> ClientMenuDao_Impl.e(first as ClientMenuDao_Impl, second as SQLiteConnection, element as ArrayMap<*, *>)
            28 -> ClientMenuDao_Impl.d(first as String, second as ClientMenuDao_Impl, element as SQLiteConnection)
            else -> ConversationDao_Impl.A(first as UUID, second as ConversationDao_Impl, element as SQLiteConnection)
        }
    }
}
