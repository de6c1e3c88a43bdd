package com.telrofen.welcome_sdk.commons

/** Corner of the screen that holds the help button. */
enum class HelpButtonPosition {
    TOP_RIGHT,
    BOTTOM_RIGHT,
}
