/*
 * Handles install-state callbacks for an InAppUpdateManager, reading and clearing that manager's
 * listenerRegistered flag so registration is tracked in one place.
 */
package app.update

import android.util.Log
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Completes a downloaded update and unregisters the manager's listener
 * once the install has finished, failed or been canceled.
 */
internal class InstallStateListener(
    private val manager: InAppUpdateManager
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // This is the manager's own listener instance, the one registered for flexible updates, so
        // it is the one to unregister.
        val listener = manager.listener
        val appUpdateManager = manager.appUpdate

        when (state.installStatus()) {
            InstallStatus.INSTALLED,
            InstallStatus.FAILED,
            InstallStatus.CANCELED -> {
                // The guard skips a second unregister, and clearing the flag lets a later flexible
                // check register again.
                if (manager.listenerRegistered) {
                    appUpdateManager.unregisterListener(listener)
                    manager.listenerRegistered = false
                }
            }
            InstallStatus.DOWNLOADED -> {
                try {
                    // On success, the listener stays registered until a terminal status arrives.
                    appUpdateManager.completeUpdate()
                } catch (e: Exception) {
                    Log.e("InAppUpdate", "completeFlexibleUpdate failed", e)
                    // If completion throws, the listener is released here.
                    if (manager.listenerRegistered) {
                        appUpdateManager.unregisterListener(listener)
                        manager.listenerRegistered = false
                    }
                }
            }
            else -> {
                // Other states need no action
            }
        }
    }
}
