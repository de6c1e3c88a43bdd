package com.salesforce.android.smi.database.room.model

/** A deployment (developer name) of an organization. */
data class DatabaseDeployment(
    val developerName: String,
    val organizationId: String,
)
