/*
 * Holds the current screen as a StateFlow starting at ScreenName.UNUSED. Setting the same screen
 * again doesn't notify collectors, because StateFlow skips equal values.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ScreenStateHolder {
    private val mutableState = MutableStateFlow(ScreenName.UNUSED)
    val state: StateFlow<ScreenName> = mutableState

    fun setScreen(screen: ScreenName) {
        mutableState.update { screen }
    }
}
