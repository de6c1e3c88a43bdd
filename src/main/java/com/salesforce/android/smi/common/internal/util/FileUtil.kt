package com.salesforce.android.smi.common.internal.util

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File

/** The chat's file helpers: its files directory and the type of a file. */
object FileUtil {
    private const val FILES_DIR = "smi"

    /** Makes the chat's directory in the app's files (if missing) and returns it. */
    fun createDirectory(context: Context): File = File(context.filesDir, FILES_DIR).apply { mkdirs() }

    /** The MIME type that the file's extension names, or null for an unknown one. */
    fun getMimeType(file: File): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())

    fun isPdf(mimeType: String?): Boolean = mimeType == "application/pdf"

    fun isImage(mimeType: String?): Boolean = mimeType?.startsWith("image/") == true
}
