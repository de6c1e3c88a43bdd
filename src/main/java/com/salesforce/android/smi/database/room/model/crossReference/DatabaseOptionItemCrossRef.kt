/*
 * Pairs an entry id with an option id, both strings, compared by value.
 */
package com.salesforce.android.smi.database.room.model.crossReference

data class DatabaseOptionItemCrossRef(
    val entryId: String,
    val optionId: String,
)
