package com.cylanix.container

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.cylanix.container.webview.WebViewActivity
import com.cylanix.container.webview.WebViewViewModel
import java.io.File
import localserver.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README, "Start"): starts the app as Android would (ContainerApplication,
 * then the launcher activity of the manifest), prints what the first screen shows and writes a
 * PNG of it to target/start.png. The local replacement server (stubs/localserver) starts first, on the
 * port of WEBVIEW_URL, for each test class that starts the app (AppStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppStartTest() {
    @Test
    fun start() {
        val started = startLauncher()
        val activity = started.activity
        println("application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        println("launcher activity: ${activity.javaClass.name}")
        println("web view loads: ${started.loadedUrl}")
        println("screen state: ${started.state}")

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen image: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    class Started(val activity: Activity, val loadedUrl: String?, val state: Any?)

    companion object {
        fun startServer() {
            println("local server on port ${LocalServer.start()}")
        }

        fun stopServer() = LocalServer.stop()

        /** Starts the activity that the manifest names as launcher, and lets the main thread settle. */
        fun startLauncher(): Started {
            val app = RuntimeEnvironment.getApplication()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
            launch.setClassName(info.packageName, info.name)
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(info.name) as Class<Activity>
            // Animations off, as on a test device: the loading bar's endless animation would else draw frames forever.
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val webView = findWebView(activity.window.decorView)
            val state = (activity as? WebViewActivity)?.let { viewModelOf(it).state.value }
            return Started(activity, webView?.let { shadowOf(it).lastLoadedUrl }, state)
        }

        private fun viewModelOf(activity: WebViewActivity): WebViewViewModel {
            val field = WebViewActivity::class.java.getDeclaredField("viewModel\$delegate")
            field.isAccessible = true
            return (field.get(activity) as Lazy<*>).value as WebViewViewModel
        }

        /** The next activity the app started with this class name, waiting for it as BridgeCall waits. */
        fun nextStarted(component: String): Intent {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            var found: Intent? = null
            BridgeCall.await { found = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == component }; found != null }
            return found!!
        }

        fun findWebView(view: View): WebView? = when (view) {
            is WebView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
            else -> null
        }
    }
}
