/*
 * Wraps a parsed AccountHubConfig; a null config marks empty or failed input.
 */
package com.cylanix.libs.prirovo.config.parser

import model.AccountHubConfig

internal data class ParseResult(val config: AccountHubConfig? = null)
