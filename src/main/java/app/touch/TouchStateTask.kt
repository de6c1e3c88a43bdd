package app.touch

import com.evreren.mobile_sdk.session.`PXSessionsManager$h`
import com.evreren.mobile_sdk.session.`PXSessionsManager$i`
import com.evreren.mobile_sdk.session.`PXSessionsManager$j`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The mode chooses the task to launch: 0, 1, or any other value. setTouchState maps ordinal 3 to
 * 0, ordinal 2 to 1, and ordinal 1 to 2.
 */
class TouchStateTask(private val owner: TouchLifecycleMonitor, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // sdkConfig is checked when the task runs, not when it is posted. Before sdkConfig
                // is set, nothing is launched.
                if (TouchLifecycleMonitor.sdkConfig != null) {
                    CoroutineScope(Dispatchers.Default).launch(block = `PXSessionsManager$j`(2, null))
                }
            }

            1 -> {
                if (TouchLifecycleMonitor.sdkConfig != null) {
                    CoroutineScope(Dispatchers.Default).launch(block = `PXSessionsManager$h`(2, null))
                }
            }

            else -> {
                if (TouchLifecycleMonitor.sdkConfig != null) {
                    CoroutineScope(Dispatchers.Default).launch(block = `PXSessionsManager$i`(2, null))
                }
            }
        }
    }
}
