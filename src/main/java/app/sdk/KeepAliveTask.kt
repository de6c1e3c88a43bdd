package app.sdk

import app.touch.TouchLifecycleMonitor
import com.evreren.mobile_sdk.touch_interception.i_2
import java.util.TimerTask

/**
 * The keep-alive timer's task, restarted with each recorded touch ([kind] 1): once no touch came
 * for its period, touch interception goes back to waiting for touches, the one state that every
 * other state may move to.
 */
class KeepAliveTask(private val kind: Int) : TimerTask() {
    override fun run() {
        if (kind == 1) {
            TouchLifecycleMonitor.setTouchState(i_2.WAITING_FOR_TOUCHES)
        }
    }
}
