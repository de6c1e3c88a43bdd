package com.salesforce.android.smi.database


/** What the SDK stores and reads through InternalDeviceRegistrationStore. */
interface DeviceRegistrationStore {
    suspend fun read(id: String): String?
    suspend fun updateCapabilityVersion(): String
    suspend fun updateStatusRegistered(): String
    suspend fun readUnregistered(): String?
    suspend fun delete(): Int
    suspend fun saveUnregistered(token: String, force: Boolean): String
}
