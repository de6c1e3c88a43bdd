package velbevo

import kotlinx.coroutines.CompletableDeferred

/**
 * Presents native modals and alerts.
 */
interface IVelbeVo {
    fun showAlert(config: VelbeVoAlertConfig)

    fun showModal(config: ModalConfig, content: (ModalConfig) -> Unit): CompletableDeferred<Any?>

    fun dismissAllModals()
}
