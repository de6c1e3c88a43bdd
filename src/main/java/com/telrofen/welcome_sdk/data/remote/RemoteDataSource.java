package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.api.OmniQueueApi;
import com.telrofen.welcome_sdk.data.DeviceFingerprint;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.beans.AntifraudResponse;
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest;
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanResponse;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResult;
import com.telrofen.welcome_sdk.data.remote.beans.CorrectionState;
import com.telrofen.welcome_sdk.data.remote.beans.DecryptResponse;
import com.telrofen.welcome_sdk.data.remote.beans.DeviceFingerprintResponse;
import com.telrofen.welcome_sdk.data.remote.beans.EventReportResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceResult;
import com.telrofen.welcome_sdk.data.remote.beans.FaceTemplateResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfigResponse;
import com.telrofen.welcome_sdk.data.remote.beans.IdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ProcessInfo;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidation2;
import com.telrofen.welcome_sdk.data.remote.beans.InterviewPositionResponse;
import com.telrofen.welcome_sdk.data.remote.beans.NOM151ArchiveResponse;
import com.telrofen.welcome_sdk.data.remote.beans.OtpRequest;
import com.telrofen.welcome_sdk.data.remote.beans.PaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.PhoneNumber;
import com.telrofen.welcome_sdk.data.remote.beans.QuestionAndAnswer;
import com.telrofen.welcome_sdk.data.remote.beans.Regions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseImportRecordings;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieCompare;
import com.telrofen.welcome_sdk.data.remote.beans.ScreenshotUploadUrlResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.SessionRecordingUploadUrlResponse;
import com.telrofen.welcome_sdk.data.remote.beans.UploadEventsRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UserNeedsToAcceptTermsUseCase;
import com.telrofen.welcome_sdk.data.remote.beans.VideoSelfieUrlResponse;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowNode;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentInfo;
import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's calls on its identity server: each sends the session's token in the hardware-id header of the
 * {@link OmniApi} call and reads the answer into its bean.
 */
public class RemoteDataSource {
    private static final MediaType JSON = MediaType.get("application/json");

    private final OmniApi api;

    /**
     * Built by the SDK's remote-API factory with the server's APIs and their second (queue) forms; the calls
     * written here all go to {@code api}.
     */
    public RemoteDataSource(OmniApi api, OmniQueueApi queueApi, OmniApi secondApi, OmniQueueApi secondQueueApi, boolean debug) {
        this.api = api;
    }

    /**
     * The callers' opaque-key dispatchers: the key alone chooses the call that runs, and no key is decoded here,
     * so none is served.
     */
    public static Object route(int key, Object[] args, int noise0, int noise1, int keyComplement, int noise2, int noise3) {
        throw new UnsupportedOperationException("opaque route key " + key + " is not decoded");
    }

    public static Object dispatch(int key, Object[] args, int noise0, int noise1, int keyComplement, int noise2, int noise3) {
        throw new UnsupportedOperationException("opaque dispatch key " + key + " is not decoded");
    }

    private static RequestBody body(JSONObject json) {
        return RequestBody.create(JSON, json.toString());
    }

