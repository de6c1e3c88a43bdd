package com.salesforce.android.smi.network.data.domain.prechat

data class InternalPreChatField(
    override val name: String,
    override val order: Int,
    override val labels: PreChatLabels,
    override val type: PreChatFieldType,
    override val required: Boolean,
    override val maxLength: Int,
    override var userInput: String = "",
    override var errorType: PreChatErrorType = PreChatErrorType.None,
    override val isHidden: Boolean = false,
    override var isEditable: Boolean = !isHidden,
) : PreChatField
