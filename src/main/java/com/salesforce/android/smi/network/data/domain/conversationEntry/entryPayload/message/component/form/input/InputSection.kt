package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

/** A section of a form. */
sealed class InputSection {
    abstract val sectionType: SectionType

    enum class SectionType { SingleInputSection }

    data class SingleInputSection(
        val input: Input,
        val nextSectionInputId: String? = null,
        val submitForm: Boolean? = null,
    ) : InputSection() {
        override val sectionType: SectionType get() = SectionType.SingleInputSection
    }
}
