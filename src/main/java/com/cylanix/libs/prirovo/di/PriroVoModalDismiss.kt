package com.cylanix.libs.prirovo.di

import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.libs.prirovo.state.PriroVoInput

/**
 * Waits for the modal; nothing is dismissed when there is none or it resolves to null.
 */
private suspend fun PriroVoInput.priroVoModalDismiss() {
    val modal: ModalContentViewModel? = this.modal?.await()
    if (modal != null) modal.dismiss()
}
