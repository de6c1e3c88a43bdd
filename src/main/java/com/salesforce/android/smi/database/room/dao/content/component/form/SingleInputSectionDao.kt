package com.salesforce.android.smi.database.room.dao.content.component.form

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao

/** The queries of the DatabaseSingleInputSection rows; Room's SingleInputSectionDao_Impl runs them. */
abstract class SingleInputSectionDao : UpsertBaseDao<DatabaseSingleInputSection>()
