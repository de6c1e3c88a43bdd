package bridge

/**
 * Gets the answer of a request: the failure, or the response body.
 */
interface ResponseCallback {
    fun onResponse(e: Exception?, body: String?)
}
