package app.salesforce.chat

/**
 * Type of ChatSessionStatus's companion object, which Java code reads as
 * `ChatSessionStatus.Companion`.
 */
interface ChatSessionStatusCompanion
