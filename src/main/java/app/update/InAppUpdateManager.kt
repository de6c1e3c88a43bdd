package app.update

import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Manager class that handles in-app update flows.
 *
 * It starts update flows and holds the install state listener
 * together with whether that listener is registered.
 */
class InAppUpdateManager(
    internal val appUpdate: AppUpdateManager
) {
    /**
     * InstallStateListener reads this before unregistering and clears it afterwards.
     */
    internal var listenerRegistered = false
    /**
     * Receives this manager so it can reach appUpdate and the registration flag.
     */
    internal val listener: InstallStateListener = InstallStateListener(this)

    /**
     * Asks the store for an update and starts its flow when one of [updateType] is allowed. A
     * flexible update registers the install listener, which completes it once downloaded.
     */
    fun checkForUpdate(updateType: Int, launcher: ActivityResultLauncher<IntentSenderRequest>) {
        appUpdate.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(updateType)) {
                if (updateType == AppUpdateType.FLEXIBLE && !listenerRegistered) {
                    appUpdate.registerListener(listener)
                    listenerRegistered = true
                }
                startUpdate(info, launcher, updateType)
            }
        }
    }

    /**
     * Starts the update flow for the given update type.
     *
     * @param info The [AppUpdateInfo] containing update details
     * @param launcher ActivityResultLauncher for update flow
     * @param updateType Update type: [AppUpdateType.IMMEDIATE] or [AppUpdateType.FLEXIBLE]
     */
    fun startUpdate(
        info: AppUpdateInfo,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        updateType: Int
    ) {
        // updateType goes straight to the builder, so it must be AppUpdateType.IMMEDIATE or
        // FLEXIBLE.
        val options = AppUpdateOptions.newBuilder(updateType).build()
        try {
            appUpdate.startUpdateFlowForResult(info, launcher, options)
        } catch (e: Exception) {
            Log.e("InAppUpdate", "startUpdate failed for type: $updateType", e)
        }
    }
}
