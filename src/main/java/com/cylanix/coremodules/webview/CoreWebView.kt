/*
 * Wraps a configured Android WebView in a layout with a back/forward navigation bar and connects
 * it to an injected view model and bridge objects. Setup happens once in the initializer: Dagger
 * injects the fields, the layout is inflated, web settings, clients, download and touch listeners
 * and JavaScript interfaces are installed, and coroutines collect the view model's flows. Source
 * URL and loading, error, visibility, navigation and token flows are turned into page loads or
 * events on the shared WebViewEventListener. Public methods mostly forward to the view model or
 * web view, and while attached each instance is registered under a random UUID in a shared map.
 */
package com.cylanix.coremodules.webview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import android.widget.FrameLayout
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.cylanix.coremodules.webview.bridge.BridgeInterface
import com.cylanix.coremodules.webview.bridge.BridgeMessageHandler
import com.cylanix.coremodules.webview.bridge.NativeCapabilitiesBridge
import com.cylanix.coremodules.webview.bridge.OrientationBridge
import com.cylanix.coremodules.webview.bridge.ShareBridge
import com.cylanix.coremodules.webview.bridge.WebMessageBridge
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.coremodules.webview.utils.WebViewEventListener
import webview.WebViewConfig
import app.link.UrlOpener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.UUID

@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
class CoreWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoreWebViewApi, WebViewVisibility {
    /**
     * These views are assigned in the initializer right after inflation, so accessing them from a
     * superclass constructor callback would throw.
     */
    internal lateinit var webView: ConfigurableWebView
    internal lateinit var navBar: ConstraintLayout
    internal lateinit var backButton: Button
    internal lateinit var forwardButton: Button

    /**
     * Starts empty; nothing in this class assigns it directly.
     */
    @VisibleForTesting
    @JvmField
    internal var currentBridgeMessageHandlers: Set<BridgeMessageHandler> = emptySet()

    /**
     * Injected fields are filled by the Dagger component at the start of the initializer, before
     * any of them are read there.
     */
    @Inject
    internal lateinit var viewModel: CoreWebViewModel

    @Inject
    internal lateinit var fileDownloadUseCase: UrlOpener

    @Inject
    internal lateinit var webViewClient: CoreWebViewClient

    @Inject
    internal lateinit var webViewChromeClient: CoreWebChromeClient

    @Inject
    internal lateinit var messageBridge: WebMessageBridge

    @Inject
    internal lateinit var coreWebViewBridge: NativeCapabilitiesBridge

    @Inject
    internal lateinit var shareSheetBridge: ShareBridge

    @Inject
    internal lateinit var screenOrientationBridge: OrientationBridge

    @Inject
    internal lateinit var coroutineScope: CoroutineScope

    @Inject
    internal lateinit var bridgeUseCase: BridgeInterface

    /**
     * Key of this instance in [viewUUIDCache] while it is attached to a window.
     */
    private val viewUUID = UUID.randomUUID()

    /**
     * Exposes the handler to page scripts as a global object named after handler.name; JavaScript
     * interface changes only show up to pages loaded afterwards.
     */
    fun addGenericMessageBridgeJSInterface(handler: BridgeMessageHandler) {
        this.webView.addJavascriptInterface(handler, handler.name)
    }

    /**
     * Removal goes by name only, so it drops whatever object is currently registered under
     * handler.name.
     */
    fun removeGenericMessageBridgeJSInterface(handler: BridgeMessageHandler) {
        this.webView.removeJavascriptInterface(handler.name)
    }

    companion object {
        /**
         * Held statically, so one provider is shared by every instance and is read by each view's
         * touch listener.
         */
        var authProvider: WebViewCallbacks? = null

        /**
         * Weak references let detached or collected views go away even if an entry remains, and
         * the synchronized wrapper guards the map shared by all instances.
         */
        private val viewUUIDCache =
            Collections.synchronizedMap(mutableMapOf<String, WeakReference<CoreWebViewApi>>())

        /** The navigation bar's back button: back in the web view's history. */
        @JvmStatic
        fun `onBackClick$lambda$10`(coreWebView: CoreWebView, view: View) = coreWebView.webView.goBack()

        /** The navigation bar's forward button. */
        @JvmStatic
        fun `onForwardClick$lambda$12`(coreWebView: CoreWebView, view: View) = coreWebView.webView.goForward()
    }

