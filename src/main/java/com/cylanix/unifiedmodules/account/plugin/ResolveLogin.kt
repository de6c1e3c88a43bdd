package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.o_2
import kotlinx.coroutines.p_2

internal suspend fun AccountPlugin.resolveLogin(promise: o_2?) {
    val session = (account as AccountWrapper).launchLogin()
    // Unlike resolveUser, a null result here is not turned into an error.
    promise?.let { (it as p_2).R(gson.toJson(session)) }
}
