package com.salesforce.android.smi.database.room.model

import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus

/** The push token registered for this device (one row, id 1). */
data class DatabaseNotificationToken(
    val deviceId: String,
    val deviceToken: String,
    val appVersion: String? = null,
    val status: DeviceRegistrationStatus = DeviceRegistrationStatus.Unregistered,
    val capabilitiesVersion: String = "",
    val id: Long = 1,
)
