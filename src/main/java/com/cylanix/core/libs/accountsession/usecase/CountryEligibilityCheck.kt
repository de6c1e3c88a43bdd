/*
 * Decides whether the current user may proceed by checking the device's region code against a list
 * of blocked codes for the configured country. The blocked-codes map is loaded once, on first use.
 * Both the config provider and the identities service must be registered on coreIoC before
 * isEligible is called, or it throws IllegalArgumentException.
 */
package com.cylanix.core.libs.accountsession.usecase

import app.config3.ConfigProvider
import app.config3.CustomEnvironment
import app.config3.DevStackEnvironment
import app.config3.LiveEnvironment
import app.config3.QaEnvironment
import app.config3.StagingEnvironment
import com.cylanix.core.libs.accountcommon.usecase.ProviderFactory
import com.cylanix.coremodules.config.contract.Country
import identities.ICoreApiIdentities
import coreioc.CoreIoC

internal class CountryEligibilityCheck(
    private val coreIoC: CoreIoC
) {
    private val blockedCountries: Map<Country, List<String>> by lazy {
        @Suppress("UNCHECKED_CAST")
        (ProviderFactory(12).invoke() as Map<Country, List<String>>)
    }

    fun isEligible(): Boolean {
        val config = requireNotNull(coreIoC.resolve(ConfigProvider::class.java)?.getCurrentConfig()) {
            "Please ensure that Config is set on CoreConfig"
        }
        // Every environment the app knows is a US one.
        val country = when (config.environment) {
            is LiveEnvironment, is StagingEnvironment, is QaEnvironment, is DevStackEnvironment,
            is CustomEnvironment -> Country.US
        }
        // A country with no entry in the map gives an empty list, so isEligible returns true.
        val regionalCodes = blockedCountries[country].orEmpty()
        val coreApiIdentities = requireNotNull(coreIoC.resolve(ICoreApiIdentities::class.java)) {
            "Please ensure that ICoreApiIdentities is registered on CoreIoC"
        }
        val regionCode = coreApiIdentities.getRegionCode(null)

        // Case is ignored, so "us" matches "US"; any match makes the result false.
        return regionalCodes.none { code -> code.equals(other = regionCode, ignoreCase = true) }
    }
}
