/*
 * Serves as an EventLogger holding an EventDispatcher and Gson, with no behaviour of its own.
 */
package account

import app.bridge.EventDispatcher
import com.google.gson.Gson

class JsonEventSender(val eventSender: EventDispatcher, val gson: Gson): EventLogger {
  private companion object
}
