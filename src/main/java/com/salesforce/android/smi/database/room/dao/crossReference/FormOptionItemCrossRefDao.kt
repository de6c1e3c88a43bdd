package com.salesforce.android.smi.database.room.dao.crossReference

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef

/** The queries of the DatabaseFormOptionItemCrossRef rows; Room's FormOptionItemCrossRefDao_Impl runs them. */
abstract class FormOptionItemCrossRefDao : UpsertBaseDao<DatabaseFormOptionItemCrossRef>() {
}