    /**
     * Runs on the injected scope and passes a null callback, so the script's result is discarded.
     */
    override fun executeJavascript(script: String) {
        coroutineScope.launch { webView.evaluateJavascript(script, null) }
    }

    override fun getConfig(): WebViewConfig? = viewModel.coreWebViewConfig

    /**
     * The config is stored before reprocessing so the view model sees the new value, and the
     * bridge is cleared only after that.
     */
    override fun setConfig(next: WebViewConfig?) {
        viewModel.coreWebViewConfig = next
        viewModel.processSourceAndConfig() // force update
        viewModel.clearBridge()
    }

    /**
     * A null result from the view model becomes an empty map.
     */
    override fun getCookies(): Map<String, String> {
        return viewModel.getCookies() ?: mapOf()
    }

    fun getCookiesWithDomain(domain: String): Map<String, String> {
        return viewModel.getCookies(domain)
    }

    /**
     * Reuses the fragment in the container when there is one; findFragment throws when none is
     * attached, and a missing container fails the !! check, and both failures turn into null
     * through runCatching. A new fragment is then committed immediately without a container, but
     * only when the context is a FragmentActivity; otherwise it is returned unattached.
     */
    override fun getFragment(): FileChooserFragment {
        val fragmentContainer = findViewById<FragmentContainerView>(R.id.core_web_view_fragment)
        return runCatching {
            FragmentManager.findFragment<FileChooserFragment>(fragmentContainer!!)
        }.getOrNull() ?: FileChooserFragment().also {
            (this@CoreWebView.context as? FragmentActivity)
                ?.supportFragmentManager
                ?.beginTransaction()
                ?.add(it, null)
                ?.commitNowAllowingStateLoss()
        }
    }

    override fun getSource(): String? = viewModel.sourceUrl

