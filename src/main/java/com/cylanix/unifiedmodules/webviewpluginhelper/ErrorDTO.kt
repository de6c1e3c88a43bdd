package com.cylanix.unifiedmodules.webviewpluginhelper

/**
 * The error a plugin hands back to the web page, serialized with Gson as {"code": ..., "message": ...}.
 */
data class ErrorDTO(
    val code: ErrorCode,
    val message: String,
) {
    enum class ErrorCode {
        UNRECOVERABLE_ERROR,
        GEOLOCATION_ERROR,
    }
}
