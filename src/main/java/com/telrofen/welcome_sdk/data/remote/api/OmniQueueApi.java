/*
 * Declares Retrofit endpoints for joining and reading a named conference queue and for fetching
 * interviewer info, each returning an RxJava Observable of the raw ResponseBody. Every call sends
 * the station id in the hardware-id header, and the two queue calls also pass the queue name as a
 * query parameter.
 */
package com.telrofen.welcome_sdk.data.remote.api;



import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Query;
import io.reactivex.Observable;

public interface OmniQueueApi {

    @PUT("omni/queue/conference/add")
    Observable<ResponseBody> addToConferenceQueue(
            @Header("X-Incode-Hardware-Id") String stationId,
            @Query("queueName") String queueName,
            @Body RequestBody signature);

    @GET("omni/queue/conference/index")
    Observable<ResponseBody> getConferenceQueue(
            @Header("X-Incode-Hardware-Id") String stationId,
            @Query("queueName") String queueName);

    @GET("omni/get/interviewer-info")
    Observable<ResponseBody> getInterviewerInfo(
            @Header("X-Incode-Hardware-Id") String stationId);

}
