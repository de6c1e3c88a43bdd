/*
 * Wraps the deferred answer the presenter awaits while the screen is shown.
 */
package com.cylanix.core.libs.accountfitforplay

import kotlinx.coroutines.CompletableDeferred

class DeferredHolder(
    val deferred: CompletableDeferred<FitForPlayRepository>
)
