package user

import app.network2.NetworkClientHolder
import com.cylanix.core.libs.accountsession.usecase.GetUserUseCase
import coreioc.CoreIoC
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the user fetch of the remote user store: a new [GetUserUseCase] for each fetch, over the
 * session graph's network holder, scope and IoC.
 */
class GetUserUseCaseFactory(
    private val retrofitFactory: NetworkClientHolder,
    private val scope: CoroutineScope,
    private val coreIoC: CoreIoC,
) {
    fun create(): GetUserUseCase = GetUserUseCase(scope, retrofitFactory, coreIoC)
}
