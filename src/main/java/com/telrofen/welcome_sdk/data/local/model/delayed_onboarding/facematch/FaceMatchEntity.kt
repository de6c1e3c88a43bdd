package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch

import com.telrofen.welcome_sdk.modules.FaceMatch

/**
 * Only id and matchType have defaults; isCompleted and isSynced must always be given.
 */
data class FaceMatchEntity(
    val id: Long = 0L,
    var matchType: FaceMatch.MatchType = FaceMatch.MatchType.ID_SELFIE,
    var isCompleted: Boolean,
    val isSynced: Boolean
) {
    companion object {
        /**
         * Build a [FaceMatchEntity] from the given values, always marked as synced.
         *
         * @param synced ignored; the result is always synced.
         */
        @JvmStatic
        fun createSynced(id: Long, matchType: FaceMatch.MatchType, completed: Boolean, synced: Boolean): FaceMatchEntity {
            return FaceMatchEntity(
                id = id,
                matchType = matchType,
                isCompleted = completed,
                isSynced = true
            )
        }

        /**
         * Returns a synced copy of the given entity.
         */
        @JvmStatic
        fun markSynced(entity: FaceMatchEntity): FaceMatchEntity {
            // The true argument has no effect; createSynced sets isSynced regardless.
            return createSynced(entity.id, entity.matchType, entity.isCompleted, true)
        }
    }

    /**
     * This method marks a face match as completed.
     */
    fun markCompleted() {
        // This mutates in place and changes equals and hashCode, so don't call it while the entity
        // is a hash key.
        isCompleted = true
    }
}
