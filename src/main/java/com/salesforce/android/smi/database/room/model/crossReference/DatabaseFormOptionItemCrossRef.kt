/*
 * Links a section id to a parent key; section 7 defaults to "FormOptionItemCrossRef7", with no
 * separator.
 */
package com.salesforce.android.smi.database.room.model.crossReference

data class DatabaseFormOptionItemCrossRef(
    val parentSectionId: Long,
    val parentId: String = "FormOptionItemCrossRef$parentSectionId"
)
