package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatFieldType {
    Checkbox,
    ChoiceList,
    Email,
    Number,
    Phone,
    Text;
}
