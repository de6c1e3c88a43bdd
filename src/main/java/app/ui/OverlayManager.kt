package app.ui

import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import chat.overlay.OverlayConfig
import com.cylanix.libs.prirovo.ComposeContentLambda
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import logging.AppLogger

/**
 * The chat widget that floats over the app's screens: one overlay window at a time, standing on
 * the activity it was installed on, at the place the user last dragged it to.
 */
object OverlayManager {
    /** What the overlay shows; set before [install]. */
    var config: OverlayConfig? = null
    var callbacks: OverlayCallbacks? = null

    /** The activity the overlay stands on. */
    var host: WeakReference<Activity>? = null
    var holder: OverlayHolder? = null

    /** The window's root view, and the Compose view inside it. */
    var overlayView: View? = null
    var overlayContainer: ComposeView? = null
    var layoutParams: WindowManager.LayoutParams? = null
    var windowManagerRef: WeakReference<WindowManager>? = null

    /** True while the overlay window is added to the window manager. */
    var isShowing: Boolean = false
    val visible: Boolean
        get() = isShowing && overlayView?.visibility == View.VISIBLE

    /** Screen size, edge margin and the part of the widget that may hang over a side, in pixels. */
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var margin: Int = 0
    var horizontalOverflow: Int = 0

    /** Unrounded window position while dragging, and the last position set, kept across installs. */
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    var lastX: Int? = null
    var lastY: Int? = null

    fun isShowingOn(activity: Activity): Boolean = host?.get() === activity

    /**
     * Builds the overlay for [activity] from [config] and adds its window once the activity's
     * window is attached. Returns false when there is no config.
     */
    fun install(activity: Activity): Boolean {
        val config = config ?: return false
        val metrics = activity.resources.displayMetrics
        val dp = metrics.density
        // The widget of a 56-dp avatar: 80 by 104 dp; its 10-dp side padding may overhang.
        val width = (80 * dp).roundToInt()
        val height = (104 * dp).roundToInt()
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        margin = (16 * dp).roundToInt()
        horizontalOverflow = (10 * dp).roundToInt()

        val x = lastX ?: (screenWidth - width - margin)
        val y = lastY ?: (screenHeight - height - margin)
        offsetX = x.toFloat()
        offsetY = y.toFloat()
        layoutParams = WindowManager.LayoutParams(
            width,
            height,
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT,
        ).apply {
            gravity = Gravity.TOP or Gravity.START
            this.x = x
            this.y = y
        }

        val view = OverlayView(activity)
        val compose = ComposeView(activity)
        @Suppress("UNCHECKED_CAST")
        compose.setContent(composableLambdaInstance(-1510411939, true, ComposeContentLambda(config, 3)) as @Composable () -> Unit)
        view.addView(compose)
        overlayView = view
        overlayContainer = compose
        callbacks = OverlayCallbacks(config.openChatAction, config.endChatAction)
        host = WeakReference(activity)
        windowManagerRef = WeakReference(activity.windowManager)
        if (activity is LifecycleOwner) {
            val overlayHolder = OverlayHolder(activity, view)
            view.update(activity.lifecycle.currentState)
            activity.lifecycle.addObserver(overlayHolder.observer)
            holder = overlayHolder
        }
        // A panel window needs the activity's window token, which exists once the decor view is
        // attached; posting waits for that.
        activity.window.decorView.post {
            // Checked when it runs: the activity may have started finishing, or the overlay may have been shown, since.
            if (!isShowing && !activity.isFinishing && !activity.isDestroyed) show(activity)
        }
        return true
    }

    /** Adds the installed overlay window on [activity], the one it was installed on. */
    fun show(activity: Activity) {
        val view = overlayView ?: return
        val params = layoutParams ?: return
        val windowManager = windowManagerRef?.get() ?: return
        if (host?.get() !== activity) return
        windowManager.addView(view, params)
        isShowing = true
        AppLogger.d("Overlay shown on %s", activity.javaClass.simpleName)
    }

    /**
     * Removes the overlay window and stops its content; the config, the host and the position
     * stay for the next install.
     */
    fun clear() {
        holder?.let { overlayHolder ->
            overlayHolder.lifecycleOwner?.lifecycle?.removeObserver(overlayHolder.observer)
            overlayHolder.lifecycleOwner = null
            overlayHolder.view.update(Lifecycle.State.DESTROYED)
        }
        holder = null
        val view = overlayView
        if (isShowing && view != null) {
            try {
                windowManagerRef?.get()?.removeViewImmediate(view)
            } catch (e: IllegalArgumentException) {
                AppLogger.v("Overlay was not attached to the window manager")
            }
        }
        overlayContainer?.disposeComposition()
        isShowing = false
    }

    /** Removes the overlay and forgets what it showed and where. */
    fun destroy() {
        clear()
        config = null
        host = null
        overlayView = null
        overlayContainer = null
    }
}
