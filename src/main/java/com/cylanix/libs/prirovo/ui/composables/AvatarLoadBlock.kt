package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.runtime.MutableState
import com.cylanix.libs.prirovo.usecase.PriroVoUseCaseContract
import com.cylanix.libs.prirovo.usecase.GetUserUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AvatarLoadBlock(
    val getUserUseCase: PriroVoUseCaseContract,
    val avatarUrl: MutableState<String?>,
    val isVipUser: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // This cast fails unless the contract is a GetUserUseCase. A null user sets
            // avatarUrl to null. The VIP lookup runs only after this await returns.
            avatarUrl.value = (getUserUseCase as GetUserUseCase).avatarUrl()

            isVipUser.value = getUserUseCase.isVipUser()
        }
    }
}
