package app.salesforce.chat

import com.salesforce.android.smi.core.PreChatValuesProvider
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import prechat.PreChatPopulatorUseCase

/** Fills the hidden pre-chat fields that a new conversation sends, by the same rules as the visible ones. */
internal class ChatDataProvider(private val useCase: PreChatPopulatorUseCase) : PreChatValuesProvider {
    override suspend fun setValues(input: List<PreChatField>): List<PreChatField> = PreChatPopulator(useCase).populate(input)
}
