package com.cylanix.unifiedmodules.account.domain

/**
 * The account module's start: registers the account's services and web view plugins.
 */
interface AccountDataSource {
    fun initialize()
}
