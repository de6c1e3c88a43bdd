package com.cylanix.core.libs.velbevo

import kotlinx.coroutines.CompletableDeferred

/**
 * Calls dismiss on all pending requests for displaying a modal
 */
suspend fun dismissAllModals(deferredEntries: List<CompletableDeferred<ModalContentViewModel>>) {

    // Waits on each entry in order, so one that never completes blocks the rest.
    for (deferred in deferredEntries) {
        deferred.await().dismiss()
    }
}
