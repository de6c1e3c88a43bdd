package app.logger

import app.appinfo.AppInfo
import com.evreren.mobile_sdk.logger.a_2
import device.DeviceInfo
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/** Sends one of the PX SDK's log reports through its log report step. */
object ErrorLogger {

    suspend fun send(appId: String, data: JSONObject, device: DeviceInfo, appInfo: AppInfo) = coroutineScope {
        a_2(appId, data, device, appInfo, null).invoke(this)
    }
}
