package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.o_2
import kotlinx.coroutines.p_2

internal suspend fun AccountPlugin.resolveMfaSetup(promise: o_2?) {
    (account as AccountWrapper).setupMFA()
    // The result of setupMFA is unused; callers only receive an empty string.
    promise?.let { (it as p_2).R("") }
}
