/*
 * Stand-in for the PX SDK's log report step (com.evreren.mobile_sdk.logger, renamed vendor SDK, not
 * served): launched to send one log event of [appId] with its device and app details. No collector
 * can be reached here, so nothing is sent.
 */
package com.evreren.mobile_sdk.logger

import device.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class a_2(
    val appId: String,
    val data: JSONObject,
    val device: DeviceInfo,
    val appInfo: Any?,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
