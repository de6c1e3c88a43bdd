package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import app.helpers.KeepMarker

/**
 * Only an alias: CustomException and Throwable are one type.
 */
@KeepMarker
typealias CustomException = Throwable

/** Why the server refused an entry or a file, as the conversation screen tells it. */
sealed class NetworkError(message: String? = null) : Exception(message) {
    /** The file is larger than [fileSizeLimit] megabytes. */
    class FileSizeLimitError(message: String?, val fileSizeLimit: Int) : NetworkError(message) {
        constructor(fileSizeLimit: Int) : this(null, fileSizeLimit)
    }

    class UnsupportedFileTypeError(message: String? = null) : NetworkError(message)

    /** HTTP 412: the server does not take this kind of content. */
    class PreconditionFailedError(message: String? = null) : NetworkError(message)

    /** HTTP 417: the server needs more information (pre-chat) before it takes the entry. */
    class ExpectationFailedError(message: String? = null) : NetworkError(message)
}
