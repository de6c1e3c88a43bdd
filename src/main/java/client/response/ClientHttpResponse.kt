package client.response

import io.ktor.client.statement.b_2
import io.ktor.http.n_2
import io.ktor.http.v_2
import io.ktor.http.x_2
import io.ktor.utils.io.c_2
import io.ktor.utils.io.e_2
import kotlin.coroutines.CoroutineContext
import time.Timestamp

/**
 * Replaces the call and content with the ones given. Every other member, including the coroutine
 * context, comes from origin.
 */
class ClientHttpResponse: b_2 {

    val call: AccountMessageHandler
    val content: e_2
    val origin: b_2
    override val coroutineContext: CoroutineContext

    override fun a(): n_2 = origin.a()

    override fun b(): io.ktor.client.call.b_2 = call

    override fun c(): e_2 = content

    override fun d(): Timestamp = origin.d()

    override fun e(): Timestamp = origin.e()

    override fun f(): x_2 = origin.f()

    override fun g(): v_2 = origin.g()

    constructor(call: AccountMessageHandler, content: c_2, origin: b_2) {
        this.call = call
        this.content = content
        this.origin = origin
        this.coroutineContext = origin.coroutineContext
    }
}
