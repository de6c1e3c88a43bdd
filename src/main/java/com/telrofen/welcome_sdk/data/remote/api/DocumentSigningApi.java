package com.telrofen.welcome_sdk.data.remote.api;

import ef.a_2;
import ef.f_2;
import ef.i_2;
import ef.o_2;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kotlin suspend-style signatures: Java callers pass a Continuation, and the Object return may be
 * COROUTINE_SUSPENDED rather than a ResponseBody.
 */
public interface DocumentSigningApi {

    /**
     * token uses the same "X-Incode-Hardware-Id" key that OmniQueueApi names stationId.
     */
    @f_2("omni/es/documents/unsigned")
    @Nullable
    Object getUnsignedDocuments(@i_2("X-Incode-Hardware-Id") @NotNull String token,
                                @NotNull Continuation<? super ResponseBody> continuation);

    @f_2("omni/es/documents/signed")
    @Nullable
    Object getSignedDocuments(@i_2("X-Incode-Hardware-Id") @NotNull String token,
                              @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Unlike the other calls here, startProcess takes no hardware-id token, only the body.
     */
    @o_2("omni/start")
    @Nullable
    Object startProcess(@a_2 @NotNull RequestBody startProcess,
                        @NotNull Continuation<? super ResponseBody> continuation);

    @o_2("omni/es/generateDocumentUploadUrl")
    @Nullable
    Object generateDocumentUploadUrl(@i_2("X-Incode-Hardware-Id") @NotNull String token,
                                     @NotNull Continuation<? super ResponseBody> continuation);

    @o_2("omni/es/process/sign")
    @Nullable
    Object signDocument(@i_2("X-Incode-Hardware-Id") @NotNull String token,
                        @a_2 @NotNull RequestBody body,
                        @NotNull Continuation<? super ResponseBody> continuation);

    @o_2("omni/es/process/signQes")
    @Nullable
    Object signQes(@i_2("X-Incode-Hardware-Id") @NotNull String token,
                   @a_2 @NotNull RequestBody body,
                   @NotNull Continuation<? super ResponseBody> continuation);
}
