/*
 * Implements one two-argument function whose behaviour is chosen by the id given at construction,
 * so a single class can stand in for many small lambdas. Most ids build objects from a Koin Scope
 * passed as the first argument, resolving dependencies by class or by string key. Other ids are
 * helpers: folding coroutine context elements, a Compose body, an Intent factory, and a drag
 * handler. The drag handler reads and writes shared position fields on OverlayManager. The
 * file-level opt-in is needed because the Compose branch calls the internal
 * Composer.shouldExecute.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.di.modules

import android.content.Context
import android.content.Intent
import android.view.ViewManager
import android.view.WindowManager
import androidx.compose.material.B0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.LayoutDirection
import application.ApplicationHolder
import appsflyer.AppsFlyerDataSource
import analytics2.AppsFlyerTracker
import apptentive.ApptentiveClient
import apptentive.ApptentiveGateway
import apptentive.ApptentiveRepository
import apptentive.ApptentiveService
import appupdate.AppUpdateRepository
import com.appsflyer.AppsFlyerLib
import com.cylanix.libs.appsflyer.ui.SplashViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import config.AppConfiguration
import di.AndroidScopeAccess
import feedback.FeedbackRepository
import geometry.BrushDefaultsObj
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import logging.AppLogger
import org.koin.core.scope.Scope
import app.ui.OverlayManager
import resources.ResourceProvider
import splash.SplashRepository
import util.IndexRange
import util.MathUtils

/**
 * Several small two-argument lambdas (DI definitions and helpers) sharing one class, selected by [id].
 */
