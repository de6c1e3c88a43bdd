package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

/** A section of a form. */
sealed class InputSection {
    abstract val sectionType: SectionType

    enum class SectionType { SingleInputSection }

    /** Whether the section's inputs hold sendable values; the first error when not. */
    fun validate(): Input.ValidationError? = when (this) {
        is SingleInputSection -> input.validate()
    }

    data class SingleInputSection(
        val input: Input,
        val nextSectionInputId: String? = null,
        val submitForm: Boolean? = null,
    ) : InputSection() {
        override val sectionType: SectionType get() = SectionType.SingleInputSection
    }
}
