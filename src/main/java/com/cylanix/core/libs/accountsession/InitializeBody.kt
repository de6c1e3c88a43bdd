/*
 * Registers sessionLifecycleObserver on lifecycleOwner's lifecycle, doing nothing when either is
 * null.
 */
package com.cylanix.core.libs.accountsession

fun SessionManager.initializeBody() {
    lifecycleOwner?.lifecycle?.addObserver(sessionLifecycleObserver)
}
