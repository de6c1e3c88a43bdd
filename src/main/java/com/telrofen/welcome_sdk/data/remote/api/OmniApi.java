/*
 * Declares the Retrofit contract that turns SDK calls into HTTP requests against the service's
 * REST paths, with RxJava 2 `Single` or `Flowable` results. Retrofit builds the implementation at
 * runtime from the annotations, so each method holds no state. With the usual RxJava call adapter,
 * a request starts on subscription, and each new subscription sends a fresh request. Most methods
 * send a session value in the hardware-id header. Most return a raw `ResponseBody` that the caller
 * must read and close; a few are decoded into bean types by whatever converter the Retrofit
 * instance has registered.
 */
package com.telrofen.welcome_sdk.data.remote.api;


import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.FaceAuthenticationRequest;
import com.telrofen.welcome_sdk.data.remote.beans.FeatureConfigResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceAuthentication;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseImportRecordings;


import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import io.reactivex.Single;
import io.reactivex.Flowable;

/**
 * Retrofit requires exactly one HTTP-method annotation per method. Paths here have no leading
 * slash, so they are appended to the base URL's path rather than replacing it: a base path "/api/"
 * plus "omni/start" gives "/api/omni/start", while a leading slash would drop "/api".
 */
public interface OmniApi {
    /**
     * As a `Single`, this emits exactly one body, or fails with an `HttpException` when the status
     * is not 2xx. The caller must close the `ResponseBody` after reading it, or the connection is
     * not released.
     */
    @GET("e2ee/key/v2")
    Single<ResponseBody> getE2eeKey(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * A `Flowable` from Retrofit emits one item and then completes, because each HTTP call has one
     * response. The `RequestBody` is sent as given, so the caller fixes its media type and
     * encoding.
     */
    @POST("omni/add/signature")
    Flowable<ResponseBody> addSignature(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/add/email")
    Flowable<ResponseBody> addEmail(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/add/phone")
    Flowable<ResponseBody> addPhone(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/add/document-id")
    Flowable<ResponseBody> addDocumentId(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/add/qr-code-text")
    Flowable<ResponseBody> addQrCodeText(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/add/barcode/v3")
    Flowable<ResponseBody> addBarcode(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/add/geolocation")
    Flowable<ResponseBody> addGeolocation(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/add/name")
    Flowable<ResponseBody> addName(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    /**
     * Unlike the neighbouring add calls, this returns a `Single`, so callers use `Single`
     * operators rather than `Flowable` ones.
     */
    @POST("omni/add/device-fingerprint")
    Single<ResponseBody> addDeviceFingerprint(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    /**
     * Retrofit URL-encodes the query value. Passing null leaves out the "communicationchannel"
     * parameter entirely.
     */
    @GET("omni/send/otp")
    Flowable<ResponseBody> sendOtp(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("communicationchannel") String communicationchannel);

    /**
     * Query parameters follow parameter order: code "1234" with channel "x" gives
     * "omni/compare/otp?code=1234&channel=x".
     */
    @GET("omni/compare/otp")
    Flowable<ResponseBody> compareOtp(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("code") String code, @Query("channel") String channel);

    @GET("omni/get/phone")
    Flowable<ResponseBody> getPhone(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/code/generate")
    Flowable<ResponseBody> generateCode(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/code/verify")
    Flowable<ResponseBody> verifyCode(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    /**
     * No hardware-id header is sent here, so this request carries nothing but the path.
     */
    @GET("omni/getRegions")
    Flowable<ResponseBody> getRegions();

    /**
     * This shares `DELETE omni/customer` with `deleteCustomerByPhone`. Only the query name
     * differs, "customerId" here versus "phone" there, and a null value drops the parameter,
     * leaving a bare DELETE.
     */
    @DELETE("omni/customer")
    Flowable<ResponseBody> deleteCustomer(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("customerId") String customerId);

    @DELETE("omni/customer")
    Flowable<ResponseBody> deleteCustomerByPhone(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("phone") String phone);

    @GET("omni/onboarding/flow")
    Flowable<ResponseBody> getOnboardingFlow(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/onboarding/flow-indexes")
    Flowable<ResponseBody> getOnboardingFlowIndexes(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The result is decoded into `FeatureConfigResponse` by the Retrofit instance's converter
     * factory. A body that fails to decode reaches the subscriber as `onError`, not as a partial
     * object.
     */
    @GET("omni/feature-config")
    Single<FeatureConfigResponse> getFeatureConfig(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Only a body is sent, with no hardware-id header. The server's reply is returned raw, for the
     * caller to parse.
     */
    @POST("omni/start")
    Single<ResponseBody> startSession(@Body RequestBody body);

    /**
     * This shares `POST omni/add/face` with `addFaceImage`; the two differ only in sending
     * "recordingId" instead of "imageType". `CaptureType` is written into the query through
     * Retrofit's default `toString` conversion unless a custom string converter is registered.
     */
    @POST("omni/add/face")
    Flowable<ResponseBody> addFaceRecording(
            @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody uploadRequest, @Query("captureType") CaptureType captureType,
            @Query("recordingId") String recordingId);


    /**
     * A JSON-free `RequestBody` goes out unchanged, and the result is a `Single`, as for the other
     * recordings endpoints here.
     */
    @POST("omni/recordings/create-session")
    Single<ResponseBody> createRecordingSession(
            @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    @POST("omni/recordings/record-start")
    Single<ResponseBody> startRecording(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    @POST("omni/add/face")
    Flowable<ResponseBody> addFaceImage(
            @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody uploadRequest, @Query("captureType") CaptureType captureType,
            @Query("imageType") String imageType);

    @POST("omni/recordings/record-stop")
    Single<ResponseBody> stopRecording(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    /**
     * The response is converted into `ResponseImportRecordings`, so a converter that handles that
     * type must be registered.
     */
    @POST("omni/recordings/import")
    Single<ResponseImportRecordings> importRecordings(
            @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    @POST("omni/process/address")
    Flowable<ResponseBody> processAddress(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * "imageType" is the only input besides the header. A null value omits it, and the empty-body
     * rule above still applies.
     */
    @POST("omni/process/face")
    Flowable<ResponseBody> processFace(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("imageType") String imageType);

    @POST("omni/process/watchlist")
    Flowable<ResponseBody> processWatchlist(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * A result is fetched with POST, so the request body carries the lookup criteria rather than
     * query parameters.
     */
    @POST("omni/watchlist-result")
    Single<ResponseBody> getWatchlistResult(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    @POST("omni/process/payment-proof")
    Flowable<ResponseBody> processPaymentProof(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/process/imss")
    Flowable<ResponseBody> processImss(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @GET("omni/get/id-summary")
    Flowable<ResponseBody> getIdSummary(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * "interviewId" goes in the query string of a bodyless POST, which Retrofit again fills with
     * an empty body.
     */
    @POST("omni/process/approve")
    Flowable<ResponseBody> approveProcess(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("interviewId") String interviewId);

    /**
     * The int `internal_request_id` is sent as its decimal string, so 7 becomes the header
     * "internal_request_id: 7". Null String queries such as "subtype" are skipped, not sent as
     * "null".
     */
    @POST("omni/add/document")
    Flowable<ResponseBody> addDocument(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("type") String type,
            @Query("format") String format,
            @Query("subtype") String subtype,
            @Body RequestBody body,
            @Header("internal_request_id") int internal_request_id);

    /**
     * This matches `addDocument` except for the path and a "title" query in place of "subtype".
     */
    @POST("omni/add/document/encrypted")
    Flowable<ResponseBody> addEncryptedDocument(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("type") String type,
            @Query("format") String format,
            @Query("title") String title,
            @Body RequestBody body,
            @Header("internal_request_id") int internal_request_id);

    /**
     * "source" is the only query. The frame data travels in the body exactly as the caller encoded
     * it.
     */
    @POST("omni/log/frame/v2")
    Flowable<ResponseBody> logFrame(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("source") String source,
            @Body RequestBody body);


    @GET("omni/get/events-signature")
    Flowable<ResponseBody> getEventsSignature(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/get/score")
    Flowable<ResponseBody> getScore(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Retrofit writes primitives as strings: 3 and true give
     * "numberOfQuestions=3&returnVoiceConsentQuestion=true".
     */
    @GET("omni/get/questionAndAnswer")
    Flowable<ResponseBody> getQuestionAndAnswer(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("numberOfQuestions") int numberOfQuestions,
            @Query("returnVoiceConsentQuestion") boolean voiceConsentQuestion);

    @POST("omni/verifyFace")
    Flowable<ResponseBody> verifyFace(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    /**
     * Although the path sits under "process", this is a GET, so no body is sent.
     */
    @GET("omni/process/antifraud")
    Flowable<ResponseBody> getAntifraud(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/get/custom-fields")
    Single<ResponseBody> getCustomFields(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/get/payment-proof-info")
    Flowable<ResponseBody> getPaymentProofInfo(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/get/postprocess/isfinished")
    Flowable<ResponseBody> isPostprocessFinished(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Fetching the report uses POST with a body, so the request parameters live in that body.
     */
    @POST("omni/get/report")
    Flowable<ResponseBody> getReport(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @GET("omni/finish-status")
    Flowable<ResponseBody> getFinishStatus(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * `updateOmni` below maps to the identical PUT on "omni/update" with the same parameter
     * shapes, so the two methods produce the same request.
     */
    @PUT("omni/update")
    Flowable<ResponseBody> updateOmniData(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    @PUT
    Flowable<ResponseBody> putToUrl(@Url String url, @Body RequestBody body);

    /**
     * This is the GET counterpart of `putToUrl`, but it does attach the hardware-id header to the
     * caller-supplied URL.
     */
    @GET
    Flowable<ResponseBody> getFromUrl(@Url String url, @Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("liveness-stat")
    Flowable<ResponseBody> postLivenessStat(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @PUT("liveness-stat/{statId}")
    Single<ResponseBody> updateLivenessStat(@Header("X-Incode-Hardware-Id") String hardwareId, @Path("statId") String statId, @Body RequestBody body);

    /**
     * This is the same request as `putToUrl`, plus the hardware-id header.
     */
    @PUT
    Flowable<ResponseBody> putToUrlWithHeader(@Url String url, @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @GET("omni/generateVideoSelfieUrl")
    Flowable<ResponseBody> generateVideoSelfieUrl(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * "type" selects what the upload URL is generated for. The reply body holds whatever the
     * server returns and is left to the caller to parse.
     */
    @GET("omni/generateSessionRecordingUploadUrl")
    Single<ResponseBody> generateSessionRecordingUploadUrl(
            @Header("X-Incode-Hardware-Id") String hardwareId, @Query("type") String type);

    @POST("omni/externalVerification/ekyc")
    Flowable<ResponseBody> externalVerificationEkyc(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/externalVerification/ekyb")
    Flowable<ResponseBody> externalVerificationEkyb(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/add/curp")
    Flowable<ResponseBody> addCurp(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    /**
     * This path lies outside the "omni/" prefix but is still relative, so it resolves against the
     * same base URL.
     */
    @POST("api/validate/rfc")
    Single<ResponseBody> validateRfc(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    @GET("omni/flow/get-all")
    @Deprecated
    Flowable<ResponseBody> getAllFlows(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/get/medical-ocr-data")
    Flowable<ResponseBody> getMedicalOcrData(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/interview-events/single")
    Flowable<ResponseBody> submitInterviewEvent(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/decrypt")
    Flowable<ResponseBody> decrypt(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    /**
     * The paging values go in the query and the filter goes in the body: offset 20 and limit 10
     * give "?offset=20&limit=10".
     */
    @POST("omni/get/watchlist/blacklist-templates")
    Flowable<ResponseBody> getBlacklistTemplates(
            @Header("X-Incode-Hardware-Id") String hardwareId, @Query("offset") int offset, @Query("limit") int limit, @Body RequestBody body);

    @GET("omni/workflow/current/node")
    Flowable<ResponseBody> getCurrentNode(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * A bodyless POST, so an empty body is sent and the header alone identifies the workflow being
     * advanced.
     */
    @POST("omni/workflow/process/node")
    Flowable<ResponseBody> processNode(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The queries are appended to the caller-given URL. A null `Integer` glare leaves out "glare",
     * while the int header is always sent. The value named `sessionToken` goes into the same
     * hardware-id header the other methods use.
     */
    @POST
    Flowable<ResponseBody> uploadImage(
            @Url String url, @Header("X-Incode-Hardware-Id") String sessionToken,
            @Header("internal_request_id") int internal_request_id,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glareProbability,
            @Body RequestBody uploadRequest);

    /**
     * This signature is identical to `uploadImage`, so the request differs only by the URL and
     * values the caller passes.
     */
    @POST
    Flowable<ResponseBody> uploadSelfie(
            @Url String url, @Header("X-Incode-Hardware-Id") String sessionToken,
            @Header("internal_request_id") int internal_request_id,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glareProbability,
            @Body RequestBody uploadRequest);

    /**
     * The same request shape as `uploadImage`; the target is set entirely by the supplied URL.
     */
    @POST
    Flowable<ResponseBody> uploadFrontId(
            @Url String url, @Header("X-Incode-Hardware-Id") String sessionToken,
            @Header("internal_request_id") int internal_request_id,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glareProbability,
            @Body RequestBody uploadRequest);

    /**
     * The same request shape as `uploadImage`; the target is set entirely by the supplied URL.
     */
    @POST
    Flowable<ResponseBody> uploadBackId(
            @Url String url, @Header("X-Incode-Hardware-Id") String sessionToken,
            @Header("internal_request_id") int internal_request_id,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glareProbability,
            @Body RequestBody uploadRequest);

    /**
     * This adds an "idType" query. Query order follows parameter order, so captureType, idType,
     * then glare appear in that sequence, with null values skipped.
     */
    @POST
    Flowable<ResponseBody> uploadIdDocument(
            @Url String url,
            @Header("X-Incode-Hardware-Id") String sessionToken,
            @Header("internal_request_id") int internal_request_id,
            @Query("captureType") CaptureType captureType,
            @Query("idType") String idType,
            @Query("glare") Integer glareProbability,
            @Body RequestBody uploadRequest);

    /**
     * `uploadToUrlWithHeader` below has the same annotations and parameters, so both send an
     * identical POST.
     */
    @POST
    Flowable<ResponseBody> uploadToUrl(@Url String url, @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    @POST
    Flowable<ResponseBody> uploadToUrlWithHeader(@Url String url, @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    /**
     * A POST with no body param: Retrofit supplies an empty body, and "matchingType" in the query
     * is the only payload.
     */
    @POST
    Single<ResponseBody> uploadWithMatchingType(
            @Url String url, @Query("matchingType") String matchingType, @Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The `Single` variant of `putToUrl`. It likewise sends no hardware-id header, only the
     * caller's body to the given URL.
     */
    @PUT
    Single<ResponseBody> putFileToUrl(@Url String url, @Body RequestBody body);

    /**
     * Wrapping in `Response` means non-2xx statuses arrive through `onNext` with their code
     * instead of as `onError`. Callers must check `isSuccessful()` and close the error body
     * themselves.
     */
    @POST("omni/interview-events")
    Flowable<Response<ResponseBody>> postInterviewEvents(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    /**
     * Three independent filters; any null one is left out of the query string.
     */
    @GET("omni/consents")
    Flowable<ResponseBody> getConsents(
            @Header("X-Incode-Hardware-Id") String hardwareId, @Query("regulationType") String regulationType,
            @Query("language") String language, @Query("type") String type);

    /**
     * The parameter `languageCode` is sent under the query name "language", and `id` is sent as
     * "id".
     */
    @GET("omni/get/combined-consent")
    Single<ResponseBody> getCombinedConsent(
            @Header("X-Incode-Hardware-Id") String hardwareId, @Query("id") String id, @Query("language") String languageCode);

    @POST("omni/sign-combined-consent")
    Single<ResponseBody> signCombinedConsent(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/consents/submit")
    Flowable<ResponseBody> submitConsents(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/add/user-consent")
    Flowable<ResponseBody> addUserConsent(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/custom-module/execution")
    Single<ResponseBody> executeCustomModule(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    /**
     * The fixed "audioOnly=true" is part of the relative URL, so every call sends it; Retrofit
     * allows such static query strings in the path annotation.
     */
    @POST("omni/add/speech?audioOnly=true")
    Flowable<ResponseBody> addSpeech(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    /**
     * This is the same PUT on "omni/update" as `updateOmniData`.
     */
    @PUT("omni/update")
    Flowable<ResponseBody> updateOmni(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/add/curp/v2")
    Flowable<ResponseBody> addCurpV2(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/third-party-login")
    Flowable<ResponseBody> thirdPartyLogin(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/nfc/add/nfc-data")
    Flowable<ResponseBody> addNfcData(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/videoselfie/compare-back-id/v2")
    Flowable<ResponseBody> compareBackId(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/videoselfie/compare-id/v2")
    Flowable<ResponseBody> compareVideoSelfieId(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/videoselfie/compare-ocr/v2")
    Flowable<ResponseBody> compareVideoSelfieOcrV2(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/videoselfie/compare-back-ocr/v2")
    Flowable<ResponseBody> compareVideoSelfieBackOcrV2(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/videoselfie/compare-id/encrypted")
    Flowable<ResponseBody> compareIdEncrypted(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/videoselfie/compare-ocr/encrypted")
    Flowable<ResponseBody> compareVideoSelfieOcrEncrypted(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @POST("omni/videoselfie/voiceconsent/add/face")
    Single<ResponseBody> addVoiceConsentFace(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @GET("omni/workflow/info")
    Flowable<ResponseBody> getWorkflowInfo(@Header("X-Incode-Hardware-Id") String hardwareId);


    /**
     * Only an "X-Request-Timestamp" header is sent here, with no hardware-id header. The long is
     * written as its decimal string, so 1000 becomes "X-Request-Timestamp: 1000".
     */
    @POST("omni/oneToN/v2/identify")
    Single<ResponseBody> identifyOneToN(@Header("X-Request-Timestamp") long requestTimestamp, @Body RequestBody requestBody);

    @POST("omni/authentication/recording/create-session")
    Single<ResponseBody> createAuthenticationSession(
            @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    @POST("omni/authentication/recording/record-start")
    Single<ResponseBody> startAuthenticationRecording(
            @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    /**
     * The body is a `FaceAuthenticationRequest` object rather than a `RequestBody`, so the
     * registered converter serializes it, and it also decodes the `ResponseFaceAuthentication`
     * result.
     */
    @POST("omni/onboarding-authentications/authenticate")
    Single<ResponseFaceAuthentication> authenticateOnboarding(@Header("X-Incode-Hardware-Id") String hardwareId, @Body FaceAuthenticationRequest body);

    @POST("omni/authentication/recording/record-stop")
    Single<ResponseBody> stopAuthenticationRecording(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * Like `identifyOneToN`, this sends only the timestamp header and the caller's body.
     */
    @POST("omni/1to1/v2/identify")
    Single<ResponseBody> identifyOneToOne(@Header("X-Request-Timestamp") long requestTimestamp, @Body RequestBody requestBody);

    /**
     * The parameter `sessionId` is sent under the query name "id", after "type" and "origin".
     */
    @GET("omni/get/face-template")
    Flowable<ResponseBody> getFaceTemplate(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("type") String type, @Query("origin") String origin, @Query("id") String sessionId);

    @POST("omni/validation-archive")
    Flowable<ResponseBody> archiveValidation(@Header("X-Incode-Hardware-Id") String hardwareId);
    /**
     * Paging goes in the query and criteria in the body: offset 0 and limit 25 give
     * "omni/workflow/search?offset=0&limit=25".
     */
    @POST("omni/workflow/search")
    Flowable<ResponseBody> searchWorkflows(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Body RequestBody body
    );

    @POST("omni/process/government-validation")
    Flowable<ResponseBody> processGovernmentValidation(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    /**
     * Asset information is requested by POST, with the query details carried in the body.
     */
    @POST("omni/asset/info")
    Single<ResponseBody> getAssetInfo(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    @POST("omni/external-screen/generateUploadUrl")
    Flowable<ResponseBody> generateExternalScreenUploadUrl(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);

    @POST("omni/form-answer/submit")
    Single<ResponseBody> submitFormAnswer(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    /**
     * No hardware-id header is sent, and the path is outside "omni/". The body alone drives the
     * call.
     */
    @POST("mock-init")
    Flowable<ResponseBody> initMock(@Body RequestBody requestBody);

    /**
     * The body is passed through unchanged to attach a flow to the session named by the header.
     */
    @POST("omni/session/attachFlow")
    Flowable<ResponseBody> attachFlow(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody body);

    @Deprecated
    @GET("omni/flow/{id}")
    Flowable<ResponseBody> getFlow(@Header("X-Incode-Hardware-Id") String hardwareId, @Path("id") String flowId);
}
