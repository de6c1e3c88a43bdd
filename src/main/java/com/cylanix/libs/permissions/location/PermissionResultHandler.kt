/*
 * Receives activity results for LocationPermissionManager and resumes every waiting coroutine.
 * Kind 0 reads the permission dialog's map of grants, and any other kind reads the settings
 * dialog's result. Each waiter set is cleared after resuming, so a later request starts empty.
 */
package com.cylanix.libs.permissions.location

import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import androidx.activity.result.ActivityResult
import kotlin.coroutines.resume

class PermissionResultHandler<O>(val manager: LocationPermissionManager, val kind: Int) : ActivityResultCallback<O> {

    override fun onActivityResult(output: O) {
        val granted = when (kind) {
            0 -> {
                val result = output as Map<*, *>
                // Both fine and coarse must map to true; a missing key compares as null, so an
                // absent entry counts as denied.
                result["android.permission.ACCESS_FINE_LOCATION"] == true &&
                        result["android.permission.ACCESS_COARSE_LOCATION"] == true
            }

            else -> {
                val activityResult = output as ActivityResult
                activityResult.resultCode == Activity.RESULT_OK
            }
        }
        when (kind) {
            0 -> {
                for (waiter in manager.pendingPermissionWaiters) {
                    waiter.resume(granted)
                }
                manager.pendingPermissionWaiters.clear()
            }

            else -> {
                for (waiter in manager.pendingSettingsWaiters) {
                    waiter.resume(granted)
                }
                manager.pendingSettingsWaiters.clear()
            }
        }
    }
}
