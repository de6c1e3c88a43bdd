/*
 * Lists the states of the QES document screen: empty, fetching, uploading, signing and upload-link
 * steps with their outcomes. The in-progress objects also implement LastAPICallState. This lets
 * NoInternetConnection record which call was under way when it was raised.
 */
package com.telrofen.welcome_sdk.ui.qes

sealed class QESScreenState {

    object EmptyState : QESScreenState()

    object UploadDocument : QESScreenState()

    object SignedDocumentsFetched : QESScreenState()

    object UnsignedDocumentsFetched : QESScreenState()

    object UploadingSuccess : QESScreenState()

    object UploadingFailed : QESScreenState()

    object SigningSuccess : QESScreenState()

    object SigningFailed : QESScreenState()

    object FetchingSignedDocumentsFailed : QESScreenState()

    object FetchingUnsignedDocumentsFailed : QESScreenState()

    object GeneratingUploadLinkFailed : QESScreenState()

    object GeneratingUploadLinkSuccess : QESScreenState()

    object FetchingSignedDocuments : QESScreenState(), LastAPICallState

    object FetchingUnsignedDocuments : QESScreenState(), LastAPICallState

    object SigningDocument : QESScreenState(), LastAPICallState

    object UploadingDocument : QESScreenState(), LastAPICallState

    object GeneratingUploadLink : QESScreenState(), LastAPICallState

    /**
     * Among these states, only the five in-progress objects implement LastAPICallState and can be
     * wrapped here.
     */
    class NoInternetConnection(val lastAPICall: LastAPICallState) : QESScreenState()
}
