package app.flow

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/** Hands on, for each Preferences the source emits, the int stored under [tag] (null when none). */
class IntMapFlowCollector(val downstream: FlowCollector<Any?>, val tag: String) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit((value as Preferences)[intPreferencesKey(tag)])
}
