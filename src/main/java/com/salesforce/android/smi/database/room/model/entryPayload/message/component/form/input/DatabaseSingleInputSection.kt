package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection

/** A section of a form. */
data class DatabaseSingleInputSection(
    val parentEntryId: String,
    val nextSectionInputId: String?,
    val submitForm: Boolean?,
    val sectionType: InputSection.SectionType,
    val id: Long = 0,
)
