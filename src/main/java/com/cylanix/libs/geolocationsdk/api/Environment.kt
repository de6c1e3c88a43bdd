/*
 * Maps each deployment environment to an API base URL per country. Fixed objects cover the
 * standard tiers, and classes cover a caller-given URL or a named dev stack. Callers choose an
 * Environment and call getApiUrl with a Country, while environmentName gives a label.
 */
package com.cylanix.libs.geolocationsdk.api

sealed class Environment {
    abstract val environmentName: String
    /**
     * Each override uses a when over Country with no else branch, so adding a Country value forces
     * every environment to handle it at compile time.
     */
    abstract fun getApiUrl(country: Country): String

    object Dev : Environment() {
        override val environmentName = "Dev"
        override fun getApiUrl(country: Country) = when (country) {
            Country.US -> "https://api.dev.platform.example"
            Country.CA -> "https://api.dev.canada.platform.example"
        }
    }

    object QA : Environment() {
        override val environmentName = "QA"
        override fun getApiUrl(country: Country) = when (country) {
            Country.US -> "https://api.qa.platform.example"
            Country.CA -> "https://api.qa.canada.platform.example"
        }
    }

    object Staging : Environment() {
        override val environmentName = "Staging"
        override fun getApiUrl(country: Country) = when (country) {
            Country.US -> "https://api.stg.platform.example"
            Country.CA -> "https://api.stg.canada.platform.example"
        }
    }

    object Cert : Environment() {
        override val environmentName = "Cert"
        override fun getApiUrl(country: Country) = when (country) {
            Country.US -> "https://api.cert.platform.example"
            Country.CA -> "https://api.cert.canada.platform.example"
        }
    }

    object Prod : Environment() {
        override val environmentName = "Prod"
        override fun getApiUrl(country: Country) = when (country) {
            Country.US -> "https://api.platform-us.example"
            Country.CA -> "https://api.platform-ca.example"
        }
    }

    /** Servers at a given address (the container's APP_ENVIRONMENT "custom:URL"), such as a local replacement server. */
    class Custom(val url: String) : Environment() {
        override val environmentName = "Custom"
        /**
         * The country is ignored, and the same URL is returned for US and CA.
         */
        override fun getApiUrl(country: Country) = url
    }

    class DevStack(val name: String) : Environment() {
        override val environmentName = "DevStack"
        override fun getApiUrl(country: Country) = when (country) {
            Country.US -> "http://devstack-$name-api.use1.dev.us.internal.example"
            Country.CA -> "http://devstack-$name-api.use1.dev.us.internal.example"
        }
    }
}
