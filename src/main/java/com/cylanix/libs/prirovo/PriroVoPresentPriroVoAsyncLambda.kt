/*
 * Fetches the current account status and then presents the account hub modal. The modal is
 * recorded so other code can dismiss it. The shared modalRef is completed once the modal exists,
 * which lets waiters such as PriroVoPresentConfigLambda resume. deferredResult is completed
 * directly only when no status is available. Missing registrations on coreIoC or ICoreConfig throw
 * IllegalArgumentException.
 */
package com.cylanix.libs.prirovo

import account.model.IAccount
import account.StatusSource
import accountstatus.requestAccountStatus
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.libs.prirovo.usecase.GetUserUseCase
import app.config3.AppDomain
import app.config3.ICoreConfig
import coreioc.resolve
import handlers.DisposeHandler
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import velbevo.CloseModalButton
import velbevo.IVelbeVo
import velbevo.ModalConfig
import velbevo.ViewModalButton

/**
 * Presents the account hub modal once an account status is available and
 * tracks the resulting modal so it can be dismissed later.
 */
class PriroVoPresentPriroVoAsyncLambda(
    private val priroVo: PriroVo,
    private val appDomain: AppDomain?,
    private val deferredResult: CompletableDeferred<Unit>,
    private val modalRef: Ref.ObjectRef<CompletableDeferred<ModalContentViewModel?>>,
    private val onTrailingActionClicked: Ref.ObjectRef<() -> Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val coreConfig = priroVo.coreIoC.resolve<ICoreConfig>()
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
        val context = coreConfig.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
        // The constructor's domain is preferred; otherwise the configured domain is used, and the
        // method throws if neither exists.
        val currentAppDomain = appDomain
            ?: (priroVo.coreIoC.resolve<ICoreConfig>()
                ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC"))
                .getCurrentConfig()?.appDomain
            ?: throw IllegalArgumentException("Please ensure that AppDomain is available via CoreConfig")

        val settings = priroVo.getUserUseCaseFactory.settings

        val getUserUseCase = GetUserUseCase(settings, appDomain)
        // The modal config is built before the status request. The trailing button reads
        // onTrailingActionClicked.element only when clicked, so that callback can be replaced
        // after the modal is built.
        val modalContent = ModalConfig(
            titleText = context.getString(R.string.hint_total_credits),
            leadingActionItem = CloseModalButton(PriroVoModalCallbacks(0, priroVo, modalRef)),
            trailingActionItem = ViewModalButton(
                getView = { viewContext -> ComposeView(viewContext).apply { setContent(composableLambdaInstance(-170740827, true, ComposeContentLambda(getUserUseCase, 0)) as @Composable () -> Unit) } },
                onClick = { onTrailingActionClicked.element() },
            ),
            appDomain = currentAppDomain
        )
        val account = priroVo.coreIoC.resolve<IAccount>() ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")

        val accountStatus = account
            .requestAccountStatus(StatusSource.CURRENT)
            .await()

        // With no status, no modal is shown and modalRef stays incomplete. deferredResult is still
        // completed, so its awaiters resume.
        if (accountStatus == null) {
            deferredResult.complete(Unit)
            return
        }

        val presenter = priroVo.coreIoC.resolve<IVelbeVo>()
            ?: throw IllegalArgumentException("Please ensure that IVelbeVo is registered on CoreIoC")
        val presentation =
            presenter.showModal(
                modalContent,
                AccountHubModalContent(modalRef, priroVo, appDomain, accountStatus, getUserUseCase, onTrailingActionClicked, 1)
            ).await() as ModalContentViewModel
        // On the success path deferredResult is not completed here; it is handed to the dispose
        // handler together with modalRef.
        presentation.onDispose = DisposeHandler(modalRef, 13, deferredResult, presentation)
        // Completing the deferred in modalRef resumes anything awaiting the presented modal.
        modalRef.element?.complete(presentation)
        // Registers the modal in the shared listeners list that dismiss-all walks. The weak
        // reference keeps that list from holding the modal in memory.
        PriroVo.listeners += WeakReference(presentation)
    }
}
