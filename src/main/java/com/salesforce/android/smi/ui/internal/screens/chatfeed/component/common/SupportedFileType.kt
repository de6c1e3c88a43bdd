package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

/**
 * Contains the list of supported file types
 * @property value List of MIME types for the given file type
 */
enum class SupportedFileType(val value: List<String>) {
    /**
     * Each entry lists every MIME string accepted for that format, and fromValue matches any of
     * them.
     */
    CSV(
        listOf(
            "text/csv",
            "application/csv",
            "application/x-csv",
            "text/comma-separated-values",
            "text/x-comma-separated-values"
        )
    ),
    TEXT(listOf("text/plain")),
    EXCEL(
        listOf(
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )
    ),
    WORD(
        listOf(
            "application/msword",
            "application/doc",
            "application/ms-doc",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
    ),
    XML(listOf("application/xml", "text/xml")),
    PDF(listOf("application/pdf", "application/x-pdf"));

    companion object {
        /**
         * Flattened list of supported file type
         */
        val flatMapValues = SupportedFileType.values().flatMap { it.value }.toTypedArray()

        /**
         * Return the corresponding file type for the given MIME
         */
        fun fromValue(value: String) = values().firstOrNull { it.value.contains(value) }
    }
}
