/*
 * Stand-in for the survey SDK's response-reader contract (apptentive.com.android.network, Apptentive
 * kit v6, not served): the readers that the project's shared classes implement turn a response
 * body into a value.
 */
package apptentive.com.android.network

/** A finished HTTP exchange as the readers see it: the body's bytes. */
class HttpNetworkResponse(val data: ByteArray)

interface HttpResponseReader<T> {
    fun read(response: HttpNetworkResponse): T
}
