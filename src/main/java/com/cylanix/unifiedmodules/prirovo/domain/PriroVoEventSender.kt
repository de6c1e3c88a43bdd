/*
 * Implements PriroVoSource around a private EventDispatcher and Gson, and declares no members of
 * its own.
 */
package com.cylanix.unifiedmodules.prirovo.domain

import app.bridge.EventDispatcher
import com.google.gson.Gson

internal class PriroVoEventSender(
    private val eventSender: EventDispatcher,
    private val gson: Gson
) : PriroVoSource {
    private companion object
}
