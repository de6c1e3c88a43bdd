package com.cylanix.core.libs.accountcommon.configuration

/**
 * Keys of a localized text entry of the account configuration: `{"region": "nj", "text": "…"}`.
 */
enum class ConfigurationJsonKeys(val key: String) {
    REGION("region"),
    TEXT("text"),
}
