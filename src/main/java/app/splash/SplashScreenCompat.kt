/*
 * Picks the API 31 splash implementation on Android 12 or later, otherwise a plain ObjectHolder,
 * then applies its theme attributes.
 */
package app.splash

import android.os.Build
import androidx.activity.ComponentActivity
import app.pagecache.ObjectHolder

fun ComponentActivity.install() {
    val impl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        SplashScreenApi31Impl(this)
    } else {
        ObjectHolder(this)
    }
    impl.applyThemeAttributes()
}
