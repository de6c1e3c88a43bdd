package com.cylanix.core.libs.accountcommon.configuration

import app.config3.AppDomain
import app.config3.ICoreConfig
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.libs.prirovo.utils.toCountry
import coreioc.CoreIoC
import identities.ICoreApiIdentities
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the fit-for-play part of the account configuration (account-um-config.json) for the
 * current country and region of [coreIoC]'s config and identities.
 */
class EnableParser(private val coreIoC: CoreIoC) {

    @Throws(JSONException::class)
    fun parseFitForPlayConfig(json: JSONObject, appDomain: AppDomain?): BiometricsConfiguration {
        val identities = coreIoC.resolve(ICoreApiIdentities::class.java)
        var region: String? = null
        if (identities != null) {
            region = identities.getRegionCode(null)?.lowercase(Locale.ROOT)
        }
        // A missing region becomes "", which matches only text entries whose region is "".
        if (region == null) {
            region = ""
        }
        val fitForPlayObj = json.getJSONObject("biometrics").getJSONObject("fit_for_play")

        var domain = appDomain
        // Without a passed domain, one is read from ICoreConfig. IllegalArgumentException is
        // thrown when ICoreConfig is not registered.
        if (domain == null) {
            val coreConfig = coreIoC.resolve(ICoreConfig::class.java)
                ?: throw IllegalArgumentException("Please make sure to set Config on ICoreConfig")
            val current = coreConfig.getCurrentConfig()
            domain = current?.appDomain
        }

        val enabledObj = fitForPlayObj.getJSONObject("enabled")
        val enabledByDefault = enabledObj.getBoolean("default")
        val enabled: Boolean
        // With no domain at all, only the default flag decides.
        if (domain == null) {
            enabled = enabledByDefault
        } else {
            val coreConfig = coreIoC.resolve(ICoreConfig::class.java)
                ?: throw IllegalArgumentException("Please make sure to set Config on ICoreConfig")
            val current = coreConfig.getCurrentConfig()
            val country = if (current != null) current.environment.toCountry() else Country.US
            // Only the first two country ordinals have keys. Any other ordinal throws.
            val countryKey = when (country.ordinal) {
                0 -> "us"
                1 -> "ca"
                else -> throw NoWhenBranchMatchedException()
            }
            val identitiesService = coreIoC.resolve(ICoreApiIdentities::class.java)
                ?: throw IllegalArgumentException("Please make sure to register ICoreApiIdentities on CoreIoC")
            val identityRegion = identitiesService.getRegionCode(null) ?: ""
            val locale = Locale.ROOT
            val regionKey = identityRegion.lowercase(locale)
            val regionObj = enabledObj.getJSONObject("region")
            val countriesObj = enabledObj.getJSONObject("countries")
            val regionEnabled = regionObj.optBoolean(regionKey, enabledByDefault)
            val countryEnabled = countriesObj.optBoolean(countryKey, enabledByDefault)
            // Both flags must be true, and a missing key falls back to default. With default true
            // and region {"xx": false}, region xx is disabled.
            enabled = regionEnabled && countryEnabled
        }

        // A disabled config returns before content is read, so the content object may then be
        // absent.
        if (!enabled) {
            return BiometricsConfiguration(fitForPlay = DefaultAccountCommonConfiguration.instance)
        }

        val contentObj = fitForPlayObj.getJSONObject("content")
        // Text lookup uses the region from identities in lower case, as the text entries are
        // keyed. A missing text becomes "".
        val title = findLocalizedText(contentObj.getJSONArray("title"), region) ?: ""
        val description = findLocalizedText(contentObj.getJSONArray("description"), region) ?: ""
        val positiveCta = findLocalizedText(contentObj.getJSONArray("positive_cta"), region) ?: ""
        val negativeCta = findLocalizedText(contentObj.getJSONArray("negative_cta"), region) ?: ""
        val footnote = findLocalizedText(contentObj.getJSONArray("footnote"), region) ?: ""

        return BiometricsConfiguration(
            fitForPlay = EnabledConfiguration(
                title = title,
                description = description,
                positiveCta = positiveCta,
                negativeCta = negativeCta,
                footnote = footnote
            )
        )
    }

    companion object {
        // Returns the text for the given region, falling back to the non-empty "default" entry seen before it
        @JvmStatic
        @Throws(JSONException::class)
        fun findLocalizedText(texts: JSONArray, region: String?): String? {
            var defaultText: String? = null
            // The first entry whose region equals the requested one wins, even if its text is
            // empty. A null region never matches, because getString does not return null.
            for (i in 0 until texts.length()) {
                val current = texts.getJSONObject(i)
                val currentRegion = current.getString(ConfigurationJsonKeys.REGION.key)
                if (currentRegion == "default") {
                    defaultText = current.getString(ConfigurationJsonKeys.TEXT.key)
                }
                val currentText = if (currentRegion == region) current.getString(ConfigurationJsonKeys.TEXT.key) else null
                if (currentText != null) return currentText
            }
            // Only the last "default" entry seen is kept, and an empty default gives null.
            return if (defaultText != null && defaultText.isNotEmpty()) defaultText else null
        }
    }
}
