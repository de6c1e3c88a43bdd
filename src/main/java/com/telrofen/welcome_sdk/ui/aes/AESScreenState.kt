/*
 * Lists the screen states of a documents flow. Fetching unsigned documents, fetching signed
 * documents, signing, generating an upload link and uploading each have a state for in progress,
 * failed and done, and there are extra states for empty, upload and lost connection.
 */
package com.telrofen.welcome_sdk.ui.aes

internal sealed class AESScreenState {
    /**
     * Only the five in-progress states implement LastAPICallState, so only they can be stored in
     * NoInternetConnection.
     */
    object FetchingUnsignedDocuments : AESScreenState(), LastAPICallState

    object FetchingUnsignedDocumentsFailed : AESScreenState()

    object UnsignedDocumentsFetched : AESScreenState()

    object FetchingSignedDocuments : AESScreenState(), LastAPICallState

    object FetchingSignedDocumentsFailed : AESScreenState()

    object SignedDocumentsFetched : AESScreenState()

    object SigningDocument : AESScreenState(), LastAPICallState

    object SigningSuccess : AESScreenState()

    object SigningFailed : AESScreenState()

    object GeneratingUploadLink : AESScreenState(), LastAPICallState

    object GeneratingUploadLinkFailed : AESScreenState()

    object GeneratingUploadLinkSuccess : AESScreenState()

    object EmptyState : AESScreenState()

    object UploadDocument : AESScreenState()

    object UploadingDocument : AESScreenState(), LastAPICallState

    object UploadingFailed : AESScreenState()

    object UploadingSuccess : AESScreenState()

    /**
     * Holds the in-progress state that was active, so the screen knows which call was interrupted.
     */
    class NoInternetConnection(
        val lastAPICall: LastAPICallState,
    ) : AESScreenState()
}
