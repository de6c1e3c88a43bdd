/*
 * Implements AccountMessageHandler by rejecting every event, whatever the writer, payload or event
 * type.
 */
package app.storage

import com.datadog.android.api.storage.EventType

class NoOpEventFilter : AccountMessageHandler {
    override fun accept(writer: AccountWrapper, dirBytes: Any?, eventType: EventType): Boolean {
        return false
    }
}
