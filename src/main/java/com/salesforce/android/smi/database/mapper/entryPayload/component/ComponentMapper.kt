package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.RecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/** The rows that a message's components are stored in, each keyed by its parent's id. */

internal fun List<FileAsset>.mapToDatabaseAttachmentList(entryId: String): List<DatabaseAttachment> =
    mapToDatabaseAttachmentList(entryId, this)

internal fun mapToDatabaseAttachmentList(entryId: String, attachments: List<FileAsset>): List<DatabaseAttachment> =
    attachments.map { DatabaseAttachment(it.id, it.name.orEmpty(), it.mimeType, it.url, entryId) }

/** Option items keep their order in [DatabaseOptionItem.sortId]. */
internal fun mapChoicesToDatabaseOptionItemsList(
    parentId: String,
    optionItems: List<OptionItem.TypedOptionItem>,
    formatType: MessageFormat.FormatType,
): List<DatabaseOptionItem> = optionItems.mapIndexed { index, item ->
    DatabaseOptionItem(item.optionId, item.titleItem.title, formatType, index, item.optionValue, parentId)
}

internal fun List<OptionItem.TypedOptionItem>.asEntity(parentId: String): List<DatabaseOptionItem> =
    mapChoicesToDatabaseOptionItemsList(parentId, this, FormFormat.FormFormatType.Inputs)

internal fun mapToDatabaseRichLink(
    entryId: String,
    image: FileAsset.ImageAsset,
    linkItem: StaticContentFormat.RichLinkFormat.LinkItem,
) = DatabaseRichLink(
    imageId = image.id,
    title = linkItem.titleItem.title,
    url = linkItem.uri.toString(),
    assetUrl = image.url.orEmpty(),
    mimeType = image.mimeType,
    description = linkItem.description,
    name = image.name.orEmpty(),
    parentEntryId = entryId,
)

internal fun mapToDatabaseWebView(entryId: String, content: StaticContentFormat.WebViewFormat) =
    content.templatedWebView.let {
        DatabaseWebView(it.id, it.title, it.url, it.queryParams, it.pathParams, entryId, it.formattedUrl)
    }

internal fun FormFormat.InputsFormat.asEntity(entryId: String) =
    DatabaseFormInputs(parentEntryId = entryId, formTitle = formTitle.title, message = message.title)

internal fun InputSection.asEntity(entryId: String) = when (this) {
    is InputSection.SingleInputSection -> DatabaseSingleInputSection(entryId, nextSectionInputId, submitForm, sectionType)
}

/** An option picker is stored as a single-choice select input; its options go beside it. */
internal fun Input.asEntity(sectionId: Long): DatabaseInput = when (this) {
    is Input.TextInput -> DatabaseInput.DatabaseTextInput(
        sectionId, id, label.title, hintText, required, textInputType, placeholder, prefixText,
        maximumCharacterCount, textContentType, keyboardType, inputType,
    )
    is Input.DatePickerInput -> DatabaseInput.DatabaseDatePickerInput(
        sectionId, id, label.title, hintText, required, dateFormat, startDate, minimumDate, maximumDate, inputType,
    )
    is Input.SelectInput -> DatabaseInput.DatabaseSelectInput(
        sectionId, id, label.title, hintText, required, multipleSelection, selectedOptionIndex, inputType,
    )
    is Input.OptionPickerInput -> DatabaseInput.DatabaseSelectInput(
        sectionId, id, label.title, hintText, required, false, null, inputType,
    )
}

internal fun FormResponseFormat.InputsFormResponseFormat.asEntity(entryId: String) =
    DatabaseFormResponse(entryId, FormResult.FormResultType.FormInputsResponse, formTitle.title)

internal fun InputValue.asEntity(entryId: String) = DatabaseInputValue(
    parentEntryId = entryId,
    inputValueType = type,
    inputValueId = inputValueId,
    inputValueLabel = inputValueLabel,
    valueType = (this as? InputValue.SingleInputValue)?.value?.valueType,
    value = (this as? InputValue.SingleInputValue)?.value?.value,
)

internal fun FormError.asEntity(entryId: String) = DatabaseFormError(entryId, errorType, errorMessage, errorCode)

internal fun RecordResult.asEntity(entryId: String) = DatabaseRecordResult(entryId, recordReferenceId, isCreated, resultMessage)
