package com.cylanix.unifiedmodules.account.plugin

import com.cylanix.unifiedmodules.account.domain.AccountWrapper
import kotlinx.coroutines.o_2
import kotlinx.coroutines.p_2

internal suspend fun AccountPlugin.resolveTerms(promise: o_2?) {
    // Throws ClassCastException when account is not an AccountWrapper.
    val terms = (account as AccountWrapper).acceptTerms()
    promise?.let { (it as p_2).R(gson.toJson(terms)) }
}
