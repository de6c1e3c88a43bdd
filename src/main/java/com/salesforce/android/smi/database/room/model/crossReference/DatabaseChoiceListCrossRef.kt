/*
 * Holds one cross-reference row: a name, a choice list id and a conversation UUID.
 */
package com.salesforce.android.smi.database.room.model.crossReference

import java.util.UUID

data class DatabaseChoiceListCrossRef(
    val name : String,
    val choiceListId : String,
    val conversationId : UUID
)