    private static JSONObject json(Object... namesAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                json.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    public Observable<ResponseSuccess> addDocumentId(String token, String documentId) {
        return api.addDocumentId(token, body(json("documentId", documentId))).map(ResponseSuccess::parse).toObservable();
    }

    public Observable<ResponseSuccess> addName(String token, String name) {
        return api.addName(token, body(json("name", name))).map(ResponseSuccess::parse).toObservable();
    }

    public Observable<ResponseSuccess> addPhone(String token, String phone, boolean checkboxServices,
            boolean checkboxMarketing) {
        return api.addPhone(token, body(json("phone", phone, "checkboxServices", checkboxServices,
                "checkboxMarketing", checkboxMarketing))).map(ResponseSuccess::parse).toObservable();
    }

    public Observable<ResponseSuccess> deleteCustomer(String token, String customerToken) {
        return api.deleteCustomer(token, customerToken).map(ResponseSuccess::parse).toObservable();
    }

    public Observable<FlowIndexes> fetchFlowIndexes(String token) {
        return api.getOnboardingFlowIndexes(token).map(FlowIndexes::parse).toObservable();
    }

    public Single<ResponseBody> getPublicKeyE2EE(String token) {
        return api.getE2eeKey(token);
    }

    public Observable<ResponseSuccess> addUserConsent(String token, String positiveResponseTitle,
            String negativeResponseTitle, boolean send) {
        return api.addUserConsent(token, body(json("positiveResponseTitle", positiveResponseTitle,
                "negativeResponseTitle", negativeResponseTitle, "send", send))).map(ResponseSuccess::parse).toObservable();
    }

    public Single<ResponseSuccess> signCombinedConsent(String token, ConsentInfo consentInfo) {
        return api.signCombinedConsent(token, body(json("languageConsentId", consentInfo.getLanguageConsentId(),
                "consents", new JSONObject(consentInfo.getConsents())))).map(ResponseSuccess::parse);
    }

    public Flowable<ResponseSuccess> paymentProof(String token) {
        return api.processPaymentProof(token).map(ResponseSuccess::parse);
    }

    public Observable<ResponseWorkflowInfo> getWorkflowInfo(String token) {
        return api.getWorkflowInfo(token).map(ResponseWorkflowInfo::parse).toObservable();
    }

    private static String base64(File file) {
        try {
            return Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw new IllegalArgumentException("unreadable capture " + file, e);
        }
    }

    /** A side of a document: its image, base64, with the signed metadata of the capture where there is one. */
    private static RequestBody documentBody(BackIdScanRequest request) {
        return body(json("base64Image", base64(request.getImageFile()),
                "metadata", request.getAssetInfoRequest() == null ? JSONObject.NULL : request.getAssetInfoRequest().getPayload()));
    }

    private Flowable<BackIdScanResponse> uploadSide(String token, String path, BackIdScanRequest request) {
        String url = path + (request.getIdCategory() == com.telrofen.welcome_sdk.IdCategory.SECOND ? "?secondId=true" : "");
        return api.uploadIdDocument(url, token, request.getInternalRequestId(), request.getCaptureType(), request.getIdType(),
                request.getGlareProbability(), documentBody(request)).map(BackIdScanResponse::parse);
    }

    public Flowable<BackIdScanResponse> frontIdScan(String token, BackIdScanRequest request) {
        return uploadSide(token, "omni/add/front-id/v2", request);
    }

    public Flowable<BackIdScanResponse> backIdScan(String token, BackIdScanRequest request) {
        return uploadSide(token, "omni/add/back-id/v2", request);
    }

    public Observable<BackIdScanResponse> scanBackId(String token, BackIdScanRequest request) {
        return backIdScan(token, request).toObservable();
    }

    public Observable<ResponseGetImages> getImages(String token, ImageType[] types, boolean secondId) {
        JSONArray names = new JSONArray();
        for (ImageType type : types) {
            names.put(type.name());
        }
        return api.uploadToUrl("omni/get/images" + (secondId ? "?secondId=true" : ""), token, body(json("images", names)))
                .map(ResponseGetImages::parse).toObservable();
    }

    public Single<ResponseImportRecordings> importRecordings(String token, String recordingId, String signedRecording) {
        return api.importRecordings(token, body(json("recordingId", recordingId, "recording", signedRecording)));
    }

    public Single<DeviceFingerprintResponse> sendDeviceFingerprint(String token, DeviceFingerprint fingerprint) {
        return api.addDeviceFingerprint(token, body(fingerprint.toJson())).map(DeviceFingerprintResponse::fromResponse);
    }

    public Single<ResponseSuccess> sendValue(String token, String value) {
        return api.updateOmniData(token, body(json("value", value))).map(ResponseSuccess::parse).firstOrError();
    }

    public Observable<ConsentResult> uploadForm(String token, String stage, String hash, Map form, CaptureType captureType,
            String consentFileName) {
        return api.uploadToUrl("omni/add/form?captureType=" + captureType, token, body(json("stage", stage, "hash", hash,
                "form", new JSONObject(form), "fileName", consentFileName))).map(ConsentResult::parse).toObservable();
    }

    public Observable<ConsentResult> uploadConsentForm(String token, String consentId, Map form, boolean granted) {
        return api.submitConsents(token, body(json("consentId", consentId, "form", new JSONObject(form), "granted", granted)))
                .map(ConsentResult::parse).toObservable();
    }

    public Observable<FaceResult> getFaceResult(String token) {
        return api.getScore(token).map(FaceResult::parse).toObservable();
    }

    public Observable<FaceResult> getResults(String token) {
        return getFaceResult(token);
    }

    public Observable<FaceResult> getResultsStatus(String token) {
        return getFaceResult(token);
    }

    public Observable<ResponseSuccess> addConsent(String token, boolean granted, String text) {
        return api.addUserConsent(token, body(json("granted", granted, "text", text))).map(ResponseSuccess::parse).toObservable();
    }

    public Observable<ResponseAddCurp> addCurp(String token, String curp) {
        return api.addCurp(token, body(json("curp", curp))).map(ResponseAddCurp::parse).toObservable();
    }

    public Observable<ResponseAddCurpV2> addCurpV2(String token, String curp, String name, String captureType, String ocrClass,
            String grantConsent, String source) {
        return api.addCurpV2(token, body(json("curp", curp, "name", name, "captureType", captureType, "ocrClass", ocrClass,
                "consent", grantConsent, "source", source))).map(ResponseAddCurpV2::parse).toObservable();
    }

    public Observable<UserNeedsToAcceptTermsUseCase> addCustomerToInterviewQueue(String token, String queueName) {
        return api.uploadToUrl("omni/queue/conference/add?queueName=" + queueName, token, body(json()))
                .map(UserNeedsToAcceptTermsUseCase::parse).toObservable();
    }

    public Observable<ResponseSuccess> addEmail(String token, String email, boolean verified) {
        return api.addEmail(token, body(json("email", email, "verified", verified))).map(ResponseSuccess::parse).toObservable();
    }

    public Observable<NOM151ArchiveResponse> addNOM151Archive(String token) {
        return api.archiveValidation(token).map(NOM151ArchiveResponse::parse).toObservable();
    }

    public Single<ResponseSuccess> addVoiceConsentFace(String token, String audio, float start, float end) {
        return api.addVoiceConsentFace(token, body(json("audio", audio, "start", (double) start, "end", (double) end)))
                .map(ResponseSuccess::parse);
    }

    public Single<ResponseSuccess> assetInfo(String token, AssetInfoRequest request) {
        return api.getAssetInfo(token, RequestBody.create(JSON, request.getPayload())).map(ResponseSuccess::parse);
    }

    public Observable<ResponseAttachFlow> attachFlow(String token, List<String> flowNames, boolean cloneAttach) {
        return api.attachFlow(token, body(json("flows", new JSONArray(flowNames), "clone", cloneAttach)))
                .map(ResponseAttachFlow::parse).toObservable();
    }

    public Observable<ResponseSuccess> bankAccountLogin(String token, String userName, String password, String bankId) {
        return api.thirdPartyLogin(token, body(json("username", userName, "password", password, "bankId", bankId)))
                .map(ResponseSuccess::parse).toObservable();
    }

    public Flowable<ResponseSuccess> sendOtp(String token, OtpRequest request) {
        return api.sendOtp(token, request.getChannel()).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> compareOtp(String token, String code, OtpRequest request) {
        return api.compareOtp(token, code, request.getChannel()).map(ResponseSuccess::parse).toObservable();
    }

    public Single<ResponseCreateSession> createOpenTokSession(String token, String passcode) {
        return api.createRecordingSession(token, body(json("passcode", passcode))).map(ResponseCreateSession::parse);
    }

    public Single<ResponseCreateSession> createOpenTokSessionAuth(String token, String sessionId) {
        return api.createAuthenticationSession(token, body(json("sessionId", sessionId))).map(ResponseCreateSession::parse);
    }

    public Single<ResponseSuccess> startOpenTokStreamRecording(String token, String analysisRequestId, String track, String mode) {
        return api.startRecording(token, body(json("analysisRequestId", analysisRequestId, "track", track, "mode", mode)))
                .map(ResponseSuccess::parse);
    }

    public Single<ResponseSuccess> startOpenTokStreamRecordingAuth(String token, String analysisRequestId, String track,
            String mode) {
        return api.startAuthenticationRecording(token, body(json("analysisRequestId", analysisRequestId, "track", track,
                "mode", mode))).map(ResponseSuccess::parse);
    }

    public Single<ResponseSuccess> stopOpenTokStreamRecording(String token, String analysisRequestId) {
        return api.stopRecording(token, body(json("analysisRequestId", analysisRequestId))).map(ResponseSuccess::parse);
    }

    public Single<ResponseSuccess> stopOpenTokStreamRecordingAuth(String token, String analysisRequestId) {
        return api.stopAuthenticationRecording(token, body(json("analysisRequestId", analysisRequestId)))
                .map(ResponseSuccess::parse);
    }

    public Observable<DecryptResponse> decrypt(String token, String value) {
        return api.decrypt(token, body(json("data", value))).map(DecryptResponse::parse).toObservable();
    }

    public Observable<ResponseSuccess> deleteUser(String token, String customerId) {
        return deleteCustomer(token, customerId);
    }

    public Observable<ConsentResponse> fetchConsent(String token, String regulationType, String language, String type) {
        return api.getConsents(token, regulationType, language, type).map(ConsentResponse::parse).toObservable();
    }

    public Observable<FlowConfigResponse> fetchFlowConfiguration(String token) {
        return api.getOnboardingFlow(token).map(FlowConfigResponse::parse).toObservable();
    }

    /** The sides that the server has read (`front`, `back`) and whether the document has one side. */
    public Observable<ProcessInfo> fetchIdSummary(String token) {
        return api.getIdSummary(token).map(body -> {
            JSONObject summary = new JSONObject(body.string());
            return new ProcessInfo(summary.has("front") ? new IdSummary() : null, summary.has("back") ? new IdSummary() : null,
                    summary.optBoolean("singleSided"));
        }).toObservable();
    }

    public Single<PhoneNumber> fetchPhoneNumber(String token) {
        return api.getPhone(token).map(PhoneNumber::parse).firstOrError();
    }

    public Observable<Regions> fetchRegions() {
        return api.getRegions().map(Regions::parse).toObservable();
    }

    public Observable<List<Workflow>> fetchWorkflows(String token, int offset, int limit, String name) {
        return api.searchWorkflows(token, offset, limit, body(json("name", name))).map(Workflow::parse).toObservable();
    }

    public Observable<UploadEventsRequest> finishOnboarding(String token) {
        return api.getFinishStatus(token).map(UploadEventsRequest::parse).toObservable();
    }

    public Single<SessionRecordingUploadUrlResponse> generateSessionRecordingUploadUrl(String token, String type) {
        return api.generateSessionRecordingUploadUrl(token, type).map(SessionRecordingUploadUrlResponse::parse);
    }

    public Observable<VideoSelfieUrlResponse> generateVideoSelfieUrl(String token) {
        return api.generateVideoSelfieUrl(token).map(VideoSelfieUrlResponse::parse).toObservable();
    }

    public Single<ResponseCombinedConsent> getCombinedConsent(String token, String id, String language) {
        return api.getCombinedConsent(token, id, language).map(ResponseCombinedConsent::parse);
    }

    public Single<Map<String, Object>> getCustomConfig(String token) {
        return api.getCustomFields(token).map(body -> {
            JSONObject fields = new JSONObject(body.string());
            Map<String, Object> config = new java.util.LinkedHashMap<>();
            for (java.util.Iterator<String> names = fields.keys(); names.hasNext(); ) {
                String name = names.next();
                config.put(name, fields.get(name));
            }
            return config;
        });
    }

    public Observable<InterviewPositionResponse> getCustomerInterviewPosition(String token, String queueName) {
        return api.getFromUrl("omni/queue/conference/index?queueName=" + queueName, token)
                .map(InterviewPositionResponse::parse).toObservable();
    }

    public Observable<EventReportResponse> getEventReport(String token, String type, File file) {
        return api.getReport(token, body(json("type", type, "file", base64(file)))).map(EventReportResponse::parse)
                .toObservable();
    }

    public Observable<ResponseSignature> getEventsSignature(String token) {
        return api.getEventsSignature(token).map(ResponseSignature::parse).toObservable();
    }

    public Observable<ScreenshotUploadUrlResponse> getExternalScreenshotUploadUrl(String token, String name) {
        return api.generateExternalScreenUploadUrl(token, body(json("name", name))).map(ScreenshotUploadUrlResponse::parse)
                .toObservable();
    }

    public Observable<FaceTemplateResponse> getFaceTemplate(String token, String type, String origin, String sessionId) {
        return api.getFaceTemplate(token, type, origin, sessionId).map(FaceTemplateResponse::parse).toObservable();
    }

    public Observable<PaymentProofInfo> getPaymentProofInfo(String token) {
        return api.getPaymentProofInfo(token).map(PaymentProofInfo::parse).toObservable();
    }

    public Observable<QuestionAndAnswer> getQuestionAndAnswer(String token, int numberOfQuestions, boolean voiceConsent) {
        return api.getQuestionAndAnswer(token, numberOfQuestions, voiceConsent).map(QuestionAndAnswer::parse).toObservable();
    }

    public Observable<WorkflowNode> getWorkflowRootNode(String token) {
        return api.getCurrentNode(token).map(WorkflowNode::parse).toObservable();
    }

    public Observable<ResponseInitFaceAuth> initFaceAuth(String identifier) {
        return api.createAuthenticationSession(identifier, body(json("identifier", identifier)))
                .map(ResponseInitFaceAuth::parse).toObservable();
    }

    public Observable<CorrectionState> getManualCorrectionState(String token) {
        return api.getFromUrl("omni/get/manual-correction-state", token).map(CorrectionState::parse).toObservable();
    }

    /** A face login against all customers: the face as a template or an image, with the liveness scores. */
    public Single<ResponseFaceLogin> loginFaceOneToN(String template, String image, Map<String, Float> scores,
            boolean serverLiveness, String identifier, long timestamp, String deviceId, String signature) {
        return api.identifyOneToN(timestamp, body(faceLogin(null, template, image, scores, serverLiveness, identifier,
                deviceId, signature))).map(ResponseFaceLogin::parse);
    }

    /** A face login against one customer. */
    public Single<ResponseFaceLogin> loginFaceOneToOne(String customerId, String image, Map<String, Float> scores,
            String template, boolean serverLiveness, String identifier, long timestamp, String deviceId, String signature) {
        return api.identifyOneToOne(timestamp, body(faceLogin(customerId, template, image, scores, serverLiveness,
                identifier, deviceId, signature))).map(ResponseFaceLogin::parse);
    }

    private static JSONObject faceLogin(String customerId, String template, String image, Map<String, Float> scores,
            boolean serverLiveness, String identifier, String deviceId, String signature) {
        return json("customerId", customerId == null ? JSONObject.NULL : customerId,
                "template", template == null ? JSONObject.NULL : template,
                "base64Image", image == null ? JSONObject.NULL : image,
                "scores", scores == null ? JSONObject.NULL : new JSONObject(scores),
                "serverLiveness", serverLiveness, "identifier", identifier,
                "deviceId", deviceId == null ? JSONObject.NULL : deviceId,
                "signature", signature == null ? JSONObject.NULL : signature);
    }

    public Observable<AntifraudResponse> processAntifraud(String token) {
        return api.getAntifraud(token).map(AntifraudResponse::parse).toObservable();
    }

    public Observable<ResponseSuccess> processCustomWatchlist(String token) {
        return api.processWatchlist(token).map(ResponseSuccess::parse).toObservable();
    }

    public Flowable<FaceMatchResponse> matchFace(String token, boolean processFace) {
        return api.processFace(token, processFace ? "selfie" : "videoSelfie").map(FaceMatchResponse::parse);
    }

    public Flowable<GovernmentValidation2> governmentValidation(String token) {
        return api.processGovernmentValidation(token, body(json())).map(GovernmentValidation2::parse);
    }

    public Flowable<ResponseMedicalDoc> medicalDoc(String token) {
        return api.getMedicalOcrData(token).map(ResponseMedicalDoc::parse);
    }

    public Flowable<WorkflowNode> workflowNode(String token) {
        return api.getCurrentNode(token).map(WorkflowNode::parse);
    }

    /** Resumes a session from its interview: the server hands back the session's token for the interview. */
    public Single<ServerConfig> fetchInterview(String interviewId, String externalId, String externalCustomerId,
            String language) {
        return api.startSession(body(json("interviewId", interviewId, "externalId", externalId,
                "externalCustomerId", externalCustomerId == null ? JSONObject.NULL : externalCustomerId,
                "language", language == null ? JSONObject.NULL : language))).map(ServerConfig::parse);
    }

    public Single<ServerConfig> startOnboarding(String externalToken, String timeZone, Map<String, String> geolocation,
            String deviceId, String region, String overrideBaseUrl) {
        return api.startSession(body(json("externalToken", externalToken, "timeZone", timeZone,
                "geolocation", geolocation == null ? JSONObject.NULL : new JSONObject(geolocation),
                "deviceId", deviceId == null ? JSONObject.NULL : deviceId,
                "region", region == null ? JSONObject.NULL : region))).map(ServerConfig::parse);
    }

    public Flowable<ResponseSuccess> zoomedFrame(String token, String imageData, String title) {
        return api.logFrame(token, title, body(json("base64Image", imageData))).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(String token, boolean needed) {
        return api.updateOmni(token, body(json("manualSelfieCheckNeeded", needed))).map(ResponseSuccess::parse).toObservable();
    }

    public Single<ResponseSuccess> submitDynamicForm(String token, String formData, String device, String interviewId) {
        return api.submitFormAnswer(token, body(json("answers", formData, "device", device, "interviewId", interviewId)))
                .map(ResponseSuccess::parse);
    }

    public Single<ResponseBody> uploadVideo(String url, File file) {
        return api.putFileToUrl(url, RequestBody.create(MediaType.get("video/mp4"), file));
    }

    public Single<ResponseValidateRfc> validateRfc(String token, String rfc) {
        return api.validateRfc(token, body(json("rfc", rfc))).map(ResponseValidateRfc::parse);
    }

    public Observable<ResponseVerifyFace> verifyFace(String token, String base64Image, String interviewId) {
        return api.verifyFace(token, body(json("base64Image", base64Image, "interviewId", interviewId)))
                .map(ResponseVerifyFace::parse).toObservable();
    }

    public Observable<ResponseSuccess> verifyInterviewCode(String token, String code) {
        return api.verifyCode(token, body(json("code", code))).map(ResponseSuccess::parse).toObservable();
    }

    public Observable<ResponseVideoSelfieCompare> videoSelfieCompareBackId(String token, String base64Image) {
        return api.compareBackId(token, body(json("base64Image", base64Image))).map(ResponseVideoSelfieCompare::parse)
                .toObservable();
    }

    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String token, String base64Image) {
        return api.compareVideoSelfieBackOcrV2(token, body(json("base64Image", base64Image))).map(ResponseSuccess::parse)
                .toObservable();
    }

    public Observable<ResponseVideoSelfieCompare> videoSelfieCompareFrontId(String token, String base64Image) {
        return api.compareVideoSelfieId(token, body(json("base64Image", base64Image))).map(ResponseVideoSelfieCompare::parse)
                .toObservable();
    }
}
