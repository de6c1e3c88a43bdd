/*
 * Pairs a numeric id with an option id; equal pairs compare and hash identically.
 */
package com.salesforce.android.smi.database.room.model.crossReference

data class DatabaseFormOptionItemSelectionCrossRef(
    val id: Long,
    val optionId: String,
)
