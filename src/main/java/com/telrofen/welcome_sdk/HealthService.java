/*
 * Declares the single Retrofit call to the relative path health, sending the API key and version
 * as headers.
 */
package com.telrofen.welcome_sdk;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Header;
import io.reactivex.Observable;

public interface HealthService {
    @GET("health")
    Observable<ResponseBody> getHealth(@Header("x-api-key") String apiKey, @Header("api-version") String apiVersion);
}
