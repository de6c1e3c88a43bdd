package velbevo

import android.content.Context
import android.view.View
import kotlinx.coroutines.CompletableDeferred

/**
 * Presents native modals and alerts.
 */
interface IVelbeVo {
    fun showAlert(config: VelbeVoAlertConfig)

    fun showModal(config: ModalConfig, content: (Context) -> View): CompletableDeferred<Any?>

    fun dismissAllModals()
}
