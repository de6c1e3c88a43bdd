package com.salesforce.android.smi.database.util

import com.salesforce.android.smi.network.api.rest.QueryDirection

/** The timestamp that a list read without one starts from: the end for older entries, the start for newer ones. */
internal val QueryDirection.toDefaultTimestamp: Long
    get() = when (this) {
        QueryDirection.Descending -> Long.MAX_VALUE
        QueryDirection.Ascending -> 0L
    }
