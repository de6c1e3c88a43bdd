package com.salesforce.android.smi.database.storage

import android.content.Context
import com.salesforce.android.smi.database.AuthorizationStore
import com.salesforce.android.smi.database.ConversationStorage
import com.salesforce.android.smi.database.DeviceRegistrationStore
import com.salesforce.android.smi.database.Storage
import com.salesforce.android.smi.database.room.AuthorizationDatabase
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.database.room.DatabaseSingleton
import com.salesforce.android.smi.network.data.model.Device

internal class InternalStorage(context: Context) : Storage {

    /**
     * The application context is kept instead of the given one, so long-lived stores built from it
     * never hold a shorter-lived context.
     */
    private val appContext = context.applicationContext

    override val authorizationStore: AuthorizationStore = InternalAuthorizationStore.create(appContext)
    override val deviceRegistrationStore: DeviceRegistrationStore = InternalDeviceRegistrationStore.create(appContext, Device.getInstance(appContext))

    /**
     * Configure the [onError] handler for storage operations. It will be used for any operation from this storage and
     * any storage produced by this instance.
     */
    override fun onError(block: (message: String, error: Exception) -> Unit) {
        // Sets the handler on the shared DatabaseSingleton, so it replaces any handler set
        // earlier, including one from another instance.
        DatabaseSingleton.onError = block
    }

    /**
     * Clears the stored data, and the authorization data as well when [clearAuthorization] is set.
     */
    override suspend fun clear(clearAuthorization: Boolean) {
        try {
            CoreDatabase.getInstance(appContext).clear()
            // Runs only after the core database cleared; if that throws, authorization data stays
            // untouched.
            if (clearAuthorization) AuthorizationDatabase.getInstance(appContext).clear()
        } catch (e: Exception) {
            // Failures go to the error handler and are not rethrown to the caller.
            DatabaseSingleton.onError("Failed to clear database", e)
        }
    }

    /**
     * Produce a [ConversationStorage] with this storage and the specified parameters.
     */
    override fun conversationStorage(organizationId: String, developerName: String): ConversationStorage = InternalConversationStorage(appContext, organizationId, developerName)
}
