/*
 * Two-argument function object selected by kind. Kind 0 makes a "WalletUM" logger from a
 * LoggerFactory and a version, blocking the caller inside runBlocking. Kind 1 builds an Intent
 * from an action and a Uri, and every other kind also accepts a null Uri, which gives an
 * action-only Intent.
 */
package com.cylanix.core.libs.wallet.utils

import logging.LoggerFactory
import android.content.Intent
import android.net.Uri
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class WalletFactoryFunction(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val loggerUm = p1 as LoggerFactory
            val version = p2 as String
            runBlocking(EmptyCoroutineContext) { loggerUm.createLogger("WalletUM", version) }
        }
        1 -> Intent(p1 as String, p2 as Uri)
        else -> {
            val action = p1 as String
            (p2 as Uri?).let { uri ->
                if (uri != null) Intent(action, uri) else Intent(action)
            }
        }
    }
}
