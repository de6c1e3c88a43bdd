/*
 * Fetches one page of a user's conversations from the REST service and returns the service's
 * Result unchanged.
 */
package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.remote.internal.api.rest.RestService
import java.util.UUID

private suspend fun fetchConversationsPage(
    restService: RestService,
    userId: UUID,
    pageSize: Int,
    afterTimestamp: Long?
): Result<List<Conversation>> {
    // The page size and afterTimestamp are forwarded as given, so a null afterTimestamp reaches
    // the service as null.
    return restService.getConversations(
        userId,
        pageSize,
        afterTimestamp
    )
}
