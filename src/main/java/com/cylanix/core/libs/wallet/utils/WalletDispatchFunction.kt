/*
 * One-argument function object whose kind, fixed at construction, picks the job: suppressing
 * transitions, writing a cancel status, making a Uri or a view Intent, resolving a LoggerFactory,
 * turning a blank string into null, or building a regex. Each branch casts its argument, so a
 * wrong type throws ClassCastException.
 */
package com.cylanix.core.libs.wallet.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.cylanix.coremodules.ioc.IocContainer
import logging.LoggerFactory

class WalletDispatchFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (p1 as Activity).overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
            Unit
        }
        1 -> (p1 as Activity).overridePendingTransition(0, 0)
        2 -> (p1 as JsonScopeBuilder).run {
            "status" set ErrorStatus.CANCEL.value()
        }
        3, 4, 5 -> Uri.parse(p1 as String)
        6 -> Intent(Intent.ACTION_VIEW, p1 as Uri)
        7 -> (p1 as IocContainer).resolve(LoggerFactory::class.java)
        8 -> (p1 as String).takeIf { it.isNotBlank() }
        else -> (p1 as Pair<*, *>).let { (scheme, authorityPort) ->
            scheme as String
            authorityPort as String?
            Regex.escape(scheme) + (authorityPort?.let { "(?:/" + Regex.escape(it) + ")?" }.orEmpty())
        }
    }
}
