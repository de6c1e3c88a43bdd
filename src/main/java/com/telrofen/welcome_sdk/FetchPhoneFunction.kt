/*
 * Adapts fetchPhoneIfPrefillEnabled into a function from a seed provider to a Single source.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.SeedProvider
import io.reactivex.SingleSource

class FetchPhoneFunction(private val welcome: IncodeWelcome) : (SeedProvider) -> SingleSource<*> {
    override fun invoke(seed: SeedProvider): SingleSource<*> = welcome.fetchPhoneIfPrefillEnabled(seed)
}
