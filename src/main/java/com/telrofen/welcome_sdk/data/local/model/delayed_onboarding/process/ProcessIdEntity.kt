package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process

/**
 * Entity class representing the process ID and its completion status in the local database.
 *
 * @property _id Unique identifier for the process ID.
 * @property isCompleted Indicates whether the process ID has been completed.
 * @property isSynced Indicates whether the data associated with this process ID has been synced.
 */
data class ProcessIdEntity(
    val _id: Long,
    var isCompleted: Boolean,
    val isSynced: Boolean
) {
    /**
     * Marks this process ID as completed.
     */
    fun markCompleted() {
        // Changes the entity in place. isCompleted is a constructor property, so equals and
        // hashCode give different results after this call.
        isCompleted = true
    }

    /**
     * copyOf keeps _id and isCompleted but always sets isSynced to true, whatever the source
     * entity held.
     */
    companion object {
        /**
         * Creates a new instance of `ProcessIdEntity` that is always marked as synced.
         *
         * @param id The unique identifier for the process ID.
         * @param completed The completion status of the process ID.
         * @param synced Ignored; the new instance is always marked as synced.
         * @return A new instance of `ProcessIdEntity`.
         */
        private fun create(id: Long, completed: Boolean, synced: Boolean): ProcessIdEntity =
            ProcessIdEntity(id, completed, true)

        /**
         * Creates a copy of an existing `ProcessIdEntity` marked as synced.
         *
         * @param processId The existing `ProcessIdEntity` to copy.
         * @return A new instance with the same ID and completion status, marked as synced.
         */
        @JvmStatic
        fun copyOf(processId: ProcessIdEntity): ProcessIdEntity =
            create(processId._id, processId.isCompleted, true)
    }
}
