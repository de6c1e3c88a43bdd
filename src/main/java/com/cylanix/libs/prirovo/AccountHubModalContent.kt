package com.cylanix.libs.prirovo

import account.model.AccountSession
import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.config3.AppDomain
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.libs.prirovo.di.PriroVoComponentImpl
import com.cylanix.libs.prirovo.usecase.GetUserUseCase
import com.cylanix.libs.prirovo.usecase.HandleMenuActionDelegatedUseCase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

/**
 * The account hub modal's view: the hub's Compose content for the signed-in [session]; once the content's
 * component is made, the title bar's avatar opens the account settings.
 */
internal class AccountHubModalContent(
    private val modalRef: Ref.ObjectRef<CompletableDeferred<ModalContentViewModel?>>,
    private val priroVo: PriroVo,
    private val appDomain: AppDomain?,
    private val session: AccountSession,
    private val getUserUseCase: GetUserUseCase,
    private val onTrailingActionClicked: Ref.ObjectRef<() -> Unit>,
    private val variant: Int,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val content = PriroVoContent(
            getUserUseCase,
            priroVo,
            HandleMenuActionDelegatedUseCase(priroVo.priroVoVelbeVo) { priroVo.menuActionDelegate },
            { component ->
                onTrailingActionClicked.element = { (component as PriroVoComponentImpl).priroVoConfig(appDomain).openSettings() }
            },
            appDomain,
            session,
            modalRef.element,
        )
        return ComposeView(context).apply { setContent { content() } }
    }
}
