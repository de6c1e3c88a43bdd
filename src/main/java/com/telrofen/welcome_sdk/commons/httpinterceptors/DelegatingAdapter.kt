package com.telrofen.welcome_sdk.commons.httpinterceptors

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

/**
 * The call adapter that [AccountUser] hands out for a return type its wrapped factory adapts: the
 * wrapped factory's adapter, which reads the response type and adapts each call.
 */
internal class DelegatingAdapter(private val delegate: CallAdapter<*, *>) : CallAdapter<Any?, Any?> {

    override fun responseType(): Type = delegate.responseType()

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<Any?>): Any? = (delegate as CallAdapter<Any?, Any?>).adapt(call)
}
