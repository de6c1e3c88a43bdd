/*
 * Holds one delayed onboarding session. Its mark methods only set the completed and synced flags
 * to true, and never reset them to false.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * Delayed onboarding session with its completion and sync state.
 */
data class DelayedOnboardingEntity(
    val id: Long,

    val sessionConfigId: Long,

    val flowConfigId: Long,

    var completed: Boolean,

    var synced: Boolean,

    var resultCode: String?
) {

    fun markCompleted() {
        this.completed = true
    }

    fun markSynced() {
        synced = true
    }

    /**
     * The output labels the flags isCompleted and isSynced rather than using their property names.
     */
    override fun toString(): String {
        return "DelayedOnboardingEntity(id=$id, sessionConfigId=$sessionConfigId, flowConfigId=$flowConfigId, " +
                "isCompleted=$completed, isSynced=$synced, resultCode=$resultCode)"
    }


}
