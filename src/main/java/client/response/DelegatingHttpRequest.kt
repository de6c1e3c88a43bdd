package client.response

import io.ktor.client.call.d_2
import io.ktor.http.J_2
import io.ktor.http.n_2
import io.ktor.http.t_2
import io.ktor.util.f_2
import kotlin.coroutines.CoroutineContext
import io.ktor.client.request.HttpRequest

/**
 * Forwards every HttpRequest member to origin. Neither constructor stores its call argument.
 */
class DelegatingHttpRequest : HttpRequest {

    val origin: HttpRequest

    constructor(call: d_2, origin: HttpRequest) {
        this.origin = origin
    }

    constructor(call: AccountMessageHandler, origin: HttpRequest) {
        this.origin = origin
    }

    /**
     * Both when branches return origin's value, so each property always reads straight from
     * origin.
     */
    override val attributes: f_2
        get() = when(this) {
            is DelegatingHttpRequest -> origin.attributes
            else -> origin.attributes
        }
    override val coroutineContext: CoroutineContext
        get() = when(this) {
            is DelegatingHttpRequest -> origin.coroutineContext
            else -> origin.coroutineContext
        }
    override val method: t_2
        get() = when(this) {
            is DelegatingHttpRequest -> origin.method
            else -> origin.method
        }
    override val response: n_2
        get() = when(this) {
            is DelegatingHttpRequest -> origin.response
            else -> origin.response
        }
    override val url: J_2
        get() = when(this) {
            is DelegatingHttpRequest -> origin.url
            else -> origin.url
        }
}
