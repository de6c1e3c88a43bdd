package com.salesforce.android.smi.database.mapper

/** Maps each element of a stored or domain list to the other side. */
internal inline fun <T, R> List<T>.mapList(transform: (T) -> R): List<R> = map(transform)
