package com.salesforce.android.smi.core

/** Where a client's messaging service is and which deployment of which organization it serves. */
interface Configuration {
    val instanceUrl: String
    val organizationId: String
    val developerName: String
}
