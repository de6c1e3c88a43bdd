/*
 * Fills Salesforce pre-chat fields for the chat UI, setting each field's value and whether the
 * user may edit it. Fixed fields (case subject, product, device, region and login state) are set
 * and locked. The name and email fields take the user's data only when authenticated, and any
 * other field is left empty and editable. The private helpers turn a string into a value and
 * editable pair, decide editability, and read a user field with an empty fallback.
 */
@file:Suppress("StringLiteralDuplication")

package app.salesforce.chat

import chat.PopulatedPreChatField
import chat.User
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import logging.AppLogger
import prechat.PreChatPopulatorUseCase

internal open class PreChatPopulator(
    private val preChatFieldsUseCase: PreChatPopulatorUseCase
) {

    /**
     * Changes the given fields in place and returns the same list.
     */
    fun populate(preChatFields: List<PreChatField>): List<PreChatField> {
        preChatFields.forEach { preChatField ->
            AppLogger.d("Populating PreChat field: ${preChatField.name}")
            val (value: String?, editable) = getPopulatedValueAndEditable(preChatField)
            preChatField.userInput = value.orEmpty()
            preChatField.isEditable = editable
        }
        return preChatFields
    }

    private fun getPopulatedValueAndEditable(preChatField: PreChatField): PopulatedPreChatField =
        when (preChatField.name) {
            "caseSubject" -> "Android Chat Session - ${preChatFieldsUseCase.conversationId}"
                .toPopulatedPreChatField(false)
            "sdkProduct" -> preChatFieldsUseCase.productInfo.product.toPopulatedPreChatField(false)
            "sdkDevice" -> preChatFieldsUseCase.deviceModelProvider()
                .toPopulatedPreChatField(false)
            "sdkRegion" -> preChatFieldsUseCase.productInfo.region.toPopulatedPreChatField(false)
            "loggedInOrOut" -> (
                    if (preChatFieldsUseCase.isAuthenticated) "Authenticated"
                    else "Unauthenticated"
                    ).toPopulatedPreChatField(false)
            "_email" ->
                preChatFieldsUseCase.user?.takeIf { preChatFieldsUseCase.isAuthenticated }
                    .userField { it?.email }.toPopulatedPreChatField(
                        preChatFieldsUseCase.isAuthenticated(isAuthenticated = { email.isNullOrEmpty() })
                    )
            "_firstName" ->
                preChatFieldsUseCase.user?.takeIf { preChatFieldsUseCase.isAuthenticated }
                    .userField { it?.firstName }.toPopulatedPreChatField(
                        preChatFieldsUseCase.isAuthenticated(isAuthenticated = { firstName.isNullOrEmpty() })
                    )
            "_lastName" ->
                preChatFieldsUseCase.user?.takeIf { preChatFieldsUseCase.isAuthenticated }
                    .userField { it?.lastName }.toPopulatedPreChatField(
                        preChatFieldsUseCase.isAuthenticated(isAuthenticated = { lastName.isNullOrEmpty() })
                    )
            else -> "".toPopulatedPreChatField(editable = true)
        }
}

private inline fun String.toPopulatedPreChatField(editable: Boolean): PopulatedPreChatField =
    PopulatedPreChatField(value = this, isEditable = editable)

/**
 * True when there is no user or the session is not authenticated, so the field stays editable.
 * Otherwise the lambda decides, here whether the field is null or empty.
 */
private inline fun PreChatPopulatorUseCase.isAuthenticated(
    isAuthenticated: User.() -> Boolean
): Boolean =
    user?.let { user ->
        if (this.isAuthenticated) {
            isAuthenticated(user)
        } else true
    } ?: true

private inline fun User?.userField(
    userField: (User?) -> String?
): String =
    (this?.let(userField)).orEmpty()
