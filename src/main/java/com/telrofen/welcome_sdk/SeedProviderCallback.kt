/*
 * Adapts a ResponseConsumer to a Kotlin function, passing each SeedProvider to it unchanged.
 */
package com.telrofen.welcome_sdk

import callback.ResponseConsumer
import com.telrofen.welcome_sdk.data.remote.beans.SeedProvider

internal class SeedProviderCallback(
    private val callback: ResponseConsumer<SeedProvider>
) : (SeedProvider) -> Unit {
    
    override fun invoke(seedProvider: SeedProvider) {
        callback.accept(seedProvider)
    }
}
