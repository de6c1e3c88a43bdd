/*
 * Holds the attachments for an attachment viewer screen and the position it should open at. The
 * incoming flow is collected into a StateFlow that starts empty, and the start index is derived
 * from it by matching ids, so it reads 0 until the first list arrives. The companion factory
 * passes both arguments to the constructor.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class AttachmentViewerViewModel(
    private val startAttachmentId: String?,
    attachments: Flow<List<FileAsset>>,
) : ViewModel() {
    /**
     * Eager sharing starts collecting as soon as the model is created and keeps going until
     * viewModelScope is cleared.
     */
    val attachmentsList = attachments
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList(),
        )

    // Index of the start attachment in the list, -1 when it is not present
    val initialIndex = attachmentsList.map { it.indexOfFirst { it.id == startAttachmentId } }
        .stateIn(viewModelScope, SharingStarted.Lazily, 0)

    companion object Factory {
        fun provideFactory(
            startAttachmentId: String,
            attachments: Flow<List<FileAsset>>,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    // Returns this model for any requested modelClass, cast unchecked to T.
                    return AttachmentViewerViewModel(
                        startAttachmentId = startAttachmentId,
                        attachments = attachments,
                    ) as T
                }
            }
        }
    }
}
