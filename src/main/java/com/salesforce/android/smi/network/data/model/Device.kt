package com.salesforce.android.smi.network.data.model

import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import java.util.UUID

/**
 * This installation as the messaging service knows it: a UUID made once and kept in the app's preferences, and
 * the application id that names the SDK's database files.
 */
class Device private constructor(val deviceUUID: String, val deviceApplicationId: String) {
    val deviceId: String get() = deviceUUID

    companion object : SingletonHolder<Device, Context>({ context ->
        val preferences = context.getSharedPreferences("smi_device", Context.MODE_PRIVATE)
        val uuid = preferences.getString("deviceUUID", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("deviceUUID", it).apply() }
        Device(uuid, context.packageName)
    })
}
