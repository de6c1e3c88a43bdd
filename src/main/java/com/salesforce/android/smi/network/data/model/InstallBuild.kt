package com.salesforce.android.smi.network.data.model

/** The build of the SDK in this app: the capabilities version that the service is told. */
object InstallBuild {
    const val capabilitiesVersion: String = "1"
}
