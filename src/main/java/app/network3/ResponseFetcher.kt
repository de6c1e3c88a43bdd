package app.network3

import http.GetRequest
import http.RequestUrl
import http.StreamingBody
import okhttp3.ResponseBody

interface ResponseFetcher {
    /**
     * The body is streamed, not buffered; callers must close the returned ResponseBody.
     */
    @GetRequest @StreamingBody
    suspend fun fetch(@RequestUrl url: String): ResponseBody?
}
