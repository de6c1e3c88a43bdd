package com.cylanix.core.libs.accountverification.incode

/** Why an identity scan ended without a result; [type] is the value the page reads. */
enum class IncodeIDScanFailureResult(val type: String) {
    INVALID_TOKEN("invalidToken"),
    INVALID_API_URL("invalidApiUrl"),
    MISSING_APPDOMAIN("missingAppDomain"),
    UNKNOWN_ERROR("unknownError"),
    USER_EXIT("userExit"),
}
