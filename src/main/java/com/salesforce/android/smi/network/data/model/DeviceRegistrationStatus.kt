package com.salesforce.android.smi.network.data.model

/** Whether this device's push token is registered with the messaging service. */
enum class DeviceRegistrationStatus { Registered, Unregistered }
