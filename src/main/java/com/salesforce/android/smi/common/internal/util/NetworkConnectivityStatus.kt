package com.salesforce.android.smi.common.internal.util

/** Whether the device can reach a network. */
enum class NetworkConnectivityStatus { Connected, Offline, Unknown }
