package com.salesforce.android.smi.network.internal.dto.response.businesshours

/** The deployment's business hours: whether they apply, and their windows (epoch milliseconds). */
data class BusinessHoursInfo(
    val isActive: Boolean,
    val businessHours: List<BusinessHour> = emptyList(),
) {
    data class BusinessHour(val startTime: Long, val endTime: Long)

    /** True when business hours don't apply, or when [timestamp] falls in one of their windows. */
    fun isWithinBusinessHours(timestamp: Long): Boolean =
        !isActive || businessHours.any { timestamp in it.startTime until it.endTime }
}
