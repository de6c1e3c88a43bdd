/*
 * Builds a Paging 3 Pager with integer keys, sizing prefetch and the first load from the page
 * size, and attaches a RemoteMediator only when one is passed.
 */
package com.salesforce.android.smi.database.util

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator

@OptIn(ExperimentalPagingApi::class)
fun <T : Any> createPager(
        pageSize: Int,
        remoteMediator: RemoteMediator<Int, T>? = null,
        pagingSourceFactory: () -> PagingSource<Int, T>
): Pager<Int, T> {
    // With pageSize 20, prefetchDistance is 40 and initialLoadSize is 60, so the first load fills
    // three pages.
    val config = PagingConfig(pageSize = pageSize, prefetchDistance = pageSize * 2, initialLoadSize = pageSize * 3)

    return if (remoteMediator != null) {
        Pager(config = config, remoteMediator = remoteMediator, pagingSourceFactory = pagingSourceFactory)
    } else {
        Pager(config = config, pagingSourceFactory = pagingSourceFactory)
    }
}
