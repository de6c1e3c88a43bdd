/*
 * Links an item id to a parent key; item 42 defaults to "ItemWithInteractionsCrossRef-42".
 */
package com.salesforce.android.smi.database.room.model.crossReference

data class DatabaseItemWithInteractionsCrossRef(
    val itemId: Long,
    val parentId: String = "ItemWithInteractionsCrossRef-$itemId"
)
