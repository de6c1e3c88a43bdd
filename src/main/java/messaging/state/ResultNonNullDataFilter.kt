package messaging.state

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import kotlinx.coroutines.flow.FlowCollector

/** Sometimes the data of a Result is null. This FlowCollector will filter out null data */
internal class ResultNonNullDataFilter(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null data is dropped without emitting; a value that is not a Result throws on this cast.
        val data = (value as Result<*>).data ?: return
        upstream.emit(data)
    }
}
