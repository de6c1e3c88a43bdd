/*
 * Supplies a Koin definition function whose kind field is fixed at construction and picks which
 * object each call builds, resolving every constructor argument from the scope handed in at call
 * time.
 */
package app.di2

import app.bridge.EventDispatcher
import app.bridge.JsonEventSender
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoEventSender
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoRepository
import com.cylanix.unifiedmodules.prirovo.plugin.PriroVoPlugin
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition: kind 0 builds PriroVoPlugin, any other value builds PriroVoEventSender.
 * Dependencies come from the scope when invoked, and parameters are ignored.
 */
class SingleDefinition(
    val kind: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Lookups run on every invoke, so a binding missing from the scope fails here rather than when
     * the definition is created; any kind but 0, negatives included, takes the else branch.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (kind) {
        0 ->
            PriroVoPlugin(
                scope.get<PriroVoRepository>(),
                scope.get<CoroutineScope>(),
                scope.get<JsonEventSender>()
            )
        else ->
            PriroVoEventSender(
                scope.get<EventDispatcher>(),
                scope.get<Gson>()
            )
    }
}
