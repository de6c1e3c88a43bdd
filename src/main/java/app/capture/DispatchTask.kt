/*
 * Packs one deferred action into a Runnable. The constructor stores an integer selector and three
 * untyped slots, and run() casts target, value and extra to the types that selector expects before
 * performing that single action. Callers must pair each kind with objects of the matching types. A
 * mismatch only fails, with ClassCastException, when run() executes, not at construction. Any kind
 * outside 0 to 28 falls to the surface-request branch at the end.
 */
package app.capture

import frames.FrameInfo
import frames.AndroidScopeAccess
import app.dispatch5.ResultDispatcher
import app.dispatch5.SurfaceSetup
import shared.DropdownAdapter
import registry.ListenerRegistry
import registry.PushBodyFactory
import registry.ListenerCallback
import texture.TextureSetup
import logging.CameraLog
import util.CameraUtils
import events.EventBus
import emoji.LinkActionUseCase
import emoji.ContextHolder
import emoji.LoadCallback
import surfaces.SurfaceUpdateListener
import video.StateObservers
import video.StateNotifier
import preview.SurfaceViewHost
import com.cylanix.libs.responsiblegaming.network.NetworkSession
import androidx.work.impl.utils.futures.b_2
import androidx.work.r_2
import androidx.camera.core.CameraInfo
import androidx.camera.core.impl.F_2
import androidx.camera.core.impl.I0_2
import androidx.camera.core.impl.a_2
import androidx.camera.core.impl.s0_2
import androidx.lifecycle.Observer
import androidx.compose.foundation.text.contextmenu.internal.p_2
import androidx.fragment.app.r0_2
import androidx.fragment.app.H0_2
import androidx.fragment.app.x0_2
import androidx.fragment.app.e_2
import androidx.fragment.app.m
import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFd1wSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1rSDK
import com.braze.events.FeedUpdatedEvent
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.google.common.util.concurrent.ListenableFuture
import com.evreren.mobile_sdk.EvreRenDelegate
import com.torrinix.sdk.proveauth.N_2
import com.torrinix.sdk.proveauth.e0_2
import io.radar.sdk.Radar
import io.radar.sdk.RadarApiHelper
import io.radar.sdk.model.RadarEvent
import io.radar.sdk.model.RadarRouteMatrix
import io.radar.sdk.model.RadarVerifiedLocationToken
import io.sentry.F1_2
import io.sentry.J0_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.replay.s_2
import io.sentry.android.replay.q_2
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.ActionMode
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.Window
import android.widget.ListView
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on the objects it was created with.
 */
class DispatchTask : Runnable {

    /**
     * Picks the branch of run(). It is fixed at construction, so one instance performs the same
     * action every time it runs.
     */
    val kind: Int
    /**
     * What target, value and extra hold depends entirely on kind. For example, kind 24 reads the
     * status from target and the callback from value, the reverse of kinds 21 and 22.
     */
    val target: Any?
    val value: Any?
    val extra: Any?

    constructor(target: Any?, kind: Int, value: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.value = value
        this.extra = extra
    }

    /**
     * Fixes kind to 5 and swaps the argument order: the entry becomes value and the future becomes
     * extra, which is how branch 5 casts them back.
     */
    constructor(registry: ListenerRegistry, future: b_2, entry: PushBodyFactory) :
        this(registry, 5, entry, future)

