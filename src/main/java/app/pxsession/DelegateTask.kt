package app.pxsession

import com.evreren.mobile_sdk.EvreRenDelegate

/**
 * Tells the app's delegate, on the thread it is posted to, what happened for [appId]; [kind] 0:
 * the block screen was closed without solving its challenge. A null delegate makes it a no-op.
 */
class DelegateTask(
    private val delegate: EvreRenDelegate?,
    private val appId: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 0) {
            delegate?.evrerenChallengeCancelledHandler(appId)
        }
    }
}
