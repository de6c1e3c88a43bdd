/*
 * Shows and dismisses the block screen. Showing posts a deferred task to the main thread, carrying
 * the serialized metadata, the metadata object, the reason and the constant 3. If no application
 * context is held, it builds a JSON failure record and launches a logging block on the IO
 * dispatcher instead. Dismissing removes the activity's k0 from PXBlockActivity.K0 and finishes
 * it. When a session is set, it also launches a session block on IO and notifies the session's
 * delegate on the main thread.
 */
package app.evreren

import android.os.Handler
import android.os.Looper
import app.appinfo.AppInfo
import app.capture.LogOptions
import app.events.EventBus
import app.offset.OffsetFactory
import app.pxkeys.LogKeys
import app.pxsession.AppContextHolder
import app.pxsession.DelegateTask
import app.pxsession.SessionHandle
import app.tasks2.DeferredTask
import com.evreren.mobile_sdk.block.PXBlockActivity
import com.evreren.mobile_sdk.session.b
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class BlockActivityController {

    var session: SessionHandle? = null

    fun showBlockActivity(blockMetaData: AccountWrapper, blockReason: String?) {
        val context = AppContextHolder.application
        if (context != null) {
            // Posting to the main looper runs the task on the UI thread, whatever thread calls
            // this method.
            Handler(Looper.getMainLooper()).post(
                DeferredTask(
                    this,
                    context,
                    blockMetaData.serialize(),
                    blockMetaData,
                    blockReason,
                    3
                )
            )
        } else {
            // Holds a single message entry under LogKeys.keyFor(1), which is copied into a JSON
            // object below.
            val userInfo = hashMapOf(
                Pair(LogKeys.keyFor(1), "failed to show block activity - missing context")
            )
            val appId = OffsetFactory.appId
            if (appId != null) {
                // Re-reads the same holder that was null above, so this branch logs only if the
                // application appears after the first check; otherwise nothing is reported.
                val application = AppContextHolder.application
                if (application != null) {
                    val json = JSONObject()
                    for ((key, value) in userInfo) {
                        json.putOpt(key, value)
                    }
                    val deviceInfo = EventBus(null, LogOptions()).collect(application)
                    val appInfo = AppInfo.of(application)
                    // The logger block is cast to a suspend lambda so it can be launched directly;
                    // the launched job is not kept or awaited.
                    @Suppress("UNCHECKED_CAST")
                    CoroutineScope(Dispatchers.IO).launch(
                        block = com.evreren.mobile_sdk.logger.a_2(
                            appId,
                            json,
                            deviceInfo,
                            appInfo,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
        }
    }

    fun dismissBlockActivity(activity: PXBlockActivity) {
        PXBlockActivity.K0.remove(activity.k0)
        activity.finish()
        session?.let { sessionHandle ->
            @Suppress("UNCHECKED_CAST")
            CoroutineScope(Dispatchers.IO).launch(
                block = b.d(sessionHandle, false, null) as suspend CoroutineScope.() -> Unit
            )
            // Runs right after the IO block is started, not after it finishes, so the delegate may
            // be called while that work is still in progress.
            val configuration = sessionHandle.configuration
            val appId = configuration.appId
            val delegate = configuration.delegate
            Handler(Looper.getMainLooper()).post(DelegateTask(delegate, appId, 0))
        }
    }

}
