package app.touch

import android.view.ActionMode
import android.view.KeyEvent
import android.view.KeyboardShortcutGroup
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.Window
import com.evreren.mobile_sdk.touch_interception.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Forwards every Window.Callback call to wrapped, and only dispatchTouchEvent adds work. wrapped
 * is public so that onActivityStopped can reinstall it.
 */
class TouchWindowCallback(val wrapped: Window.Callback) : Window.Callback {
    // Проксируем остальные методы
    override fun dispatchKeyEvent(event: KeyEvent?) = wrapped.dispatchKeyEvent(event)

    override fun dispatchKeyShortcutEvent(event: KeyEvent?) =
        wrapped.dispatchKeyShortcutEvent(event)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // 🔥 Наш интерсептор здесь
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            // Any exception from reporting is swallowed so that the touch still reaches the
            // wrapped callback.
            try {
                // The event is copied because the framework may recycle the original after
                // dispatch, while the copy is handed to work that runs separately.
                val copy: MotionEvent = MotionEvent.obtain(event)
                CoroutineScope(Dispatchers.Default).launch(block = c_2(copy, null))
            } catch (ignored: Exception) {
            }
        }

        // The result always comes from wrapped, so reporting never consumes or changes the event.
        return wrapped.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent?) =
        wrapped.dispatchTrackballEvent(event)

    override fun dispatchGenericMotionEvent(event: MotionEvent?) =
        wrapped.dispatchGenericMotionEvent(event)

    override fun dispatchPopulateAccessibilityEvent(event: android.view.accessibility.AccessibilityEvent?) =
        wrapped.dispatchPopulateAccessibilityEvent(event)

    override fun onCreatePanelView(featureId: Int) = wrapped.onCreatePanelView(featureId)

    override fun onCreatePanelMenu(featureId: Int, menu: android.view.Menu) =
        wrapped.onCreatePanelMenu(featureId, menu)

    override fun onPreparePanel(featureId: Int, view: android.view.View?, menu: android.view.Menu) =
        wrapped.onPreparePanel(featureId, view, menu)

    override fun onMenuOpened(featureId: Int, menu: android.view.Menu) =
        wrapped.onMenuOpened(featureId, menu)

    override fun onMenuItemSelected(featureId: Int, item: android.view.MenuItem) =
        wrapped.onMenuItemSelected(featureId, item)

    override fun onWindowAttributesChanged(attrs: android.view.WindowManager.LayoutParams?) =
        wrapped.onWindowAttributesChanged(attrs)

    override fun onContentChanged() = wrapped.onContentChanged()

    override fun onWindowFocusChanged(hasFocus: Boolean) =
        wrapped.onWindowFocusChanged(hasFocus)

    override fun onAttachedToWindow() = wrapped.onAttachedToWindow()

    override fun onDetachedFromWindow() = wrapped.onDetachedFromWindow()

    override fun onPanelClosed(featureId: Int, menu: android.view.Menu) =
        wrapped.onPanelClosed(featureId, menu)

    override fun onSearchRequested(): Boolean = wrapped.onSearchRequested()

    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean =
        wrapped.onSearchRequested(searchEvent)

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? =
        wrapped.onWindowStartingActionMode(callback)

    override fun onWindowStartingActionMode(
        callback: ActionMode.Callback?,
        type: Int
    ): ActionMode? =
        wrapped.onWindowStartingActionMode(callback)

    override fun onActionModeStarted(mode: ActionMode?) =
        wrapped.onActionModeStarted(mode)

    override fun onActionModeFinished(mode: ActionMode?) =
        wrapped.onActionModeFinished(mode)

    override fun onProvideKeyboardShortcuts(
        data: MutableList<KeyboardShortcutGroup?>?,
        menu: android.view.Menu?,
        deviceId: Int
    ) = wrapped.onProvideKeyboardShortcuts(data, menu, deviceId)

    override fun onPointerCaptureChanged(hasCapture: Boolean) =
        wrapped.onPointerCaptureChanged(hasCapture)

}
