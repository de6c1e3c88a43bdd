package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import android.net.Uri
import java.io.File

/** A file in a message: an attachment, a link's image. */
sealed class FileAsset {
    abstract val id: String
    abstract val name: String?
    abstract val mimeType: String
    abstract val url: String?

    /** The file's copy on this device, when there is one (a file this user sent). */
    abstract val file: File?

    /** The entry whose message holds the file. */
    abstract val parentEntryId: String?

    data class ImageAsset(
        override val id: String,
        override val name: String?,
        override val mimeType: String,
        override val url: String?,
        override val file: File? = null,
        override val parentEntryId: String? = null,
    ) : FileAsset() {
        companion object {
            /** The image of a rich link that comes without one. */
            fun RichLinkImage(): ImageAsset = ImageAsset("", null, "image/*", null)
        }
    }

    data class PdfAsset(
        override val id: String,
        override val name: String?,
        override val mimeType: String = "application/pdf",
        override val url: String?,
        override val file: File? = null,
        override val parentEntryId: String? = null,
    ) : FileAsset()

    data class UnknownAsset(
        override val id: String,
        override val name: String?,
        override val mimeType: String,
        override val url: String?,
        val uri: Uri? = null,
        override val file: File? = null,
        override val parentEntryId: String? = null,
    ) : FileAsset()
}
