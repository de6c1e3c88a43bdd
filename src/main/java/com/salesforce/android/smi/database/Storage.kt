package com.salesforce.android.smi.database

import com.salesforce.android.smi.database.AuthorizationStore
import com.salesforce.android.smi.database.ConversationStorage
import com.salesforce.android.smi.database.DeviceRegistrationStore

/** What the SDK stores and reads through InternalStorage. */
interface Storage {
    val authorizationStore: AuthorizationStore
    val deviceRegistrationStore: DeviceRegistrationStore
    fun onError(block: (message: String, error: Exception) -> Unit)
    suspend fun clear(clearAuthorization: Boolean)
    fun conversationStorage(organizationId: String, developerName: String): ConversationStorage
}
