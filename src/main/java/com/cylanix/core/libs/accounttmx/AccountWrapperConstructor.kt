/*
 * A function object that builds a new AccountWrapper from the given Context on each call.
 */
package com.cylanix.core.libs.accounttmx

import android.content.Context
import com.cylanix.android.awtmx.AccountWrapper

internal object AccountWrapperConstructor : (@JvmSuppressWildcards Context) -> AccountWrapper {
    override fun invoke(context: Context): AccountWrapper = AccountWrapper(context)
}
