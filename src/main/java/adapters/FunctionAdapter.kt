package adapters

import androidx.arch.core.util.Function
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CompletableDeferred

/**
 * Adapts a plain function to the interface a caller needs; [kind] picks the role:
 * 1 turns [function] (a two-argument callback) into a page message handler, 10 turns it (a
 * mapper) into an async function that completes at once with the mapped value.
 */
class FunctionAdapter(@JvmField val kind: Int, private val function: Any) :
    AsyncFunction<Any?, Any?>,
    (CoreWebViewApi, String, String, String?, CompletableDeferred<String>?) -> Unit {

    constructor(function: Any, kind: Int) : this(kind, function)

    /**
     * Kind 10: the mapper's result, as an already completed future.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): ListenableFuture<Any?> =
        Futures.immediateFuture((function as Function<Any?, Any?>).apply(input))

    /**
     * Kind 1: hands the message's method and payload to the callback; the promise is left to it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        webView: CoreWebViewApi,
        topic: String,
        method: String,
        payload: String?,
        promise: CompletableDeferred<String>?,
    ) {
        (function as (String, String?) -> Any?).invoke(method, payload)
    }
}
