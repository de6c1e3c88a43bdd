/*
 * Declares Retrofit endpoints for listing unsigned and signed documents, starting a process,
 * getting a document upload URL and submitting signatures. Each method takes a Continuation last
 * and returns Object, which is the form Retrofit treats as a Kotlin suspend call. Each call
 * resumes with the raw ResponseBody, which callers must parse themselves.
 */
package com.telrofen.welcome_sdk.data.remote.api;


import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Header;

public interface DocumentSigningApi {

    @GET("omni/es/documents/unsigned")
    @Nullable
    Object getUnsignedDocuments(@Header("X-Incode-Hardware-Id") @NotNull String token,
                                @NotNull Continuation<? super ResponseBody> continuation);

    @GET("omni/es/documents/signed")
    @Nullable
    Object getSignedDocuments(@Header("X-Incode-Hardware-Id") @NotNull String token,
                              @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * This is the only call here that sends no hardware-id header, and it is the only POST whose
     * body is the request itself.
     */
    @POST("omni/start")
    @Nullable
    Object startProcess(@Body @NotNull RequestBody startProcess,
                        @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * This request sends no body, only the hardware-id header.
     */
    @POST("omni/es/generateDocumentUploadUrl")
    @Nullable
    Object generateDocumentUploadUrl(@Header("X-Incode-Hardware-Id") @NotNull String token,
                                     @NotNull Continuation<? super ResponseBody> continuation);

    @POST("omni/es/process/sign")
    @Nullable
    Object signDocument(@Header("X-Incode-Hardware-Id") @NotNull String token,
                        @Body @NotNull RequestBody body,
                        @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Takes the same header and body as signDocument and differs only in path.
     */
    @POST("omni/es/process/signQes")
    @Nullable
    Object signQes(@Header("X-Incode-Hardware-Id") @NotNull String token,
                   @Body @NotNull RequestBody body,
                   @NotNull Continuation<? super ResponseBody> continuation);
}
