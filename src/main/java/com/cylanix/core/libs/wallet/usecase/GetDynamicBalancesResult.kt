/*
 * Fetches balances for a set of contexts and an app domain. The use case parses the contexts, and
 * a product code is looked up from the current identities. Both go to the dynamic wallet endpoint,
 * with the contexts joined by commas.
 */
package com.cylanix.core.libs.wallet.usecase

import com.cylanix.core.libs.wallet.network.balances.DynamicBalancesAppDomain
import com.cylanix.core.libs.wallet.network.balances.WalletBalancesApi
import app.config3.AppDomain2
import okhttp3.ResponseBody
import retrofit2.Response

internal class GetDynamicBalancesResult(
    private val useCase: GetBalanceUseCase,
    private val contexts: Array<String>,
    private val appDomain: AppDomain2
) {
    suspend fun invoke(): Response<ResponseBody> {
        val contextValues = useCase.parseContexts(contexts)
        val identities = useCase.identitiesProvider.invoke()
        // getOrThrow makes a failed product-code lookup throw out of invoke before any request is
        // sent.
        val productCode = identities.productCode(appDomain).getOrThrow()
        return useCase.retrofitFactory.api<WalletBalancesApi>().getDynamicWallet(
            ppc = productCode,
            contexts = contextValues.joinToString(","),
            domain = DynamicBalancesAppDomain(appDomain)
        )
    }
}
