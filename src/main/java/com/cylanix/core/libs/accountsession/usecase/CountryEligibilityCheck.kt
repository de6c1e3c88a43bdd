package com.cylanix.core.libs.accountsession.usecase

import app.config3.ConfigProvider
import com.cylanix.core.libs.accountcommon.usecase.ProviderFactory
import com.cylanix.coremodules.config.contract.Country
import identities.ICoreApiIdentities
import coreioc.CoreIoC

internal class CountryEligibilityCheck(
    private val coreIoC: CoreIoC
) {
    /**
     * Loaded once on first use and reused for the life of this instance.
     */
    private val blockedCountries: Map<Country, List<String>> by lazy { ProviderFactory.getBlockedCountries() }

    fun isEligible(): Boolean {
        // Throws IllegalArgumentException when no config is registered.
        val config = requireNotNull(coreIoC.resolve(ConfigProvider::class.java)?.getCurrentConfig()) {
            "Please ensure that Config is set on CoreConfig"
        }
        val country = com.fasterxml.uuid.a_2.l(config.countryCode)
        // A country with no entry has no blocked regions, so every region is eligible.
        val regionalCodes = blockedCountries[country].orEmpty()
        val coreApiIdentities = requireNotNull(coreIoC.resolve(ICoreApiIdentities::class.java)) {
            "Please ensure that ICoreApiIdentities is registered on CoreIoC"
        }
        val regionCode = coreApiIdentities.getRegionCode(null)

        // Eligible unless the region matches a blocked code ignoring case; a null region matches
        // nothing, so it counts as eligible.
        return regionalCodes.none { code -> code.equals(other = regionCode, ignoreCase = true) }
    }
}