    /**
     * Reprocessing after the assignment lets the new URL reach the source flow collected in the
     * initializer.
     */
    override fun setSource(nextSource: String?) {
        viewModel.sourceUrl = nextSource
        viewModel.processSourceAndConfig() // force update
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as false.
     */
    val visible: Boolean
        get() = webView.visibility == View.VISIBLE

    /**
     * Null and false both hide the web view with GONE, which also takes it out of layout.
     */
    override fun setVisible(next: Boolean?) {
        if (next == true) webView.visibility = View.VISIBLE else webView.visibility = View.GONE
    }

    /** Whether the web view has a page to go back to. */
    fun canGoBack(): Boolean = webView.canGoBack()

    fun goBack() = webView.goBack()

    /**
     * Registers under the string form of this view's UUID, the same id sent in HiddenBy events.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewUUIDCache[viewUUID.toString()] = WeakReference(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewUUIDCache.remove(viewUUID.toString())
    }

    /**
     * The listener is a single shared instance, so the most recently visible view's context wins
     * when several views exist.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            WebViewEventListener.instance.setContext(context)
        }
    }

    init {
        // Injection must come first because every later step uses injected fields.
        DaggerCoreWebViewComponent.factory()
            .create(context, this, PluginRegistry.defaultRegistry)
            .inject(this)
        // Inflates the layout with this view as parent, which makes the findViewById calls below
        // succeed.
        inflate(context, R.layout.core_web_view, this)
        WebViewEventListener.instance.setContext(context)
        webView = findViewById<ConfigurableWebView>(R.id.web_view_instance)!!.apply {
            settings.allowContentAccess = true
            settings.allowFileAccess = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.loadsImagesAutomatically = true
            // The androidx setter throws when the feature is unsupported, so the check has to come
            // first.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_AUTHENTICATION)) {
                WebSettingsCompat.setWebAuthenticationSupport(
                    settings,
                    WebSettingsCompat.WEB_AUTHENTICATION_SUPPORT_FOR_APP
                )
            }
        }
        navBar = findViewById<ConstraintLayout>(R.id.navigation_top)!!
        backButton = findViewById<Button>(R.id.nav_back_btn)!!
        forwardButton = findViewById<Button>(R.id.nav_forward_btn)!!
        isFocusableInTouchMode = true
        webView.webChromeClient = webViewChromeClient
        webView.webViewClient = webViewClient
        webView.setDownloadListener(DownloadHandler(fileDownloadUseCase))
        // On ACTION_DOWN, only auth modes Tertiary or Quaternary with a non-null appDomain trigger
        // reevaluate; any other mode, such as a null config, does nothing.
        webView.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    val authUseCase = viewModel.authUseCase
                    val authMode = authUseCase.configStore.get()?.authMode
                    if (authMode == WebViewModeOption.Tertiary ||
                        authMode == WebViewModeOption.Quaternary
                    ) {
                        if (authUseCase.configProvider.buildConfig()?.appDomain != null) {
                            authProvider?.reevaluate()
                        }
                    }
                }

                else -> {}
            }
            // Returning false leaves the event unconsumed, so the web view still scrolls and
            // clicks normally.
            false
        }
        // Four objects are exposed to page scripts under these global names.
        webView.addJavascriptInterface(messageBridge, "CoreWebViewAndroid")
        webView.addJavascriptInterface(coreWebViewBridge, "coreWebView")
        webView.addJavascriptInterface(shareSheetBridge, "Android")
        webView.addJavascriptInterface(screenOrientationBridge, "CoreWebViewScreenOrientation")
        // load each new source url unless the web view already shows it
        viewModel.sourceUrlFlow
            .filterNotNull()
            .filterNot { it == webView.url }
            .onEach {
                // For example, if the page is already at the emitted URL, the filter drops it and
                // no reload happens; null emissions are also dropped.
                webView.loadUrl(it)
            }.launchIn(coroutineScope)
        // Null errors are skipped; each non-null error becomes an Error event.
        coroutineScope.launch {
            viewModel.errorFlow.filterNotNull().collect {
                WebViewEventListener.onWebViewEvent(WebViewEvent.Error(it))
            }
        }
        // Every emission produces an event: true gives Loading, false gives Finished.
        coroutineScope.launch {
            viewModel.loadingFlow.collect {
                when {
                    it -> WebViewEventListener.onWebViewEvent(WebViewEvent.Loading)

                    else -> WebViewEventListener.onWebViewEvent(WebViewEvent.Finished)
                }
            }
        }
        // Showing switches to the core web view tab; hiding sends this view's UUID so listeners
        // can tell which instance was hidden.
        coroutineScope.launch {
            viewModel.visibleFlow.collect {
                when {
                    it -> WebViewEventListener.onWebViewEvent(
                        WebViewEvent.SwitchView(
                            WebViewTab.CORE_WEB_VIEW_TAB
                        )
                    )

                    else -> WebViewEventListener.onWebViewEvent(
                        WebViewEvent.HiddenBy(
                            viewUUID
                        )
                    )
                }
            }
        }
        // Only true emissions produce an event; false is ignored.
        coroutineScope.launch {
            viewModel.navigatingFlow.collect {
                when {
                    it -> WebViewEventListener.onWebViewEvent(WebViewEvent.Navigating)
                    else -> {
                    }
                }
            }
        }
        // The pair's first and second values become the two UpdateTokens arguments in that order.
        coroutineScope.launch {
            viewModel.tokensFlow.collect {
                WebViewEventListener.onWebViewEvent(
                    WebViewEvent.UpdateTokens(
                        it.first, it.second
                    )
                )
            }
        }
        coroutineScope.launch {
            // The collector receives this view and the integer argument 0.
            viewModel.bridgeMessageHandlersFlow.collect(WebViewStateCollector(this@CoreWebView, 0))
        }
        // The back and forward state flows use the same collector type with the arguments 4 and 5.
        coroutineScope.launch { viewModel.isCanGoBack.collect(WebViewStateCollector(this@CoreWebView, 4)) }
        coroutineScope.launch { viewModel.isCanGoForward.collect(WebViewStateCollector(this@CoreWebView, 5)) }
        // setup navbar controls and listeners
        backButton.setOnClickListener(WebViewClickListener(this, 0))
        // The back and forward buttons get the same listener type, with 0 for back and 1 for
        // forward.
        forwardButton.setOnClickListener(WebViewClickListener(this, 1))
    }
}
