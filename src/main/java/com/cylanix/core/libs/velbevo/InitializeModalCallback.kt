/*
 * Emits each id and config pair into the presenter's modalEventFlow from a coroutine launched on
 * its scope, so callers needn't suspend.
 */
package com.cylanix.core.libs.velbevo

import kotlinx.coroutines.launch
import velbevo.ModalConfig

class InitializeModalCallback(
    private val presenter: VelbeVo
) : (String, ModalConfig) -> Unit {
    override fun invoke(id: String, cfg: ModalConfig) {
        presenter.coroutineScope.launch {
            presenter.modalEventFlow.emit(id to cfg)
        }
    }
}
