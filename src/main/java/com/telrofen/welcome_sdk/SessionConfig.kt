package com.telrofen.welcome_sdk

/** What an onboarding session is started with: the token that the host's backend issued for the user. */
class SessionConfig private constructor(val externalToken: String?) {

    class Builder {
        private var externalToken: String? = null

        fun setExternalToken(externalToken: String?) = apply { this.externalToken = externalToken }

        fun build() = SessionConfig(externalToken)
    }
}
