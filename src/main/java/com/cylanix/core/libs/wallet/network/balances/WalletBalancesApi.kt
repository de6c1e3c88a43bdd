/*
 * Declares Retrofit endpoints that return raw response bodies for callers to parse. The dynamic
 * call sends product and contexts as query parameters and attaches the DynamicBalancesAppDomain as
 * a request tag that OkHttp interceptors can read.
 */
package com.cylanix.core.libs.wallet.network.balances

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag

internal interface WalletBalancesApi {

    @GET("account/wallet")
    suspend fun getWallet(): Response<ResponseBody>

    @GET("account/dynamic/wallet")
    suspend fun getDynamicBalances(
        @Query("product") product: String,
        @Query("contexts") contexts: String,

        @Tag dynamicBalancesAppDomain: DynamicBalancesAppDomain
    ): Response<ResponseBody>

}