    override fun run() {
        when (kind) {
            0 -> {
                val root = target as PXStorageKey
                val sync = value as PriroVoNavigator?
                val key = extra as ListenableFuture<*>
                sync.toString()
                // Drops the finished future from the root's pending collection.
                root.pending.remove(key)
            }
            1 -> {
                val delegate = target as EvreRenDelegate?
                val reason = value as String?
                val appId = extra as String
                // A null delegate makes this a no-op. A null reason is forwarded as is.
                delegate?.evrerenRequestBlockedHandler(reason, appId)
            }
            2 -> {
                val delegate = target as EvreRenDelegate?
                @Suppress("UNCHECKED_CAST")
                val headers = value as LinkedHashMap<String, String>
                val appId = extra as String
                delegate?.evrerenHeadersWereUpdated(headers, appId)
            }
            3 -> {
                val buffer = target as SurfaceSetup
                val live = value as Runnable
                val stream = extra as Runnable
                // The choice between the two runnables is made when run() executes, not when the
                // task is built. A change to isActive between scheduling and running therefore
                // selects the other runnable.
                if (buffer.isActive) live.run() else stream.run()
            }
            4 -> {
                (target as EventBus).dispatch(
                    value as DropdownAdapter, extra as Map.Entry<*, *>
                )
            }
            5 -> {
                val registry = target as ListenerRegistry
                val task = extra as Future<*>
                val future = value as PushBodyFactory
                // a failed or interrupted future still counts as success
                val result = try {
                    // Blocks the running thread until the future finishes. A non-Boolean result
                    // throws ClassCastException, which none of the catch clauses handle.
                    task.get() as Boolean
                } catch (e: InterruptedException) {
                    true
                } catch (e: ExecutionException) {
                    true
                }
                // Lookup, removal and listener notification happen under registry.lock, so they
                // form one step for any other code that takes the same lock.
                synchronized(registry.lock) {
                    val key = CameraUtils.toKey(future.source)
                    // Identity comparison: the entry is removed only if the registry still maps
                    // this id to this exact object. A different entry registered under the same id
                    // meanwhile is kept.
                    if (registry.find(key.id) === future) {
                        registry.remove(key.id)
                    }
                    r_2.c()
                    @Suppress("UNCHECKED_CAST")
                    for (client in registry.listeners as ArrayList<ListenerCallback>) {
                        // Every listener receives the key and result, whether or not the entry was
                        // removed above.
                        client.onComplete(key, result)
                    }
                }
            }
            6 -> {
                val buffer = target as TextureSetup
                val live = value as Runnable
                val stream = extra as Runnable
                if (buffer.isActive) live.run() else stream.run()
            }
            7 -> {
                InAppMessageImmersiveBaseView.b(
                    target as View,
                    value as InAppMessageImmersiveBaseView,
                    extra as ViewParent
                )
            }
            8 -> {
                val cause = target as Throwable?
                val decorViewFrameRate = value as a_2
                val lifecycleOwner = extra as List<*>?
                if (cause != null) {
                    decorViewFrameRate.b.onError(cause)
                } else {
                    decorViewFrameRate.b.a(lifecycleOwner)
                }
            }
            9 -> {
                val lifecycleOwner = target as ArrayList<*>
                val lifecycleState = value as Observer<Any?>
                val cameraId = extra as String
                try {
                    // Takes the first element whose id equals cameraId. With no match the result
                    // is null, and the safe call below registers nothing.
                    val cameraState = lifecycleOwner.firstOrNull { camera ->
                        (camera as F_2).b() == cameraId
                    } as CameraInfo?
                    cameraState?.cameraState?.j(lifecycleState)
                } catch (e: IllegalArgumentException) {
                    // ignored
                }
            }
            10 -> {
                val host = target as androidx.compose.foundation.text.contextmenu.internal.h_2
                val impl = value as androidx.compose.foundation.text.contextmenu.internal.f_2
                val action = extra as androidx.compose.foundation.text.contextmenu.internal.g_2
                // Requests a floating action mode from the host's view and stores the result, even
                // when it is null, in host.h.
                val mode = host.a.startActionMode(p_2(impl), ActionMode.TYPE_FLOATING)
                host.h = mode
                // When no mode could be started, the action is closed instead of being left open.
                if (mode == null) {
                    action.close()
                }
            }
            11 -> {
                val container = target as ViewGroup
                val view = value as View
                val entry = extra as e_2
                // The container finishes the view's transition before the entry is passed on, so
                // the callback sees the transition already ended.
                container.endViewTransition(view)
                entry.c.a.c(entry)
            }
            12 -> {
                val holder = target as H0_2
                val next = value as H0_2
                val macroScope = extra as m
                val inFragment = holder.c
                val outFragment = next.c
                val callback = macroScope.o
                val callbackTxn = macroScope.n
                r0_2.a
                if (callback) {
                    outFragment.enterTransitionCallback
                } else {
                    inFragment.enterTransitionCallback
                }
            }
            13 -> {
                x0_2.j(extra as Rect, value as View)
            }
            14 -> {
                val loader = target as LinkActionUseCase
                val provider = value as AndroidScopeAccess
                val executor = extra as ThreadPoolExecutor
                try {
                    // A missing font config becomes an exception, so it takes the same failure
                    // path as any other error in this block.
                    val config = CameraUtils.findFontConfig(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val repoLoader = config.loader as ContextHolder
                    // The executor is assigned under the loader's lock before load() is called.
                    synchronized(repoLoader.lock) {
                        repoLoader.executor = executor
                    }
                    config.loader.load(LoadCallback(provider, executor))
                } catch (t: Throwable) {
                    provider.onFailed(t)
                    executor.shutdown()
                }
            }
            15 -> {
                AFa1tSDK.g(
                    target as AFa1tSDK, value as Context, extra as Intent
                )
            }
            16 -> {
                AFd1wSDK.a(
                    target as AFd1wSDK, value as Throwable, extra as String
                )
            }
            17 -> {
                AFj1rSDK.e(
                    target as AFj1rSDK, value as AFi1aSDK, extra as Runnable
                )
            }
            18 -> {
                val fragment = target as BrazeFeedFragment
                val feed = value as FeedUpdatedEvent
                val listView = extra as ListView
                // Note the argument order: the list view first, then the event, then the fragment.
                BrazeFeedFragment.E(listView, feed, fragment)
            }
            19 -> {
                e0_2.d(
                    target as e0_2, value as String, extra as N_2
                )
            }
            20 -> {
                val lock = target as AtomicBoolean
                val contentArea = value as I0_2
                val holder = extra as SurfaceUpdateListener
                NetworkSession.checkState(
                    CameraUtils.isMainThread(),
                    "Surface update cancellation should only occur on main thread."
                )
                // The flag is set before the listener is removed from both collections.
                lock.set(true)
                @Suppress("UNCHECKED_CAST")
                (contentArea.b.e as ArrayList<Any?>).remove(holder)
                contentArea.e.remove(holder)
            }
            21 -> {
                (target as Radar.RadarMatrixCallback).onComplete(
                    value as Radar.RadarStatus,
                    extra as RadarRouteMatrix
                )
            }
            22 -> {
                (target as Radar.RadarLogConversionCallback).onComplete(
                    value as Radar.RadarStatus,
                    extra as RadarEvent
                )
            }
            23 -> {
                (target as RadarApiHelper.RadarApiCallback?)?.onComplete(value as Radar.RadarStatus, null, null)
                (extra as RadarApiHelper.RadarImageApiCallback?)?.onComplete(value as Radar.RadarStatus, null)
            }
            24 -> {
                (value as Radar.RadarTrackVerifiedCallback).onComplete(
                    target as Radar.RadarStatus,
                    extra as RadarVerifiedLocationToken
                )
            }
            25 -> {
                val session = target as s_2
                val window = value as Window
                val outer = extra as View
                try {
                    // session.l is cleared before the copy is requested. The copy result goes to
                    // the listener built from outer and session, on session.c.a.
                    session.l.set(false)
                    PixelCopy.request(window, session.i, q_2(outer, session), session.c.a)
                } catch (t: Throwable) {
                    // If the request throws, a warning is logged and session.n is cleared as well,
                    // while session.l stays false.
                    session.b.getLogger().b(SentryLevel.WARNING, "Failed to capture replay recording", t)
                    session.n.set(false)
                }
            }
            26 -> {
                val task = target as Runnable
                val options = value as SentryOptions
                val taskName = extra as String
                try {
                    // Any Throwable from the task, including Errors, is caught here and logged at
                    // ERROR level with the task name, so it does not escape run().
                    task.run()
                } catch (e: Throwable) {
                    options.getLogger().b(SentryLevel.ERROR, "Failed to execute task $taskName", e)
                }
            }
            27 -> {
                val assistant = target as io.sentry.cache.g_2
                val store = value as F1_2?
                val restorableThread = extra as J0_2
                // Without a store, a fallback is built from the fields of restorableThread.s with
                // the literal "default" and i set to "auto". Either way the result is written
                // under the name trace.json.
                if (store == null) {
                    val pb = restorableThread.s
                    val fallbackStore = F1_2(pb.a, pb.b, "default", null, null)
                    fallbackStore.i = "auto"
                    assistant.k(fallbackStore, "trace.json")
                } else {
                    assistant.k(store, "trace.json")
                }
            }
            28 -> {
                val provider = target as StateObservers
                val registry = value as s0_2
                val executor = extra as Executor
                // The executor is registered before the current state is read, and that state is
                // then delivered on the same executor through a kind-4 notifier.
                provider.observers.put(registry, executor)
                val path = provider.state
                executor.execute(StateNotifier(4, registry, path))
            }
            else -> {
                val request = target as SurfaceViewHost
                val frame = value as FrameInfo
                val listener = extra as ResultDispatcher
                val provider = request.surfaceCallback
                // Any previous request is cancelled first, whichever branch follows.
                provider.cancelPrevious()
                // A pending cancellation consumes this frame: the flag is reset, the frame is
                // released and its completer is completed with null.
                if (provider.cancelPending) {
                    provider.cancelPending = false
                    frame.release()
                    frame.completer.complete(null)
                } else {
                    // Otherwise the frame and listener are stored and wasProvided is reset, so
                    // tryToComplete starts from this frame's state.
                    provider.frame = frame
                    provider.listener = listener
                    provider.targetSize = frame.resolution
                    provider.wasProvided = false
                    // When tryToComplete returns false, the holder's fixed size is set to the
                    // frame resolution. For example, a 1280 by 720 frame sets a 1280 by 720
                    // surface.
                    if (!provider.tryToComplete()) {
                        CameraLog.isLoggable(3, "SurfaceViewImpl")
                        provider.host.surfaceView.getHolder().setFixedSize(
                            frame.resolution.getWidth(),
                            frame.resolution.getHeight()
                        )
                    }
                }
            }
        }
    }
}
