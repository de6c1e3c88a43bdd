/*
 * Publishes cfg paired with id on the shared flow, where collectModalConfig picks it out by id.
 */
package com.cylanix.core.libs.velbevo

import kotlinx.coroutines.flow.MutableSharedFlow
import velbevo.ModalConfig

suspend fun emitModalConfig(
    modalEventChannel: MutableSharedFlow<Pair<String, ModalConfig>>,
    id: String,
    cfg: ModalConfig
) {
    modalEventChannel.emit(id to cfg)
}
