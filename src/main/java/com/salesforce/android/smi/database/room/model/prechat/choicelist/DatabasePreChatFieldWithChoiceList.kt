package com.salesforce.android.smi.database.room.model.prechat.choicelist

import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField

/** A pre-chat field with its choice list values. */
data class DatabasePreChatFieldWithChoiceList(
    val databasePreChatField: DatabasePreChatField,
    val choiceListValues: List<DatabaseChoiceListValue>,
)
