/*
 * Runs one bridge action against Elvizo: kind 0 reads the payload as an event to engage, any other
 * kind as user properties to add; the deferred then completes empty.
 */
package app.elvizo

import com.cylanix.elvizo.plugin.ElvizoEventDTO
import com.cylanix.elvizo.plugin.ElvizoUserPropertiesDTO
import kotlinx.coroutines.CompletableDeferred

internal class ElvizoAction(val kind: Int, val owner: ElvizoPlugin): (String?, CompletableDeferred<String>?) -> Unit {
    override fun invoke(payloadJson: String?, deferred: CompletableDeferred<String>?) {
        when(kind) {
            0 -> { // engage event
                // A null payload makes Gson return null, so !! throws and the deferred is never
                // completed.
                val dto = owner.gson.fromJson(payloadJson, ElvizoEventDTO::class.java)!!

                owner.elvizo.engage(dto.event)

                deferred?.also {
                    it.complete("")
                }
            }

            else -> { // addUserProperties event
                val dto = owner.gson.fromJson(payloadJson, ElvizoUserPropertiesDTO::class.java)!!

                owner.elvizo.addUserProperties(dto.properties)

                deferred?.also {
                    it.complete("")
                }
            }
        }
    }
}
