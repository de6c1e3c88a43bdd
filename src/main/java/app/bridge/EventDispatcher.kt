package app.bridge

import com.cylanix.coremodules.webview.CoreWebViewApi
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject

/**
 * The one hub between native code and the page: events sent here reach every observing web view
 * as `coreWebView.private.dispatchEvent(id, payload)`.
 */
class EventDispatcher : JsEventObserver, JsonEventSender {
    private val events = MutableSharedFlow<EventMessage>(extraBufferCapacity = 64)

    operator fun invoke(message: EventMessage) {
        events.tryEmit(message)
    }

    override suspend fun observe(coreWebView: CoreWebViewApi) {
        events.collect { message ->
            coreWebView.executeJavascript(
                "coreWebView.private.dispatchEvent(${JSONObject.quote(message.id)}, ${JSONObject.quote(message.payload)})"
            )
        }
    }

    override fun handle(promise: CompletableDeferred<String>?): CoroutineContext =
        CoroutineExceptionHandler { _, error ->
            promise?.cancel(CancellationException(error.message))
        }
}
