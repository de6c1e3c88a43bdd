/*
 * Drives a multi-section form shown for one chat feed entry, exposing the current section, a
 * leave-confirmation flag and a progress fraction as state flows for the UI. The form's sections
 * come from the entry only when it is a composed entry whose message is a form message with inputs
 * content; otherwise sections, title and current section are empty or null. All navigation enters
 * through moveSection, which updates the current-section pair (index, section) or the leave flag.
 * Submitting and dismissing are delegated to the callbacks passed in, usually through the Factory.
 */
package com.salesforce.android.smi.ui.internal.screens.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getMessage
import com.salesforce.android.smi.ui.internal.screens.form.components.SectionDirection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

internal class FormMessageViewModel(
    chatFeedEntry: ChatFeedEntry,
    private val submitForm: () -> Unit,
    private val dismissForm: () -> Unit,
) : ViewModel() {
    private val formMessage: Message.FormMessage? =
        (chatFeedEntry as? InternalChatFeedEntry.ComposedEntryModel)?.getMessage() as? Message.FormMessage
    private val formContent: FormFormat.InputsFormat? = formMessage?.content as? FormFormat.InputsFormat
    private val sections = formContent?.sections
    /**
     * Holds the last valid index, not the count: 4 sections give 3, an empty list gives -1, and no
     * sections at all give 0.
     */
    private val totalSections = sections?.let { it.size - 1 } ?: 0

    val formTitle = formContent?.formTitle?.title ?: ""

    /**
     * Pairs the index with its section so both change together; the section is null when there are
     * no sections.
     */
    private val _currentSection = MutableStateFlow(0 to sections?.firstOrNull())
    val currentSection = _currentSection.asStateFlow()

    private val _displayLeaveScreen = MutableStateFlow(false)
    val displayLeaveScreen = _displayLeaveScreen.asStateFlow()

    /**
     * Divides the current index by the last index, so with 5 sections, index 2 gives 2/4 = 0.5 and
     * the last section gives 1.0; with one or no sections it stays 0. Eager sharing keeps the
     * value current even before the UI collects.
     */
    val progress: StateFlow<Float> = currentSection.transformLatest { position ->
        emit(if (totalSections > 0) position.first.toFloat() / (totalSections) else 0f)
    }.stateIn(
        scope = this.viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = 0f,
    )

    private fun cancelLeaveForm() {
        _displayLeaveScreen.value = false
    }

    /**
     * Leaving takes two calls: the first only raises the confirmation flag, and a second call
     * while it is raised dismisses the form.
     */
    private fun leaveForm() {
        when (_displayLeaveScreen.value) {
            true -> dismissForm()
            false -> _displayLeaveScreen.value = true
        }.also {}
    }

    /**
     * A single-input section with a next-section input id jumps to the first section whose input
     * has that id. If there is no id or no match, it advances by one, clamped to the last index:
     * with 3 sections, index 2 stays at 2.
     */
    private fun nextSection() {
        val sectionNextInputId =
            (_currentSection.value.second as? InputSection.SingleInputSection)?.nextSectionInputId
        val sectionIndex = _currentSection.value.second.let {
            if (it is InputSection.SingleInputSection && sectionNextInputId != null && sections != null) {
                sections.indexOfFirst { section ->
                    (section as? InputSection.SingleInputSection)?.input?.id == sectionNextInputId
                }.takeIf { index -> index >= 0 }
            } else {
                null
            }
        } ?: (_currentSection.value.first + 1).let { position ->
            if (position > totalSections) {
                totalSections
            } else {
                position
            }
        }
        _currentSection.value = sectionIndex to sections?.getOrNull(sectionIndex)
    }

    private fun previousSection() {
        when (_currentSection.value.first) {
            // Going back from the first section is treated as a request to leave, so it goes
            // through the same confirmation step.
            0 -> leaveForm()
            else -> (_currentSection.value.first - 1).coerceAtLeast(0).let {
                _currentSection.value = it to sections?.getOrNull(it)
            }
        }
    }

    private fun sendForm() {
        // Submits before dismissing, so the form is sent before it is closed.
        submitForm()
        dismissForm()
    }

    fun moveSection(direction: SectionDirection) {
        when (direction) {
            SectionDirection.Leave ->
                leaveForm()

            SectionDirection.CancelLeave ->
                cancelLeaveForm()

            SectionDirection.Next ->
                nextSection()

            SectionDirection.Back ->
                previousSection()

            SectionDirection.Submit ->
                sendForm()
        }
    }

    /**
     * Returns Unit when the current section is a single-input section and null when there is no
     * current section; no input type is checked further.
     */
    fun validate(): Unit? {
        return when (val section = currentSection.value.second) {
            is InputSection.SingleInputSection ->
                when (section.input) {
                    is Input.DatePickerInput -> {}
                    is Input.OptionPickerInput -> {}
                    is Input.SelectInput -> {}
                    is Input.TextInput -> {}
                }

            null -> null
        }
    }

    companion object Factory {
        fun provideFactory(
            chatFeedEntry: ChatFeedEntry,
            submitForm: () -> Unit,
            dismissForm: () -> Unit,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Builds this view model whatever class is requested, so the unchecked cast holds
                // only when the caller asks for FormMessageViewModel.
                return FormMessageViewModel(chatFeedEntry, submitForm, dismissForm) as T
            }
        }
    }
}
