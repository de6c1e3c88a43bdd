package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.IncodeUXConfig
import com.telrofen.welcome_sdk.commons.theme.IncodeThemeConfig

/** Settings that hold for every screen of the SDK. */
class CommonConfig private constructor(
    val themeConfig: IncodeThemeConfig?,
    val uxConfig: IncodeUXConfig,
    val showExitConfirmation: Boolean,
    val showCloseButton: Boolean,
) {

    class Builder {
        private var themeConfig: IncodeThemeConfig? = null
        private var uxConfig = IncodeUXConfig.Builder().build()
        private var showExitConfirmation = true
        private var showCloseButton = false

        fun setThemeConfig(themeConfig: IncodeThemeConfig) = apply { this.themeConfig = themeConfig }

        fun setUXConfig(uxConfig: IncodeUXConfig) = apply { this.uxConfig = uxConfig }

        fun setShowExitConfirmation(show: Boolean) = apply { showExitConfirmation = show }

        fun setShowCloseButton(show: Boolean) = apply { showCloseButton = show }

        fun build() = CommonConfig(themeConfig, uxConfig, showExitConfirmation, showCloseButton)
    }
}
