package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.o_2
import kotlinx.coroutines.p_2

internal suspend fun AccountPlugin.resolveSession(promise: o_2?) {
    val session = (account as AccountWrapper).getSession()
    // With a null promise the session is still fetched but nothing is sent back.
    promise?.let { (it as p_2).R(gson.toJson(session)) }
}
