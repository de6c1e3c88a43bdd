/*
 * Awaits the input's deferred modal and dismisses it; a null at either step skips the dismissal.
 */
package com.cylanix.libs.prirovo.di

import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.libs.prirovo.state.PriroVoInput

internal suspend fun PriroVoInput.priroVoModalDismiss() {
    val modal = this.modal?.await() as ModalContentViewModel?
    if (modal != null) modal.dismiss()
}
