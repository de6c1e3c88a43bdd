/*
 * Fetches the account wallet's free bets through Retrofit as a raw response body.
 */
package app.wallet

import retrofit2.http.GET
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Free Bets API Service
 */
interface FreeBetsApi {

    @GET("/account/wallet/free-bets")
    suspend fun getFreeBets(
    ): Response<ResponseBody>
}
