package com.salesforce.android.smi.network.internal.dto.response.businesshours

/** The answer of `embeddedservice/v1/businesshours`. */
data class BusinessHoursResponse(val businessHoursInfo: BusinessHoursInfo?)
