/*
 * Watches children added to the decor view. When a SplashScreenView appears, it runs an inset
 * check and then unregisters itself, so later additions are ignored.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import androidx.activity.ComponentActivity

class SplashScreenListener(
    owner: SplashScreenApi31Impl,
    private val activity: ComponentActivity
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        // Only a SplashScreenView triggers anything; any other child leaves the listener
        // registered.
        if (child is SplashScreenView) {
            // Inset check on the splash view; its result is not kept.
            val insets = WindowInsets.Builder().build()
            // The rect starts at the widest Int bounds before being passed as the out parameter.
            val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            if (insets === child.rootView.computeSystemWindowInsets(insets, rect)) {
                rect.isEmpty
            }
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    /**
     * Removals need no handling.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) = Unit
}
