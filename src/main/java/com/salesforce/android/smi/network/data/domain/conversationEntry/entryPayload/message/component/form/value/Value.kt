package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

/** A value typed into a form input. */
data class Value(val valueType: ValueType, val value: String) {
    enum class ValueType { DateTimeValue, DateValue, DoubleValue, IntegerValue, TextValue, UrlValue }
}
