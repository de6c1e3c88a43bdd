/*
 * OkHttp interceptor that adds signature headers to requests whose path belongs to a
 * @SignedEndpoint method of the given Retrofit API class. The paths are collected once, at
 * construction. The signer, key id and device id arrive later through configure and are held in
 * atomic references, so intercept sees the last values set even on another thread. For each signed
 * path it fetches a challenge for the device, builds a SignableRequest from method, path, query,
 * content type, challenge and body, and sends the Base64 signature in PA- headers. A missing input
 * sends the request unsigned; challenge and signing errors become IOExceptions.
 */
package com.torrinix.sdk.proveauth;

import android.util.Base64;

import com.torrinix.sdk.base.LogManager;
import com.torrinix.sdk.base.Logger2;
import com.torrinix.sdk.base.SigningException;
import com.torrinix.sdk.base.Signer;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.DELETE;

public class RequestSigningInterceptor implements Interceptor {
    /**
     * All three references stay null until configure runs. A null device id skips signing before
     * any challenge is requested, while a null key id or signer is only noticed after a challenge
     * has been fetched.
     */
    private final java.util.concurrent.atomic.AtomicReference<Signer> signer =
            new java.util.concurrent.atomic.AtomicReference<>();
    private final java.util.concurrent.atomic.AtomicReference<String> keyId =
            new java.util.concurrent.atomic.AtomicReference<>();
    private final java.util.concurrent.atomic.AtomicReference<String> deviceId =
            new java.util.concurrent.atomic.AtomicReference<>();

    /**
     * Matching is exact string equality against the request's encoded path, so an annotation value
     * must equal the literal request path; the query string is not part of the comparison.
     */
    private final Set<String> pathsToSign;
    private final ChallengeProvider challengeManager;

    private final Logger2 logger;

    public RequestSigningInterceptor(
            ChallengeProvider challengeManager,
            Class<?> apiClass
    ) {
        this.logger = LogManager.getLogger(this.getClass().getSimpleName());
        this.pathsToSign = getPaths(apiClass);
        this.challengeManager = challengeManager;
    }

    /**
     * Walks the public methods of apiClass, inherited ones included. For each method carrying
     * SignedEndpoint, it adds the value of any POST, GET, PUT or DELETE annotation present; other
     * HTTP annotations are not read. The TreeSet drops duplicates when two methods share a path.
     */
    private static java.util.Set<String> getPaths(Class<?> apiClass) {
        java.util.Set<String> result = new java.util.TreeSet<>();
        Method[] methods = apiClass.getMethods();
        for (Method method : methods) {
            // Works because SignedEndpoint has runtime retention; without it, getAnnotation would
            // return null here.
            SignedEndpoint signedEndpoint = method.getAnnotation(SignedEndpoint.class);
            if (signedEndpoint != null) {
                POST postMapping = method.getAnnotation(POST.class);
                if (postMapping != null) {
                    result.add(postMapping.value());
                }
                GET getMapping = method.getAnnotation(GET.class);
                if (getMapping != null) {
                    result.add(getMapping.value());
                }
                PUT putMapping = method.getAnnotation(PUT.class);
                if (putMapping != null) {
                    result.add(putMapping.value());
                }
                DELETE deleteMapping = method.getAnnotation(DELETE.class);
                if (deleteMapping != null) {
                    result.add(deleteMapping.value());
                }
            }
        }
        return result;
    }

    /**
     * Can be called again to replace all three values; setting deviceId to null makes later
     * requests to signed paths go out unsigned.
     */
    public void configure(Signer signer, String keyId, String deviceId) {
        this.signer.set(signer);
        this.keyId.set(keyId);
        this.deviceId.set(deviceId);
        logger.d("Request signing has been configured");
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Checked first, so paths outside the signed set go straight through without a challenge
        // request.
        if (!this.pathsToSign.contains(originalRequest.url().encodedPath())) {
            logger.d("No signing required for path %s", originalRequest.url().encodedPath());
            return chain.proceed(originalRequest);
        }

        String deviceId = this.deviceId.get();
        if (deviceId == null) {
            logger.d("Cannot sign %s, device is not registered", originalRequest.url().encodedPath());
            return chain.proceed(originalRequest);
        }

        RequestBody body = originalRequest.body();
        if (body == null) {
            logger.w(
                    "Failed to sign %s, request doesn't have body",
                    originalRequest.url().encodedPath()
            );
            return chain.proceed(originalRequest);
        }

        String challenge;
        try {
            // A challenge is fetched for every signed request. A NetworkException is rethrown as
            // an IOException, the exception type intercept is allowed to throw.
            challenge = challengeManager.getChallenge(deviceId);
        } catch (NetworkException e) {
            throw new IOException("Failed to get challenge", e);
        }

        String keyId = this.keyId.get();
        Signer signer = this.signer.get();
        if (challenge == null || keyId == null || signer == null) {
            logger.w(
                    "Failed to sign %s, signing parameters are missing",
                    originalRequest.url().encodedPath()
            );
            return chain.proceed(originalRequest);
        }

        // The content type is part of the signed string, so a body without one is sent as is,
        // unsigned.
        MediaType contentType = body.contentType();
        if (contentType == null) {
            logger.w(
                    "Failed to sign %s, content type is not specified",
                    originalRequest.url().encodedPath()
            );
            return chain.proceed(originalRequest);
        }

        // Copies the body bytes into memory for hashing; the same RequestBody is then put back on
        // the request, so its writeTo runs again when the request is sent.
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        byte[] requestBody = buffer.readByteArray(buffer.size());

        // A missing query is signed as an empty string, so the signed text keeps all six
        // newline-separated parts.
        String encodedQuery = originalRequest.url().encodedQuery();
        SignableRequest signable = new SignableRequest(
                originalRequest.method(),
                originalRequest.url().encodedPath(),
                encodedQuery != null ? encodedQuery : "",
                contentType.toString(),
                challenge,
                requestBody,
                signer
        );

        String signature;
        try {
            // NO_WRAP keeps the Base64 output on one line, since a header value cannot contain
            // line breaks.
            signature = Base64.encodeToString(signable.get(), Base64.NO_WRAP);
        } catch (SigningException e) {
            throw new IOException("Failed to sign request", e);
        }

        // header() replaces any existing value of the same name. The version is a fixed literal,
        // and the challenge and key id travel alongside the signature.
        Request signedRequest = originalRequest.newBuilder()
                .header("PA-Sig-Version", "3")
                .header("PA-Challenge", challenge)
                .header("PA-KID", keyId)
                .header("PA-Signature", signature)
                .method(originalRequest.method(), body)
                .build();
        logger.d("Signed request %s", originalRequest.url().encodedPath());
        return chain.proceed(signedRequest);
    }
}
