package com.salesforce.android.smi.database.room.dao.crossReference

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef

/** The queries of the DatabaseFormOptionItemSelectionCrossRef rows; Room's FormOptionItemSelectionCrossRefDao_Impl runs them. */
abstract class FormOptionItemSelectionCrossRefDao : UpsertBaseDao<DatabaseFormOptionItemSelectionCrossRef>() {
}
