/*
 * Sends analytics events to the repository through EventUtils, tagging each one with the screen
 * currently held by the ScreenStateHolder. Plain events pass the screen as a separate argument to
 * sendEvent. Events with extra values get the screen name put into their map, then go through
 * supportSendEvent.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenStateHolder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import java.util.HashMap

public class EventTracker(
        private val repository: IncodeWelcomeRepository,
        private val screenState: ScreenStateHolder,
        private val modules: Modules
) {
    public fun trackEvent(event: Event) {
        EventUtils.sendEvent(repository, event, this.modules, this.currentScreen)
    }

    private fun withScreenName(values: HashMap<String, Any>): HashMap<String, Any> {
        // This writes into the caller's own map, so the caller's map gains or overwrites the
        // screen-name entry.
        values.put(EventValues.SCREEN_NAME.value, this.currentScreen.name)
        return values
    }

    public fun trackEventWithValues(event: Event, values: HashMap<String, Any>) {

        sendSupportEvent(event, values = withScreenName(values))
    }

    private fun sendSupportEvent(event: Event, values: HashMap<String, Any>) {
        EventUtils.supportSendEvent(repository, event.getValue(), modules, values)
    }

    /**
     * The screen is read again on every access, so each event carries the screen that is current
     * when it is sent.
     */
    private val currentScreen: ScreenName
        get() = screenState.getState().value
}
