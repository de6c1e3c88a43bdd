/*
 * Packs many small callbacks into one Function2 class: each instance keeps a kind and two captured
 * values, and invoke casts those values and its two arguments to the types that kind expects, then
 * runs that body. Most kinds are Compose bodies that take a Composer as p1 and changed flags as
 * p2, and either forward straight to another composable or first check whether the group may be
 * skipped. The other kinds are an option item mapping, two measure steps, a visitor over values of
 * several runtime types, a coroutine context fold and a payment launcher that opens a page in a
 * Custom Tab or in the default browser. Kind 27 builds a kind 28 instance while measuring, so
 * those two work as a pair. An instance whose captured values don't match its kind fails with a
 * ClassCastException on its first cast.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.wrapper

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.lazy.layout.A_2
import androidx.compose.foundation.lazy.layout.B_2
import androidx.compose.foundation.lazy.layout.F_2
import androidx.compose.foundation.lazy.layout.G_2
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.foundation.lazy.layout.m
import androidx.compose.foundation.lazy.layout.n_2
import androidx.compose.foundation.lazy.layout.z_2
import androidx.compose.foundation.text.K0_2
import androidx.compose.material.B0_2
import androidx.compose.material.M_2
import androidx.compose.material.g0_2
import androidx.compose.material.h0_2
import androidx.compose.material.i0_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.G0_2
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.t0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.r0_2
import com.cylanix.core.libs.accountverification.CallbackDispatcher
import com.cylanix.core.libs.wallet.logging.WalletLogEvent
import com.cylanix.core.libs.wallet.presenter.AccountPlugin
import com.cylanix.core.libs.wallet.utils.CallbackUrlBuilder
import browser.customtabs.CustomTabsConnection
import com.cylanix.core.libs.wallet.utils.LogEntry
import com.cylanix.core.libs.wallet.utils.LoggerUtils
import com.cylanix.core.libs.wallet.utils.PaymentProvider
import com.cylanix.libs.prirovo.state.LoadedBalances
import com.cylanix.libs.prirovo.state.LoadedSession
import com.cylanix.libs.prirovo.ui.composables.PriroVoComposablesKt
import com.cylanix.libs.prirovo.ui.composables.utils.ComposeUtils
import com.cylanix.libs.prirovo.ui.viewmodel.PriroVoRootViewModel
import com.cylanix.libs.prirovo.wallet.WalletComponentViewModel
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkActivity
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkState
import com.cylanix.libs.location.errorlauncher.ui.ErrorLauncherComposablesKt
import com.cylanix.libs.loggerum.LoggerUm
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeepLinksState
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeeplinksActivity
import com.salesforce.android.smi.database.mapper.entryPayload.component.OptionItemMapperKt
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import androidx.activity.BackPressedConfig
import errorstate.AccountUserErrorState
import app.geolocation.result.GeolocationRejection2
import externalpayment.ExternalPaymentController
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import layoutscope.ConstraintsScope
import layoutunit.PackedConstraints
import node.LeafNode
import node.NodeScope
import preview.PreviewInvoker
import progress.ProgressScreen
import style.ContentStyle
import tabintent.TabIntentBuilder
import tabs.TabsServiceConnection
import title.TitleText
import usecase.LinkActionUseCase
import app.payment2.UtilsKt
import walletsdk.WalletDependencies
import wrapperconfig.WrapperConfig
import kotlinx.coroutines.CompletableDeferred

// Holds two captured values and runs one of several small bodies, chosen by [kind].
class DispatchingFunction2(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Puts content into second and keeps first as first, so kinds that read a composable lambda
     * from second, such as 0, 4, 5 and 8, can be built in this argument order; nothing else
     * changes.
     */
    constructor(content: androidx.compose.runtime.internal.a_2, first: Any?, kind: Int) : this(kind, first, content)

    // The third argument is ignored.
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    /**
     * Every cast in every branch is unchecked, so an instance must be built with the kind that
     * matches its captured values; a mismatch shows up only when invoke runs, not at construction.
     */
    @Suppress("SpellCheckingInspection")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch returns on its own; kinds 1, 3 and 27 return the result of the call they
        // forward to, and all the others return Unit.
        when (kind) {
            // Calls AccountWrapper.Content with the config and the user content. The flags come
            // from updateChangedFlags on a fixed value, so the caller's flags in p2 never reach
            // the callee.
            0 -> {
                val config = first as WrapperConfig
                val userContent = second as androidx.compose.runtime.internal.a_2
                val composer = p1 as Composer
                AccountWrapper.Content(config, userContent, composer, updateChangedFlags(57))
                return Unit
            }
            // Not a Compose body: forwards the captured string and format type, with the option
            // item and a nullable Int, to the mapper and returns its result.
            1 -> return OptionItemMapperKt.a(first as String, second as MessageFormat.FormatType, p1 as OptionItem, p2 as Int?)
            // Body for one pinned lazy item: it finds the item's current index by key, emits the
            // item when found, and passes a remembered object built from the pinned item on with
            // the key.
            2 -> {
                val factory = first as A_2
                val pinnableItem = second as z_2
                val composer = p1 as Composer
                val flags = p2 as Int
                val composerImpl = composer as Composer

                // Runs the body when the low two bits of flags are not 2 (that is, 0, 1 or 3), or
                // when shouldExecute still asks for it; otherwise the whole group is skipped and
                // its earlier output is kept.
                if (composerImpl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val itemProvider = factory.b.invoke() as B_2
                    // The index saved in pinnableItem.c is trusted only while it is inside the
                    // item count and the key at that position still matches.
                    var index = pinnableItem.c
                    val key = pinnableItem.a
                    // Example: a saved index of 5 with 4 items fails the first test, so the key is
                    // looked up again; if b returns 2, c becomes 2 for the next pass.
                    if (index >= itemProvider.itemCount || itemProvider.getKey(index) != key) {
                        // A lookup result of -1 leaves c unchanged, so a later pass starts again
                        // from the old index.
                        index = itemProvider.b(key)
                        if (index != -1) {
                            pinnableItem.c = index
                        }
                    }
                    // The found and not-found cases use different group keys, so they stay
                    // separate groups; the endReplaceGroup call below closes whichever one was
                    // started.
                    if (index != -1) {
                        composerImpl.startReplaceGroup(-1664741271)
                        m.f(itemProvider, factory.a, index, pinnableItem.a, composerImpl, 0)
                    } else {
                        composerImpl.startReplaceGroup(-1668376610)
                    }
                    composerImpl.endReplaceGroup()

                    // A new n_2 for pinnableItem is built and stored only when h reports a change
                    // or L returns Composer.Empty. Otherwise the stored instance is reused.
                    val changed = composerImpl.changedInstance(pinnableItem)
                    // Remembered values are matched by their position in the group, so this read
                    // and the update below must keep their order relative to the group calls
                    // above.
                    var cached = composerImpl.rememberedValue()
                    if (changed || cached === Composer.Empty) {
                        cached = n_2(pinnableItem, 1)
                        composerImpl.updateRememberedValue(cached)
                    }
                    // Runs whether or not the item was found, so the key and the remembered object
                    // reach i_2.d even when nothing was emitted.
                    i_2.d(key, cached as Function1<Any?, Any?>, composerImpl)
                } else {
                    // Skipping leaves both the remembered object and the saved index in
                    // pinnableItem.c untouched.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Measure step: wraps the factory and the measure scope in a G_2, hands it with the
            // raw packed constraints value to the item provider, and returns the provider's
            // result.
            3 -> {
                val factory = first as A_2
                val itemProvider = second as F_2
                val scope = p1 as r0_2
                val constraints = p2 as PackedConstraints
                return itemProvider.a(G_2(factory, scope), constraints.value)
            }
            // Runs the captured content with the SaveableStateHolder as its argument and changed
            // flags 0, under the same skip check as kind 2.
            4 -> {
                val content = second as androidx.compose.runtime.internal.a_2
                val param = first as SaveableStateHolder
                val composer = p1 as Composer
                val flags = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    content.invoke(param, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Same shape as kind 4, but the g0_2 value is passed with changed flags 6 instead of
            // 0.
            5 -> {
                val content = second as androidx.compose.runtime.internal.a_2
                val param = first as g0_2
                val composer = p1 as Composer
                val flags = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    content.invoke(param, composerImpl, 6)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Here the content lambda is first and the i0_2 value is second; only its field a goes
            // to the content, with flags 0.
            6 -> {
                val content = first as Function3<Any?, Any?, Any?, Any?>
                val param = second as i0_2
                val composer = p1 as Composer
                val flags = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    content.invoke(param.a, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Passes the back-pressed config through h0_2.a.a and hands the result, with the inner
            // content, to i_2.a under the skip check.
            7 -> {
                val config = first as BackPressedConfig
                val content = second as Function2<Any?, Any?, Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    i_2.a(h0_2.a.a(config), content, composerImpl, 8)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards with no skip check of its own, so any skipping is left to B0_2.a.
            8 -> {
                val zendeskEntry = first as ContentStyle
                val premierEntry = second as androidx.compose.runtime.internal.a_2
                val composer = p1 as Composer
                val flags = p2 as Int
                B0_2.a(zendeskEntry, premierEntry, composer, updateChangedFlags(49))
                return Unit
            }
            // Visitor over one value at a given position: p1 is the index and p2 the value, and
            // what happens depends on the value's runtime type.
            9 -> {
                val useCase = first as LinkActionUseCase
                val owner = second as O0_2
                val index = p1 as Int
                // A j_2 value goes to b on the use case's entries collection and nothing more
                // happens; a G0_2 value passes through with no action.
                if (p2 is j_2) {
                    (useCase.entries as androidx.compose.runtime.collection.e_2<j_2>).b(p2)
                } else if (p2 !is G0_2) {
                    // C0_2 and t0_2 values both go to i_2.J with the owner and index first; a C0_2
                    // value then goes to useCase.dispatch, while a t0_2 value has e called on it.
                    // Values of any other type are ignored.
                    if (p2 is C0_2) {
                        i_2.J(owner, index, p2)
                        useCase.dispatch(p2)
                    } else if (p2 is t0_2) {
                        i_2.J(owner, index, p2)
                        p2.e()
                    }
                }
                return Unit
            }
            // Shows the text with the given modifier through a composable lambda that is created
            // and invoked on every call, with flags from updateChangedFlags.
            10 -> {
                val text = first as String
                val style = second as Modifier
                val composer = p1 as Composer
                val flags = p2 as Int
                (@androidx.compose.runtime.Composable { coil3.network.AmountText(text, style) } as (Composer, Int) -> Unit)(composer, updateChangedFlags(1))
                return Unit
            }
            // Forwards the captured content and the user id string with recalculated changed
            // flags, and has no skip check of its own.
            11 -> {
                val content = first as androidx.compose.runtime.Z_2
                val userId = second as String
                val composer = p1 as Composer
                val flags = p2 as Int
                io.sentry.config.a_2.g(content, userId, composer, updateChangedFlags(55))
                return Unit
            }

            // Opens a payment page: p1 is the Context used to start activities and bind services,
            // and p2 is the page address. This branch never completes the deferred; it only stores
            // it on the controller.
            12 -> {
                val executor = first as AccountPlugin
                val completion = second as CompletableDeferred<Any?>
                val message = p1 as Context
                val data = p2 as String
                val helper = executor.customTabsHelper
                val uriProvider = executor.uriProvider
                val logger = WalletDependencies.logger(message)
                val loggerUmProvider = WalletDependencies.loggerUmProvider
                // The controller is shared and built lazily. The null check is repeated inside the
                // lock on the companion so that two threads cannot both create one. Only the first
                // call builds it; every later call reuses it with the helper, provider and loggers
                // it was built with.
                val controller = ExternalPaymentController.instance
                    ?: synchronized(ExternalPaymentController.Companion) {
                        ExternalPaymentController.instance
                            ?: ExternalPaymentController(helper, uriProvider, logger, loggerUmProvider).also {
                                ExternalPaymentController.instance = it
                            }
                    }
                // The provider is fixed, so every launch from this kind logs its events and builds
                // its callback path for that same provider.
                val provider = PaymentProvider.INTERCHECKS
                // The callback path is the base URL joined with the provider's callback segment.
                // It only goes into the navigation callback below and is never opened here.
                val callbackPath = CallbackUrlBuilder.build(2, executor.baseUrl(), provider.callbackSegment()).toString()
                controller.walletLogger.log(provider, WalletLogEvent.LAUNCHED)
                // The open event is logged only when the provider returns a logger; a null result
                // skips it without error.
                val loggerUm = controller.loggerUmProvider.invoke() as LoggerUm?
                if (loggerUm != null) {
                    LoggerUtils.logEvent(loggerUm, ExternalPaymentController.openEvent.value as LogEntry, null)
                }
                // The caller's deferred is stored on the controller before any browser is started.
                controller.promise.set(completion)
                val tabsHelper = controller.customTabsHelper
                // Both callbacks are used only on the Custom Tabs path; the plain-browser fallback
                // does not use them.
                val onNavigationFinished =
                    com.salesforce.android.smi.database.room.dao.content.component.form.b_2(14, callbackPath, controller)
                val onTabClosed = CallbackDispatcher(controller, 22)
                val packageManager = message.packageManager
                val intentFactory = tabsHelper.intentFactory
                val uriParser = tabsHelper.uriParser
                // Lists the activities that can view a sample http address, that is, the installed
                // browsers, in the order the package manager returns them.
                val browsers = packageManager.queryIntentActivities(
                    intentFactory.invoke("android.intent.action.VIEW", uriParser.invoke("http://www.example.com")) as Intent,
                    0
                )
                // First browser that also offers a Custom Tabs service.
                val customTabsBrowser = browsers.firstOrNull { info ->
                    val serviceIntent =
                        intentFactory.invoke("android.support.customtabs.action.CustomTabsService", null) as Intent
                    // Restricting the service intent to each browser's package keeps only browsers
                    // that can serve a Custom Tab, and the first match wins.
                    serviceIntent.setPackage(info.activityInfo.packageName)
                    packageManager.resolveService(serviceIntent, 0) != null
                }
                val packageName = customTabsBrowser?.activityInfo?.packageName
                // Fallback: opens the page address with a plain VIEW intent in whichever browser
                // handles it, using the same launch flags as the tab path, and binds no service.
                if (packageName == null) {
                    Log.w("CustomTabsHelper", "No browser supports Custom Tabs. Using default browser.")
                    val viewIntent = intentFactory.invoke("android.intent.action.VIEW", uriParser.invoke(data)) as Intent
                    viewIntent.addFlags(335544320)
                    message.startActivity(viewIntent)
                } else {
                    // Custom Tabs path: the tab intent is tied to the chosen browser package, so
                    // the tab opens in that browser.
                    val customTabsIntent = TabIntentBuilder(0.toByte(), 7).build()
                    val tabIntent = customTabsIntent.b as Intent
                    tabIntent.addFlags(335544320)
                    tabIntent.setPackage(packageName)
                    val connection: TabsServiceConnection =
                        CustomTabsConnection(tabsHelper, data, onNavigationFinished, onTabClosed)
                    // The connection gets the application context rather than the given context
                    // before it is bound.
                    connection.applicationContext = message.applicationContext
                    val serviceIntent = Intent("android.support.customtabs.action.CustomTabsService")
                    // packageName is non-null here but may still be empty, and an empty name
                    // leaves the service intent without a package.
                    if (!TextUtils.isEmpty(packageName)) {
                        serviceIntent.setPackage(packageName)
                    }
                    // The service is bound before the page is launched, with the connection
                    // holding the page address and both callbacks.
                    message.bindService(serviceIntent, connection, 33)
                    // The page address is parsed again and passed, with the context, to p on the
                    // built tab intent after the bind call.
                    customTabsIntent.p(message, uriParser.invoke(data) as Uri)
                }
                return Unit
            }
            // Kinds 13 to 17 and 19 to 21 forward their two captured values straight to one
            // composable with recalculated changed flags and no skip check of their own; p2 is not
            // passed on.
            13 -> {
                val session = first as LoadedSession
                val modifier = second as Modifier
                val composer = p1 as Composer
                val flags = p2
                PriroVoComposablesKt.SessionSection(session as LoadedSession, modifier as Modifier, composer as Composer, updateChangedFlags(1))
                return Unit
            }
            // The toggle callback is passed on as it is; only the balances value is cast to a
            // concrete type.
            14 -> {
                val balances = first as LoadedBalances
                val onToggleVisibility = second as Function1<*, *>
                val composer = p1 as Composer
                PriroVoComposablesKt.BalancesSection(
                    balances as LoadedBalances,
                    onToggleVisibility,
                    composer as Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }
            // Passes the wallet view model and the modifier on; a captured value of any other type
            // fails at the cast before WalletSection is reached.
            15 -> {
                val viewModel = first as WalletComponentViewModel
                val modifier = second as Modifier
                val composer = p1 as Composer
                val flags = p2
                PriroVoComposablesKt.WalletSection(viewModel as WalletComponentViewModel, modifier as Modifier, composer as Composer, updateChangedFlags(1))
                return Unit
            }
            // Passes the root view model and the no-argument callback on to RootContent.
            16 -> {
                val viewModel = first as PriroVoRootViewModel
                val onAction = second as Function0<*>
                val composer = p1 as Composer
                val flags = p2
                ComposeUtils.RootContent(viewModel as PriroVoRootViewModel, onAction, composer as Composer, updateChangedFlags(1))
                return Unit
            }
            // The loading flag is unboxed from first, so a null or non-Boolean value fails here.
            17 -> {
                val isLoading = first as Boolean
                val onClick = second as Function0<*>
                val composer = p1 as Composer
                val flags = p2
                com.cylanix.libs.prirovo.ui.composables.utils.ComposeUtils.LoadingContent((isLoading as Boolean), onClick, composer, updateChangedFlags(1))
                return Unit
            }
            // Deep link screen: each time the body runs it turns on edge-to-edge with dark styles
            // for both system bars, then shows the message of the current state.
            18 -> {
                val activity = first as AppsflyerDeepLinkActivity
                val rootState: State<Any?> = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    activity.enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.dark(0))
                    // Reading the value inside composition subscribes this group to the state, so
                    // a new value recomposes it; a state holding any other type fails at the cast.
                    val state = rootState.value as AppsflyerDeepLinkState
                    UtilsKt.MessageScreen(
                        androidx.compose.foundation.layout.b_2.d(Modifier.Companion, 1.0f),
                        state.message,
                        null,
                        48,
                        composerImpl,
                        4
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards the no-argument callback and the modifier to c_2.c with recalculated flags.
            19 -> {
                val isLoading = first as Function0<*>
                val modifier = second as Modifier
                val composer = p1 as Composer
                val flags = p2
                org.slf4j.helpers.c_2.c(isLoading as Function0<*>, modifier as Modifier, composer as Composer, updateChangedFlags(1))
                return Unit
            }
            // Forwards the error state and the one-argument callback to ErrorContent.
            20 -> {
                val error = first as AccountUserErrorState
                val onAction = second as Function1<Any?, Any?>
                val composer = p1 as Composer
                val flags = p2
                ErrorLauncherComposablesKt.ErrorContent(error as AccountUserErrorState, onAction as Function1<Any?, Any?>, composer as Composer, updateChangedFlags(1))
                return Unit
            }
            // Same as kind 20, for a geolocation rejection shown by RejectionContent.
            21 -> {
                val rejection = first as GeolocationRejection2
                val onAction = second as Function1<Any?, Any?>
                val composer = p1 as Composer
                val flags = p2
                ErrorLauncherComposablesKt.RejectionContent(rejection as GeolocationRejection2, onAction as Function1<Any?, Any?>, composer as Composer, updateChangedFlags(1))
                return Unit
            }
            // Same body as kind 18; the two differ only in the activity and state types cast here.
            22 -> {
                val activity = first as CoreDeeplinksActivity
                val rootState: State<Any?> = second as MutableState<Any?>
                val composer = p1 as Composer
                val flags = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    activity.enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.dark(0))
                    val state = rootState.value as CoreDeepLinksState
                    UtilsKt.MessageScreen(
                        androidx.compose.foundation.layout.b_2.d(Modifier.Companion, 1.0f), state.message,
                        null,
                        48,
                        composerImpl,
                        4
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Fold step over coroutine context elements: p1 is the Unit accumulator and p2 the
            // current element, which is written into the shared array at the shared counter.
            23 -> {
                val contexts = first as Array<CoroutineContext?>
                val index = second as Ref.IntRef
                val unit = p1 as Unit
                val element = p2 as CoroutineContext.Element
                // The counter is read, then advanced, so elements fill the array in visit order;
                // for example, starting at 0, the third element lands in slot 2 and leaves the
                // counter at 3. More elements than slots throw ArrayIndexOutOfBoundsException.
                contexts[index.element++] = element
                return Unit
            }
            // Passes both captured strings to PreviewInvoker.callComposable under the skip check.
            24 -> {
                val title = first as String
                val content = second as String
                val composer = p1 as Composer
                val flags = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    PreviewInvoker.callComposable(title, content, composerImpl)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Remembers a K0_2 built from the content and the keys and passes it as the first
            // argument to M_2.a, leaving the other arguments null or zero.
            25 -> {
                val keys = first as Array<Any?>
                val content = second as androidx.compose.runtime.Z_2
                val composer = p1 as Composer
                val flags = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // changedInstance compares the keys array by identity, so a new array with the
                    // same contents still rebuilds the object.
                    val changed = composerImpl.changedInstance(keys)
                    var cached = composerImpl.rememberedValue()
                    // Same reuse rule as kind 2: K0_2 is rebuilt only when h reports a change in
                    // keys or L returns Composer.Empty.
                    if (changed || cached === Composer.Empty) {
                        cached = K0_2(28, content, keys)
                        composerImpl.updateRememberedValue(cached)
                    }
                    M_2.a(
                        cached as Function0<Unit>,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        composerImpl,
                        6
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Renders the leaf node's content in the given scope with recalculated flags.
            26 -> {
                val leaf = first as LeafNode
                val scope = second as NodeScope
                val composer = p1 as Composer
                val flags = p2
                leaf.Content(scope as NodeScope, composer as Composer, updateChangedFlags(1))
                return Unit
            }
            // Measure step that lets composed content see the incoming constraints: the measure
            // scope and packed constraints become a ConstraintsScope, and a kind 28 instance over
            // that scope is wrapped as a composable lambda and passed to measureScope.f with Unit
            // as its first argument.
            27 -> {
                val element = first as MeasurePolicy
                val lambda = second as Function3<Any?, Any?, Any?, Any?>
                val measureScope = p1 as r0_2
                val constraints = p2 as PackedConstraints
                val wrapperScope = ConstraintsScope(measureScope, constraints.value)
                // The lambda wrapper is created anew on every measure pass with a fixed key and
                // true; the result of f and the same constraints go to the policy's b, whose
                // result is returned.
                return element.b(
                    measureScope,
                    measureScope.f(Unit, androidx.compose.runtime.internal.a_2(DispatchingFunction2(28, lambda, wrapperScope), -431986394, true)),
                    constraints.value
                )
            }
            // Composable half of kind 27: invokes the captured lambda with the ConstraintsScope
            // and flags 0 under the skip check.
            28 -> {
                val lambda = first as Function3<Any?, Any?, Any?, Any?>
                val wrapperScope = second as ConstraintsScope
                val composer = p1 as Composer
                val flags = p2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(flags and 3 != 2, flags and 1)) {
                    lambda.invoke(wrapperScope, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind not listed above, including negative values and values above 28, lands
                // here and shows the progress screen with the callback and the title.
                val showProgress = first as Function0<*>
                val title = second as TitleText
                val composer = p1 as Composer
                ProgressScreen.Show(showProgress as Function0<*>, title as TitleText, composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
