/*
 * Holds the settings for one web view: cookies, auth mode, layout flags, redirect strings, URL
 * block and allow lists, injected script, bridge handler names, capabilities, and callbacks for
 * load, block, error, message and page events. As a data class it compares by its constructor
 * properties. Two mutable lists for pending URLs and events sit outside that comparison. A
 * companion helper builds a reduced copy forced to the Tertiary auth mode.
 */
package webview

import app.config3.AppDomain
import com.cylanix.coremodules.webview.WebViewMode
import com.cylanix.coremodules.webview.WebViewModeOption
import com.cylanix.coremodules.webview.plugins.Capability
import messaging.MessageHandler

/**
 * showHeader and showFooter have no defaults, so every caller must pass them. All other properties
 * have defaults: authMode is Tertiary, scrolling is on, the deposit footer is shown, and the block
 * list starts empty rather than null. cookies is the only var constructor property, and because it
 * takes part in equals and hashCode, reassigning it changes both.
 */
data class WebViewConfig(
    var cookies: Map<String, String> = mapOf(),
    val authMode: WebViewMode = WebViewModeOption.Tertiary,
    val partialUserAgent: String? = null,
    val scrollEnabled: Boolean = true,
    val showNavigationButtons: Boolean = false,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val showDepositFooter: Boolean = true,
    val preventNavigationToAccount: Boolean = false,
    val depositHardRedirectEnabled: Boolean = false,
    val postLoginRedirect: String? = null,
    val onDepositSuccessRedirect: String? = null,
    val onUserInteracted: String? = null,
    val urlBlockList: List<String>? = emptyList(),
    val onUrlBlocked: ((String)->Unit)? = null,
    val onLoadError: ((Int, String?)->Unit)? = null,
    val onUrlLoaded: ((String)->Unit)? = null,
    val onMessage: MessageHandler? = null,
    val injectedJavascript: String? = null,
    val appDomain: AppDomain? = null,
    val capabilities: Set<Capability>? = null,
    val bridgeMessageHandlerNames: Set<String>? = null,
    val onPageLoadEvent: ((WebViewPageControlEvent)->Unit)? = null,
    val allowedUrls: List<String>? = null,
) {
    /**
     * Declared in the class body, so it is left out of the generated equals, hashCode, copy and
     * componentN functions. Both copy and copyWithDefaultAuthMode start it empty rather than
     * carrying it over.
     */
    var pendingUrls: List<String> = emptyList()
    /**
     * Like pendingUrls, this is a read-only List held in a var, so updates replace the whole list
     * instead of changing it in place.
     */
    var pendingEvents: List<String> = emptyList()

    /**
     * Prints the constructor properties under the CoreWebViewConfig label. allowedUrls and the two
     * pending lists are not included in the text. Callback fields print as whatever their function
     * objects' toString returns.
     */
    override fun toString(): String {
        return "CoreWebViewConfig(" +
                "cookies=$cookies, " +
                "authMode=$authMode, " +
                "partialUserAgent=$partialUserAgent, " +
                "scrollEnabled=$scrollEnabled, " +
                "showNavigationButtons=$showNavigationButtons, " +
                "showHeader=$showHeader, " +
                "showFooter=$showFooter, " +
                "showDepositFooter=$showDepositFooter, " +
                "preventNavigationToAccount=$preventNavigationToAccount, " +
                "depositHardRedirectEnabled=$depositHardRedirectEnabled, " +
                "postLoginRedirect=$postLoginRedirect, " +
                "onDepositSuccessRedirect=$onDepositSuccessRedirect, " +
                "onUserInteracted=$onUserInteracted, " +
                "urlBlockList=$urlBlockList, " +
                "onUrlBlocked=$onUrlBlocked, " +
                "onLoadError=$onLoadError, " +
                "onUrlLoaded=$onUrlLoaded, " +
                "onMessage=$onMessage, " +
                "injectedJavascript=$injectedJavascript, " +
                "appDomain=$appDomain, " +
                "capabilities=$capabilities, " +
                "bridgeMessageHandlerNames=$bridgeMessageHandlerNames, " +
                "onPageLoadEvent=$onPageLoadEvent" +
                ")"
    }

    /**
     * The copy keeps cookies, layout flags, block and allow lists, load, URL and message callbacks,
     * appDomain and capabilities. It resets the user agent, navigation buttons, redirects, hard redirect,
     * injected script, bridge handler names and onPageLoadEvent to null or false.
     */
    companion object {
        /**
         * @return a copy of [config] that uses [WebViewModeOption.Tertiary] as auth mode.
         */
        fun copyWithDefaultAuthMode(config: WebViewConfig) = WebViewConfig(
            cookies = config.cookies,
            authMode = WebViewModeOption.Tertiary,
            partialUserAgent = null,
            scrollEnabled = config.scrollEnabled,
            showNavigationButtons = false,
            showHeader = config.showHeader,
            showFooter = config.showFooter,
            showDepositFooter = config.showDepositFooter,
            preventNavigationToAccount = config.preventNavigationToAccount,
            depositHardRedirectEnabled = false,
            postLoginRedirect = null,
            onDepositSuccessRedirect = null,
            onUserInteracted = null,
            urlBlockList = config.urlBlockList,
            onUrlBlocked = config.onUrlBlocked,
            onLoadError = config.onLoadError,
            onUrlLoaded = config.onUrlLoaded,
            onMessage = config.onMessage,
            injectedJavascript = null,
            appDomain = config.appDomain,
            capabilities = config.capabilities,
            bridgeMessageHandlerNames = null,
            onPageLoadEvent = null,
            allowedUrls = config.allowedUrls,
        )
    }
}
