/*
 * Shows a wallet route in a modal and reports the page's result when the modal is disposed.
 * present resolves IVelbeVo and the ICoreConfig context from CoreIoC; if either is missing, it
 * throws IllegalArgumentException. It then builds a modal titled by the route, with a cancel or
 * close button, and asks the content factory for the view. The modal's view model is held weakly,
 * so the button and the page's navigator can dismiss it without keeping it alive.
 */
package com.cylanix.core.libs.wallet.presenter

import android.content.Context
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.core.libs.wallet.FundsAction
import com.cylanix.core.libs.wallet.R
import com.cylanix.core.libs.wallet.Route
import app.config3.AppDomain
import app.config3.ICoreConfig
import coreioc.CoreIoC
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import velbevo.IVelbeVo
import velbevo.ModalAction
import velbevo.ModalConfig

public class WalletPresenter(
    private val coreIoC: CoreIoC,
    private val contentFactory: WalletPresenterContract
) {
    /**
     * Stays null until present has awaited the modal, so a dismiss requested before then does
     * nothing.
     */
    private var viewReference: WeakReference<ModalContentViewModel?>? = null

    private fun getContext(): Context {
        val config = coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
        return requireNotNull(config.context) {
            "Please ensure that context is set on ICoreConfig"
        }
    }

    public suspend fun present(
        appDomain: AppDomain?,
        route: Route,
        onDispose: (Any?) -> Unit
    ) {
        val actualRoute = route
        // Holder shared by the lambdas. It starts as the route's extra, so onDispose receives that
        // extra when the page never sends a result.
        val fakeRoute: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
        fakeRoute.element = actualRoute.extra
        val iVelbeVo = coreIoC.resolve(IVelbeVo::class.java)
            ?: throw IllegalArgumentException("Please ensure that IVelbeVo is registered on CoreIoC")
        val modalConfig = ModalConfig(
            titleText = getContext().getString(actualRoute.titleRes),
            trailingActionItem = ModalAction(
                if (actualRoute is FundsAction) {
                    getContext().getString(R.string.wallet_cancel)
                } else {
                    getContext().getString(R.string.wallet_close)
                },
                { viewReference?.get()?.dismiss() }
            ),
            appDomain = appDomain,
        )
        // The page's result is kept in fakeRoute, and the modal is closed, when the page says so.
        val view = iVelbeVo.showModal(modalConfig) {
            contentFactory.createContent(actualRoute, appDomain, it) { result ->
                fakeRoute.element = result
                viewReference?.get()?.dismiss()
            }
        }.await() as ModalContentViewModel
        // Reads the holder when disposal happens, so it sees any result the page set before that.
        view.onDispose = { onDispose(fakeRoute.element) }
        // Each call to present replaces the reference, so an earlier modal can no longer be
        // dismissed through it.
        viewReference = WeakReference(view)
    }
}
