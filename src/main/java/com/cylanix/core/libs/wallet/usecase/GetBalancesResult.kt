/*
 * Fetches the wallet balances through the use case's Retrofit factory and returns the raw HTTP
 * response unparsed.
 */
package com.cylanix.core.libs.wallet.usecase

import com.cylanix.core.libs.wallet.network.balances.WalletBalancesApi
import okhttp3.ResponseBody
import retrofit2.Response

internal class GetBalancesResult(private val useCase: GetBalanceUseCase) {
    suspend fun invoke(): Response<ResponseBody> = useCase.retrofitFactory.api<WalletBalancesApi>().getWallet()
}
