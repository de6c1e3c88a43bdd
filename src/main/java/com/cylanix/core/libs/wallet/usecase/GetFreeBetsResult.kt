/*
 * Requests free bets through the use case's Retrofit factory and returns the raw HTTP response
 * unparsed.
 */
package com.cylanix.core.libs.wallet.usecase

import app.wallet.FreeBetsApi
import okhttp3.ResponseBody
import retrofit2.Response

internal class GetFreeBetsResult(private val useCase: GetFreeBetsUseCase) {
    suspend fun invoke(): Response<ResponseBody> = useCase.retrofitFactory.api<FreeBetsApi>().getFreeBets()
}
