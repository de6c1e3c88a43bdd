/*
 * Declares the reads for DatabaseWebView rows: one lookup by id that may return null, and a read
 * of every row.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView

public abstract class WebViewDao : UpsertBaseDao<DatabaseWebView>() {
    public abstract suspend fun read(id: String): DatabaseWebView?

    public abstract suspend fun readAll(): List<DatabaseWebView>
}
