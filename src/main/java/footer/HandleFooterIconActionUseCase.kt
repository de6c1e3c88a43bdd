package footer

import app.config3.AppDomain
import com.cylanix.libs.prirovo.PriroVoVelbeVo
import com.cylanix.libs.prirovo.usecase.DeepLinkComponents
import model.AlertIcon

/** The footer's icon: when it names a page, the page opens in a nested modal under the icon's modal title. */
internal class HandleFooterIconActionUseCase(
    private val priroVoVelbeVo: PriroVoVelbeVo,
    private val openExternallyUseCase: DeepLinkComponents,
) {
    operator fun invoke(icon: AlertIcon, appDomain: AppDomain?) {
        val path = icon.path ?: return
        priroVoVelbeVo.showWebview(path, icon.modalTitle, appDomain)
    }
}
