package com.salesforce.android.smi.core.internal.data.repository

interface NetworkFetchedResource<ResultType, ResponseType> : NetworkSentResource<ResultType, ResponseType> {
    suspend fun loadFromCache(): ResultType

    // A missing cached result counts as dirty
    fun isCachedResultDirty(cachedResult: ResultType?): Boolean {
        return cachedResult == null
    }
}
