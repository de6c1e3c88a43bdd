/*
 * Holds one document scan record: a nullable path, type and MIME type, plus completion and sync
 * flags.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.documents

import com.telrofen.welcome_sdk.data.DocumentType

data class DocumentScanEntity(
    val id: Long,
    val documentPath: String?,
    val documentType: DocumentType?,
    val mimeType: String?,
    val isCompleted: Boolean,
    val isSynced: Boolean
)
