/*
 * Forwards an event to the dispatcher's send, giving callers a dispatch-style call.
 */
package com.telrofen.welcome_sdk.commons.extensions

import events.Dispatcher
import events.Event

fun Dispatcher.dispatch(event: Event) {
    send(event)
}
