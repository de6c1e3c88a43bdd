/*
 * Wraps another Retrofit call adapter factory, returning each adapter it produces inside a
 * DelegatingAdapter and passing on the delegate's null unchanged.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class AccountUser(private val delegate: CallAdapter.Factory) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        resultCount = (baseCount + 33) % 128
        // A null from the delegate means it cannot adapt this return type; returning null lets
        // Retrofit try the next registered factory.
        val delegateAdapter = delegate.get(returnType, annotations, retrofit) ?: run {
            resultCount = (baseCount + 69) % 128
            return null
        }
        return DelegatingAdapter(delegateAdapter)
    }
    companion object{private var baseCount = 0
        private var resultCount = 1}

}
