package com.cylanix.core.libs.wallet.presenter

import android.content.Context
import kotlinx.coroutines.CompletableDeferred

/**
 * Starts a payment flow for a bridge method: receives the promise to settle, the raw payload and the caller's context.
 */
internal typealias PaymentStartAction = (CompletableDeferred<*>?, String?, Context) -> Unit
