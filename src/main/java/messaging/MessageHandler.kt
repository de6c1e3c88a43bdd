package messaging

import com.cylanix.coremodules.webview.CoreWebViewApi
import kotlinx.coroutines.CompletableDeferred

/**
 * Handles one message from the page: the web view it came from, its topic, method and payload,
 * and the promise to settle when the page waits on an answer (null when it doesn't).
 */
typealias MessageHandler = (
    webView: CoreWebViewApi,
    topic: String,
    method: String,
    payload: String?,
    promise: CompletableDeferred<String>?,
) -> Unit
