package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels

data class InternalChoiceListField(
    override val name: String,
    override val order: Int,
    override val labels: PreChatLabels,
    override val type: PreChatFieldType,
    override val required: Boolean,
    override val maxLength: Int,
    override val choiceListId: String,
    override var userInput: String = "",
    override var errorType: PreChatErrorType = PreChatErrorType.None,
    override val isHidden: Boolean = false,
    override val choiceList: ChoiceList,
    override var isEditable: Boolean = !isHidden,
) : ChoiceListField
