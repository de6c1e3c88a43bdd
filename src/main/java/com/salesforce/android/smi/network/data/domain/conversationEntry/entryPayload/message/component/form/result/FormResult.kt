package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result

/** The server's answer to a submitted form. */
sealed class FormResult {
    abstract val resultType: FormResultType

    enum class FormResultType { FormErrorResult, FormInputsResponse, FormRecordsResult }

    data class FormErrorResult(val errors: List<FormError>) : FormResult() {
        override val resultType: FormResultType get() = FormResultType.FormErrorResult
    }

    data class FormRecordsResult(val records: List<RecordResult>) : FormResult() {
        override val resultType: FormResultType get() = FormResultType.FormRecordsResult
    }
}
