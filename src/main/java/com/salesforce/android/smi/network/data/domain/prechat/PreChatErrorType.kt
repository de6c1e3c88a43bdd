package com.salesforce.android.smi.network.data.domain.prechat

enum class PreChatErrorType {
    EmailFormat,
    MaxLength,
    None,
    NumberFormat,
    PhoneFormat,
    RequiredField,
    RequiresTermsAccepted;
}
