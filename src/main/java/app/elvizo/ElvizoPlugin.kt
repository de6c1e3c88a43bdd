/*
 * Exposes Elvizo to the container bridge: one constant serves as both id and containerPath, no
 * events are declared, and the two action names map to ElvizoAction handlers bound to this plugin.
 */
package app.elvizo

import elvizo.Elvizo
import app.bridge.ContainerPlugin
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred

/**
 * The actions reach elvizo and gson through their owner reference, so both must stay visible to
 * them.
 */
internal class ElvizoPlugin(val elvizo: Elvizo, val gson: Gson): ContainerPlugin {
    companion object {
        const val PLUGIN_ID = "cylanix/fnv-container/elvizo"
        const val ENGAGE_ACTION = "engage"
        const val ADD_USER_PROPERTIES_ACTION = "addUserProperties"
    }

    override val containerPath: String get() {
        return PLUGIN_ID
    }

    override val id: String
        get() = PLUGIN_ID

    override val events: List<String?>? get() {
        return null
    }

    /**
     * Keys are the action names. Kind 0 pairs with engage and 1 with addUserProperties, matching
     * the branches in ElvizoAction.
     */
    override val handlers = mapOf<String, (String?, CompletableDeferred<String>?) -> Unit>(
        Pair(ENGAGE_ACTION, ElvizoAction(0, this)),
        Pair(ADD_USER_PROPERTIES_ACTION, ElvizoAction(1, this)),
    )
}
