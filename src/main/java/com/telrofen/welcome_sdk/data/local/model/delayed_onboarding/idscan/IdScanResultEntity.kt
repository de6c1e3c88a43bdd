/*
 * Carries one ID scan result as an immutable value, with check flags, issue details and result
 * codes.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.idscan

/**
 * _id defaults to 0 when omitted; only scanStep and error may be null.
 */
data class IdScanResultEntity(
    val _id: Long = 0,
    val idScan: Long,
    val scanStep: String?,
    val classification: Boolean,
    val readability: Boolean,
    val typeOfId: String,
    val issueName: String,
    val issueYear: Int,
    val countryCode: String,
    val resultCode: String,
    val error: String?,
    val failReason: String
)
