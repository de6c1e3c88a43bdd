/*
 * Retrofit endpoint that posts a ChallengeRequest body to the client challenge path and returns a
 * Challenge call.
 */
package com.torrinix.sdk.proveauth;

import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.Call;

interface ChallengeService {
    @POST("/v1/client/challenge")
    Call<Challenge> getChallenge(@Body ChallengeRequest body);
}
