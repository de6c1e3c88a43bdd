/*
 * Sends one exception report to the collector and, only after sending succeeds, blanks this app's
 * stored exception entry.
 */
package com.evreren.mobile_sdk.exception_handler

import app.appinfo.AppInfo
import app.http.PxCollectorClient
import com.cylanix.libs.location.enforcer.usecases.ThirdPartySdkAdapter
import com.evreren.mobile_sdk.local_data.LocalDataKey
import device.DeviceInfo

class ExceptionReportLambda(
    private val appId: String,
    private val message: String,
    private val errorInfo: DeviceInfo,
    private val sdkConfig: AppInfo
) {
    suspend operator fun invoke() {
        try {
            PxCollectorClient().sendClientError(appId, message, true, errorInfo, sdkConfig)
        } catch (e: Exception) {
            // A failed send returns early, leaving the stored exception in place.
            return
        }
        // Storage failures are swallowed because the report was already sent.
        try {
            // The exception was reported, so its stored copy is cleared
            ThirdPartySdkAdapter.storage.saveValue("", LocalDataKey.EXCEPTION, appId)
        } catch (e: Exception) {

        }
    }
}
