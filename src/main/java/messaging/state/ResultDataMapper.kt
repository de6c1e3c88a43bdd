package messaging.state

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import kotlinx.coroutines.flow.FlowCollector

/** Map the data of the Result to the downstream FlowCollector */
internal class ResultDataMapper(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<Any> {
    /**
     * A value that is not a Result throws; null data is passed downstream unchanged.
     */
    override suspend fun emit(value: Any) = upstream.emit((value as Result<*>).data)
}
