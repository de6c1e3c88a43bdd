/*
 * Builds the pre-chat form state: the delegated remote configuration and conversation streams
 * become eagerly started state flows, the view mode picks which field list to show, and submit()
 * calls the supplied callback only when every visible field is valid.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import com.salesforce.android.smi.ui.internal.screens.prechat.util.isValid
import com.salesforce.android.smi.ui.internal.screens.prechat.util.validate
import java.util.logging.Level
import java.util.logging.Logger

/*
 * ViewModel of the pre-chat form; the shared pre-chat state is delegated to [PreChatRouteShared].
 * */
internal class PreChatViewModel(
    sharedViewModel: PreChatRouteShared,
    preChatViewMode: PreChatViewMode = PreChatViewMode.ConversationStart,
    preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)? = null,
    private val submitForm: () -> Unit,
) : ViewModel(), PreChatRouteShared by sharedViewModel {

    // Form fields of the first form in the remote configuration
    private val preChatFields: StateFlow<List<PreChatField>> =
        RemoteConfigFlow(remoteConfiguration)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Null until the remote configuration yields terms; Eagerly keeps .value current even when
     * nothing collects it.
     */
    val termsAndConditions: StateFlow<TermsAndConditions?> =
        TermsFlow(remoteConfiguration)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val conversationFlow = ConversationFlow(conversation)

    // Fields already submitted with the conversation
    private val submittedFields: Flow<List<FormField>> = conversationFlow.filterNotNull()

    private val logger: Logger = Logger.getLogger(TAG)

    private val _displayValidationErrors = MutableStateFlow(false)

    val displayValidationErrors: StateFlow<Boolean> = _displayValidationErrors.asStateFlow()

    private val _viewMode = MutableStateFlow(preChatViewMode)

    val viewMode = _viewMode.asStateFlow()

    /**
     * The source is chosen once, from the constructor argument rather than from viewMode.
     */
    val visibleFields: StateFlow<List<FormField>> = when (preChatViewMode) {
        PreChatViewMode.ConversationStart, PreChatViewMode.SessionStart ->
            combine(preChatFields, termsAndConditions) { list, conditions ->
                val nonHidden = list.filterNot { it.isHidden }
                // The provider receives only the non-hidden fields and its result replaces them;
                // without a provider they pass through unchanged.
                val avoidHardcoding = preChatFieldValueProvider?.invoke(nonHidden) ?: nonHidden
                // Terms go first when present: three fields with one hidden, plus terms, give
                // [terms, field1, field2]; with no terms the list is [field1, field2].
                listOfNotNull<FormField>(conditions) + avoidHardcoding
            }
        // Null results are dropped, so the list keeps its last value, or stays empty, while the
        // conversation or its pre-chat fields are missing.
        PreChatViewMode.SubmissionReceipt -> submittedFields
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun validate() {
        // Turned on even when no field is visible, and never turned back off here.
        _displayValidationErrors.value = true

        // Store each field's validation result on the field itself
        return visibleFields.value.forEach { formField ->
            formField.errorType = formField.validate()
        }
    }

    // True when every visible field is valid
    private fun isValid(): Boolean {
        val visibleFields = visibleFields.value
        // An empty list counts as valid, so before the configuration arrives the initial empty
        // state lets submit() go through.
        if (visibleFields.isEmpty()) return true
        for (element in visibleFields) with(element) { if (isValid().not()) return false }
        return true
    }

    // Submits the form only when every visible field is valid
    fun submit() {
        // Checks validity without writing errorType or turning on error display; validate() does
        // that.
        if (isValid()) submitForm.invoke()
        else logger.log(Level.INFO, "Form has not been submitted because one or more of its fields are invalid.")
    }

    companion object {
        private val TAG = PreChatViewModel::class.java.name
    }
}
