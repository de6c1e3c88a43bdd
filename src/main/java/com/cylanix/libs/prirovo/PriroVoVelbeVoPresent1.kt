/*
 * Shows the account hub content as a nested modal through IVelbeVo and hands onCompletion to the
 * modal so it is called when the modal is disposed.
 */
package com.cylanix.libs.prirovo

import app.config3.AppDomain
import app.config3.ICoreConfig
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import velbevo.IVelbeVo
import velbevo.ModalConfig

suspend fun presentPriroVoModal(
    presenter: PriroVoVelbeVo,
    titleText: String,
    appDomain: AppDomain?,
    onCompletion: () -> Unit,
    source: String,
) {
    val velbeVo = presenter.ioc.resolve(IVelbeVo::class.java)
        ?: throw IllegalArgumentException("Please ensure that IVelbeVo is registered on CoreIoC")

    // Without an explicit app domain the one of the current core config is used
    val nestedModalConfig = ModalConfig(
        titleText,
        appDomain = appDomain ?: (
            presenter.ioc.resolve(ICoreConfig::class.java)
                ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
            ).getCurrentConfig()?.appDomain,
        nested = true,
    )

    // The content receives the original appDomain, which may be null even when the config used a
    // fallback. The awaited result must be a ModalContentViewModel, or the cast throws.
    val modal = velbeVo.showModal(nestedModalConfig) { presenter.createContent(source, appDomain) }.await() as ModalContentViewModel
    modal.onDispose = onCompletion
}
