package app.flow

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/** Hands on, for each Preferences the source emits, the string stored under [tag] (null when none). */
class BoolMapFlowCollector(val downstream: FlowCollector<Any?>, val tag: String) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit((value as Preferences)[stringPreferencesKey(tag)])
}
