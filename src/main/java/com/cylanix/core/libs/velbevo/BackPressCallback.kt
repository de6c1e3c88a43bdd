/*
 * Handles a back press for the fragment's view model. It stamps the press time before
 * trackPageClosed so the one-second window applies, then fires backPressTrigger.
 */
package com.cylanix.core.libs.velbevo

import androidx.activity.OnBackPressedCallback

class BackPressCallback(
    private val fragment: ModalContentFragment
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val context = fragment.viewModel
        context.lastBackPressTime.set(System.currentTimeMillis())
        context.trackPageClosed()
        context.backPressTrigger.value = Unit
    }
}
