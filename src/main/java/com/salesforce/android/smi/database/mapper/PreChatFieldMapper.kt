/*
 * Converts pre-chat fields and their choice-list values between Room database entities and network
 * domain models, in both directions. On reading, a stored field joined with its choice-list values
 * becomes a choice-list field when the row has a choice-list id, and a plain pre-chat field when
 * it does not. On writing, each domain field becomes a row tagged with the conversation id, and
 * its choice values are stored as separate rows linked by the choice-list id. The list functions
 * apply the single-item mappers through mapList.
 */
package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.InternalChoiceListField
import java.util.UUID

/**
 * The choiceListId on the row picks the result type: a row with id "c1" and three joined values
 * gives a choice-list field holding those three values, while a row with a null id gives a plain
 * field and ignores any joined values.
 */
fun mapToPreChatField(input: DatabasePreChatFieldWithChoiceList): PreChatField {
    val ccId = input.databasePreChatField.choiceListId

    // If there is no ccId, just return the standard PreChatField
    ccId ?: return mapToPreChatField(input.databasePreChatField)

    // Transform with ccList
    return mapToChoiceListField(
        databasePreChatField = input.databasePreChatField,
        choiceListValues = input.choiceListValues,
        choiceListId = ccId,
    ) ?: mapToPreChatField(input.databasePreChatField)
}

/**
 * Copies only the shared field properties, so the row's conversationId and choiceListId are not
 * carried into the domain object.
 */
fun mapToPreChatField(input: DatabasePreChatField) = InternalPreChatField(
    name = input.name,
    order = input.order,
    labels = input.labels,
    type = input.type,
    required = input.required,
    maxLength = input.maxLength,
    userInput = input.userInput,
    errorType = input.errorType,
    isHidden = input.isHidden,
)

fun mapDatabasePreChatFieldToPreChatFieldList(input: List<DatabasePreChatFieldWithChoiceList>) = input.mapList { mapToPreChatField(it) }

fun mapToChoiceList(input: List<DatabaseChoiceListValue>) = input.mapList { mapToChoiceListValue(it) }

/**
 * The same choiceListId goes on both the field and its nested ChoiceList, so the two always agree.
 */
fun mapToChoiceListField(
    databasePreChatField: DatabasePreChatField,
    choiceListValues: List<DatabaseChoiceListValue>,
    choiceListId: String,
) = InternalChoiceListField(
    name = databasePreChatField.name,
    order = databasePreChatField.order,
    labels = databasePreChatField.labels,
    type = databasePreChatField.type,
    required = databasePreChatField.required,
    maxLength = databasePreChatField.maxLength,
    choiceListId = choiceListId,
    userInput = databasePreChatField.userInput,
    errorType = databasePreChatField.errorType,
    isHidden = databasePreChatField.isHidden,
    choiceList = ChoiceList(
        choiceListId = choiceListId,
        choiceListValues = mapToChoiceList(choiceListValues),
    ),
)

fun mapToChoiceListValue(input: DatabaseChoiceListValue) = ChoiceListValue(
    order = input.order,
    choiceListValueName = input.choiceListValueName,
    choiceListValueId = input.choiceListValueId,
    isDefaultValue = input.isDefaultValue,
    label = input.label,
)

/**
 * The choiceListValueId parameter fills the row's choiceListId column, which links the value to
 * its list. The value's own choiceListValueId is copied from the input.
 */
fun mapToDatabaseChoiceListValue(
    input: ChoiceListValue,
    choiceListValueId: String,
    conversationId: UUID,
): DatabaseChoiceListValue = DatabaseChoiceListValue(
    order = input.order,
    choiceListValueName = input.choiceListValueName,
    choiceListValueId = input.choiceListValueId,
    isDefaultValue = input.isDefaultValue,
    label = input.label,
    choiceListId = choiceListValueId,
    conversationId = conversationId,
)

/**
 * Every value row gets the same list id and conversation id.
 */
fun mapToDatabaseChoiceListValueList(
    input: List<ChoiceListValue>,
    choiceListValueId: String,
    conversationId: UUID,
) = input.mapList { mapToDatabaseChoiceListValue(it, choiceListValueId, conversationId) }

/**
 * Only ChoiceListField inputs keep a choiceListId, and every other field stores null, which is how
 * reading tells the two kinds apart. Choice values are not stored here and must be written through
 * mapToDatabaseChoiceListValueList.
 */
fun mapToDatabasePreChatField(input: PreChatField, conversationId: UUID) = DatabasePreChatField(
    name = input.name,
    order = input.order,
    labels = input.labels,
    type = input.type,
    required = input.required,
    maxLength = input.maxLength,
    userInput = input.userInput,
    errorType = input.errorType,
    conversationId = conversationId,
    isHidden = input.isHidden,
    choiceListId = (input as? ChoiceListField)?.choiceListId,
)

/**
 * Every field in the list gets the same conversationId.
 */
fun mapToDatabasePreChatFieldList(input: List<PreChatField>, conversationId: UUID) = input.mapList { mapToDatabasePreChatField(it, conversationId) }
