package com.salesforce.android.smi.database.room.model.entryPayload.message

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated

/** A message with the rows of its content. */
data class DatabaseMessageWithRelated(
    val message: DatabaseMessage,
    val attachment: DatabaseAttachment?,
    val optionItems: List<DatabaseOptionItem>,
    val choices: List<DatabaseOptionItem>,
    val carousel: DatabaseCarouselWithRelated?,
    val richLink: DatabaseRichLink?,
    val webView: DatabaseWebView?,
    val formInputs: DatabaseFormInputsWithRelated?,
    val formResponse: DatabaseFormResponseWithRelated?,
    val citations: List<DatabaseCitationWithRelated>,
)
