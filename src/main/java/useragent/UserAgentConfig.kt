/*
 * Pairs a default user agent string with a ConfigProvider that may be null.
 */
package useragent

import app.config3.ConfigProvider

class UserAgentConfig(
    val defaultUserAgent: String,
    val settings: ConfigProvider?
)
