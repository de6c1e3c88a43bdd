/*
 * Queues requests for background execution. Each sendRequest call first drops any cached entry for
 * the request's URL from urlCache. It then wraps the request, handler and retry strategy in a
 * TaskRunner that also holds this client. The task is submitted to the executor of the registry
 * built in init, so the call returns before the request runs.
 */
package network

import Z2.TokenRegistry
import com.braintreepayments.api.sharedutils.HttpClient.RetryStrategy
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.HashMap
import java.util.concurrent.ExecutorService
import app.net.PinnedSocketFactory

class HttpRetryClient(socketFactory: PinnedSocketFactory, httpResponseParser: GetDeviceMarkerUseCase) {
    val syncHttpClient: io.sentry.internal.debugmeta.c_2 =
        io.sentry.internal.debugmeta.c_2(socketFactory, httpResponseParser)
    val scheduler: TokenRegistry
    val urlCache: HashMap<URL, Int>

    init {
        scheduler = TokenRegistry(15)
        urlCache = HashMap()
    }

    fun sendRequest(request: AnalyticsContextProvider, strategy: RetryStrategy, handler: AccountActionHandler) {
        try {
            val url = request.getUrl()
            if (url != null) {
                // If the URL cannot be built, the exception is swallowed: the cache is left as it
                // is and the request is still queued.
                urlCache.remove(url)
            }
        } catch (e: MalformedURLException) {
        } catch (e: URISyntaxException) {
        }

        val request1 = T.TaskRunner(this, request, handler, strategy, 7)
        val taskRunner = request1
        // The cast requires the registry's executor to be an ExecutorService, or this line throws
        // ClassCastException.
        val executorService = scheduler.executor as ExecutorService
        executorService.submit(taskRunner)
    }

    companion object
}
