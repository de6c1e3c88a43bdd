package com.telrofen.welcome_sdk.data.remote.beans

/**
 * @property documentScanPair - defines success flow. Contains the success response paired with the document scan response
 * */
data class WrappedResponseDocumentScan(
    val documentScanPair: Pair<ResponseSuccess, IResponseDocumentScan>? = null,
    val error: Throwable? = null
)
