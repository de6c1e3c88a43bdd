/*
 * Holds one scan result: a success flag, the document type, optional OCR key-value maps and an
 * error text.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.documents

import com.telrofen.welcome_sdk.data.DocumentType

data class DocumentScanResultEntity(
    val id: Long = 0,
    val documentScanId: Long = 0,
    val isSuccess: Boolean = false,
    val documentType: DocumentType?,
    val documentScanOcrData: Map<String, String>? = null,
    val documentScanExtendedOcrData: Map<String, String>? = null,
    val error: String?
)
