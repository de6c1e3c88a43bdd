package app.touch

import com.evreren.mobile_sdk.session.`PXSessionsManager$h`
import com.evreren.mobile_sdk.session.`PXSessionsManager$i`
import com.evreren.mobile_sdk.session.`PXSessionsManager$j`
import kotlinx.coroutines.B_2
import kotlinx.coroutines.K_2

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
                    B_2.A(
                        B_2.c(
                            K_2.b
                        ), null, null, `PXSessionsManager$j`(2, null), 3
                    )
                }
            }

            1 -> {
                if (TouchLifecycleMonitor.sdkConfig != null) {
                    B_2.A(
                        B_2.c(
                            K_2.b
                        ), null, null, `PXSessionsManager$h`(2, null), 3
                    )
                }
            }

            else -> {
                if (TouchLifecycleMonitor.sdkConfig != null) {
                    B_2.A(
                        B_2.c(
                            K_2.b
                        ), null, null, `PXSessionsManager$i`(2, null), 3
                    )
                }
            }
        }
    }
}