class ModuleLambda(val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each call re-checks id and casts the arguments to the types that branch expects, so a wrong
     * argument type throws ClassCastException. Any id outside 0–18, including negatives, falls
     * through to the alignment branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        // The second argument is ignored here and in the other Scope-based branches.
        0 -> ApplicationHolder(AndroidScopeAccess.androidApplication(p1 as Scope))
        1 -> {
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            // This is a fold step for text: an empty accumulator means this is the first element,
            // so no separator is added. Folding A then B from "" gives "A", then "A, B".
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }
        // This is a fold step that merges an element into a context. Any existing element with the
        // same key is dropped first, so the element replaces it rather than duplicating it.
        2 -> {
            val acc = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            val minusKey: CoroutineContext = acc.minusKey(element.key)
            // If nothing else is left after the removal, the element alone is the result.
            if (minusKey === EmptyCoroutineContext) {
                element
            } else {
                // Keep the continuation interceptor outermost
                val interceptor: ContinuationInterceptor? = minusKey[ContinuationInterceptor]
                if (interceptor == null) {
                    CombinedContext(minusKey, element)
                } else {
                    // Example: with acc = Job + Dispatcher and element = Name, left is Job, and
                    // the result is ((Job, Name), Dispatcher).
                    val left: CoroutineContext = minusKey.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        // Only the interceptor was left, so the element goes before it.
                        CombinedContext(element, interceptor)
                    } else {
                        CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
        }
        3 -> {
            val scope = p1 as Scope
            // The account id and signature come from scope.e under these two keys.
            ApptentiveClient(
                AndroidScopeAccess.androidApplication(scope),
                scope.e<String>("APPTENTIVE_ACCOUNT_ID"),
                scope.e<String>("APPTENTIVE_SIGNATURE")
            )
        }
        // This resolves the dependency by class with no qualifier and no parameters, as the other
        // get calls here do.
        4 -> ApptentiveRepository((p1 as Scope).get<ApptentiveGateway>(ApptentiveGateway::class, null, null))
        5 -> FeedbackRepository((p1 as Scope).get<ApptentiveService>(ApptentiveService::class, null, null))
        6 -> {
            val scope = p1 as Scope
            val token = scope.c<String>("APPSFLYER_TOKEN")
            // AppsFlyerLib.getInstance returns the SDK's shared instance, not a new one.
            val instance = AppsFlyerLib.getInstance()
            AppsFlyerTracker(
                token,
                instance,
                scope.get<Context>(Context::class, null, null),
                scope.get<AppConfiguration>(AppConfiguration::class, null, null)
            )
        }
        7 -> {
            val scope = p1 as Scope
            SplashViewModel(
                scope.get<SplashRepository>(SplashRepository::class, null, null),
                scope.c<String>("SPLASH_SCREEN_COPY"),
                scope.c<String>("WEBVIEW_URL"),
                scope.get<AppsFlyerDataSource>(AppsFlyerDataSource::class, null, null),
                scope.get<AppConfiguration>(AppConfiguration::class, null, null)
            )
        }
        // The second argument is ignored, and a non-Boolean first argument throws.
        8 -> p1 as Boolean
        // Ids 9 and 10 are the same: plus returns a new context where the element replaces any
        // with the same key.
        9 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        10 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        // This uses equals, and two nulls compare equal.
        11 -> p1 == p2
        12 -> (p1 as Int + 1)
        // This builds an explicit Intent that targets the given component class.
        13 -> Intent(p1 as Context, p2 as Class<*>)
        14 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            val composerImpl = composer as Composer
            // When the low two bits of changed are 2, the first argument is false and the composer
            // may skip, so changed = 2 passes false and changed = 3 passes true.
            if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                B0_2.c(null, 0L, 0L, 0L, 0L, 0, false, 0, null, null, composerImpl, 6)
            } else {
                // The skipped group must still be advanced past so the composer stays in step with
                // its recorded groups.
                composerImpl.skipToGroupEnd()
            }
            Unit
        }
        15 -> AppUpdateManagerFactory.create((p1 as Scope).get<Context>(Context::class, null, null))
        16 -> AppUpdateRepository((p1 as Scope).get<AppUpdateManager>(AppUpdateManager::class, null, null))
        17 -> ResourceProvider(AndroidScopeAccess.androidContext(p1 as Scope))
        18 -> {
            val change = p1 as PointerInputChange
            val dragAmount = p2 as BrushDefaultsObj
            // Consuming the change keeps other pointer handlers from acting on the same movement.
            change.consume()
            // Unpack the x and y halves of the packed offset
            val dragX = Float.fromBits((dragAmount.packedValue shr 32).toInt())
            val dragY = Float.fromBits((dragAmount.packedValue and 0xffffffffL).toInt())

            val layoutParams = OverlayManager.layoutParams
            // The overlay is moved only if the layout params, the window manager reference, its
            // get() result and the overlay view are all non-null; otherwise the change is still
            // consumed but nothing moves.
            if (layoutParams != null) {
                val windowManagerRef = OverlayManager.windowManagerRef
                if (windowManagerRef != null) {
                    val windowManager: ViewManager? = windowManagerRef.get() as WindowManager?
                    if (windowManager != null) {
                        val overlayView = OverlayManager.overlayView
                        if (overlayView != null) {
                            // Keep the overlay on screen; horizontally it may overhang by the overflow
                            val newX = OverlayManager.offsetX + dragX
                            val margin = OverlayManager.margin
                            val overflow = OverlayManager.horizontalOverflow
                            // The horizontal bounds are margin − overflow and screenWidth − width
                            // − margin + overflow. With a width of 1080, view 200, margin 16 and
                            // overflow 40, that gives −24 to 904.
                            OverlayManager.offsetX = IndexRange.clamp(
                                newX,
                                (margin - overflow).toFloat(),
                                (OverlayManager.screenWidth - layoutParams.width - margin + overflow).toFloat()
                            )
                            val newY = OverlayManager.offsetY + dragY
                            val verticalMargin = OverlayManager.margin
                            // The vertical bounds have no overflow: with a height of 1920, view
                            // 200 and margin 16, they are 16 to 1704.
                            OverlayManager.offsetY = IndexRange.clamp(
                                newY,
                                verticalMargin.toFloat(),
                                (OverlayManager.screenHeight - layoutParams.height - verticalMargin).toFloat()
                            )

                            // The offsets stay Float between drags so fractional movements add up,
                            // and only the applied window position is rounded.
                            layoutParams.x = MathUtils.roundToInt(OverlayManager.offsetX)
                            layoutParams.y = MathUtils.roundToInt(OverlayManager.offsetY)
                            OverlayManager.lastX = layoutParams.x
                            OverlayManager.lastY = layoutParams.y
                            try {
                                // updateViewLayout throws IllegalArgumentException for a view not
                                // attached to this window manager. That case is logged at verbose
                                // level and the drag is otherwise ignored.
                                windowManager.updateViewLayout(overlayView, layoutParams)
                            } catch (e: IllegalArgumentException) {
                                AppLogger.log.v("View not attached to window manager")
                            }
                        }
                    }
                }
            }
            Unit
        }
        else -> {
            val size = p1 as Int
            val layoutDirection = p2 as LayoutDirection
            // Start-aligned position for a bias of -1, mirrored for right-to-left layouts
            Math.round((1 + (if (layoutDirection != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
        }
    }
}
