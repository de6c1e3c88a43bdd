/*
 * Attaches a captured document file to an existing document scan row: the constructor fixes the
 * file, type and path, and each invoke saves a copy of the given entity with them applied.
 */
package com.telrofen.welcome_sdk.data.local.delayed_onboarding.repository

import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.documents.DocumentScanEntity
import io.reactivex.CompletableSource
import java.io.File

internal class InsertDocument(private val database: DelayedOnboardingDatabase,
                              private val file: File,
                              private val documentType: DocumentType,
                              private val path: String) : (DocumentScanEntity) -> CompletableSource {

    /**
     * The file's absolute path goes into documentPath, path into mimeType, and the row is flagged
     * as synced, while other fields are taken from the passed entity.
     */
    override fun invoke(it: DocumentScanEntity): CompletableSource =
        database.documentScanDao().save(it.copy(
            documentPath = file.absolutePath,
            documentType = documentType,
            mimeType = path,
            isSynced = true
        ))

}
