package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.o_2
import kotlinx.coroutines.p_2

internal suspend fun AccountPlugin.resolveVerifyUser(promise: o_2?) {
    // Throws ClassCastException when account is not an AccountWrapper.
    val verification = (account as AccountWrapper).verifyUser()
    promise?.let { (it as p_2).R(gson.toJson(verification)) }
}
