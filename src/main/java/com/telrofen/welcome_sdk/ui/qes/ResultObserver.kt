/*
 * A stateless function object that accepts a ResponseData and does nothing with it, for use where
 * a result callback is required.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseData

internal object ResultObserver : (ResponseData) -> Unit {
    // Ignores the result.
    fun handleResult(result: ResponseData) {}

    override operator fun invoke(result: ResponseData) {
        this.handleResult(result)
    }
}
