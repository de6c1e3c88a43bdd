/*
 * On Android 12 and later, applies theme attributes to the activity and then watches its decor
 * view, so the listener can react when a splash screen view is attached.
 */
package app.splash

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import app.pagecache.ObjectHolder

@RequiresApi(Build.VERSION_CODES.S)
class SplashScreenApi31Impl(
    activity: ComponentActivity
) : ObjectHolder(activity) {
    /**
     * The listener is built once per instance and removes itself after the splash view appears.
     */
    private val listener = SplashScreenListener(this, activity)

    override fun applyThemeAttributes() {
        val activity = this.value as ComponentActivity
        activity.theme.applyTheme(TypedValue())
        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(listener)
    }
}
