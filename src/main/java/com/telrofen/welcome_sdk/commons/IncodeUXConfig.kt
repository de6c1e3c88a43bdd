package com.telrofen.welcome_sdk.commons

/** Layout choices of the SDK's screens: the footer and where the close and help buttons sit. */
class IncodeUXConfig private constructor(
    val showFooter: Boolean,
    internal val closeButtonPosition: CloseButtonPosition,
    val helpButtonPosition: HelpButtonPosition,
) {

    class Builder {
        private var showFooter = true
        private var closeButtonPosition = CloseButtonPosition.TOP_LEFT
        private var helpButtonPosition = HelpButtonPosition.TOP_RIGHT

        fun setShowFooter(show: Boolean) = apply { showFooter = show }

        internal fun setCloseButtonPosition(position: CloseButtonPosition) = apply { closeButtonPosition = position }

        fun setHelpButtonPosition(position: HelpButtonPosition) = apply { helpButtonPosition = position }

        fun build() = IncodeUXConfig(showFooter, closeButtonPosition, helpButtonPosition)
    }
}
