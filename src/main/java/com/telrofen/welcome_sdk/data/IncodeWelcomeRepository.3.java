package com.telrofen.welcome_sdk.data;

import androidx.core.util.Pair;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.event.AnalyticsEvent;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeHttpException;
import com.telrofen.welcome_sdk.commons.utils.ErrorLogger;
import com.telrofen.welcome_sdk.commons.utils.SdkUtils;
import com.telrofen.welcome_sdk.commons.video_upload.VideoUploadJobService;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.LivenessStat;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadBody;
import com.telrofen.welcome_sdk.data.remote.beans.ApproveResponse;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResult;
import com.telrofen.welcome_sdk.data.remote.beans.CorrectionState;
import com.telrofen.welcome_sdk.data.remote.beans.FaceResult;
import com.telrofen.welcome_sdk.data.remote.beans.FormRequest;
import com.telrofen.welcome_sdk.data.remote.beans.GeolocationResponse;
import com.telrofen.welcome_sdk.data.remote.beans.IdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.NOM151ArchiveResponse;
import com.telrofen.welcome_sdk.data.remote.beans.OtpRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ProcessInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.VideoSelfieCompareResponse;
import com.telrofen.welcome_sdk.modules.VideoUploadModule;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel.DispatchKeys;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieContract;

import java.io.File;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import retrofit2.HttpException;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;

/**
 * Repository for the identity flow, combining session data kept by the local source with requests
 * sent through the remote source; most calls return reactive types that do nothing until
 * subscribed.
 */
public class IncodeWelcomeRepository {

    /**
     * Every write to this and callSequenceBase is taken mod 128, so both stay in 0..127; being
     * static, they are shared by all repository instances.
     */
    private static int stepCounter;

    private static int callSequenceBase;

    private int nfcMaxRetries;

    private boolean nfcIdTutorialsShown;

    private boolean nfcExtendedTutorialsShown;

    private int editOcrViewsCount;

    private boolean captureMode;

    private final boolean debugMode;

    private int attemptCount;

    private final LocalDataSource localDataSource;

    private final RemoteDataSource remoteDataSource;

    public Single<ResponseSuccess> insertLivenessStat(LivenessStat statistics) {
        stepCounter = (callSequenceBase + 123) % 128;
        // Authenticates with SdkUtils.getAuthToken() instead of getToken(), unlike most calls
        // here.
        Single<ResponseSuccess> result = remoteDataSource.insertLivenessStat(SdkUtils.getAuthToken(), statistics);
        callSequenceBase = (stepCounter + 69) % 128;
        return result;
    }

    private static void invokeCallback(Function0 function, Disposable disposable) {
        stepCounter = (callSequenceBase + 35) % 128;
        function.invoke();
        int i = callSequenceBase + 79;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Argument order {this, value, config} must match what the handler picked by dispatch unpacks
     * by index, as the *Dispatched methods below do.
     */
    private ObservableSource dispatchForValue(String value, ServerConfig config) {
        Object[] args = {this, value, config};
        int key = DispatchKeys.next();
        return (ObservableSource) dispatch(DispatchKeys.next(), DispatchKeys.next(), 1741346567,
                DispatchKeys.next(), -1741346563, key, args);
    }

    /**
     * Maps a failed request into an error stream. A 400 response whose JSON body carries status
     * 4019 becomes RepositoryException(0); any other error is re-emitted as its cause when it has
     * one, or as itself otherwise.
     */
    private static ObservableSource mapHttpError(Throwable error) {
        int i = stepCounter;
        int next = i + 77;
        callSequenceBase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        check: {
            if (error instanceof IncodeHttpException) {
                i += 113;
                callSequenceBase = i % 128;
                // The exception is cast to retrofit's HttpException to read code(), so
                // IncodeHttpException must extend it or this cast throws.
                if (i % 2 == 0 ? ((HttpException) error).code() == 5423 : ((HttpException) error).code() == 400) {
                    Exception parseError;
                    parse: {
                        int status;
                        try {
                            // optInt returns 0 when "status" is absent or not numeric, so such
                            // bodies fall through to the generic path.
                            status = new JSONObject(((IncodeHttpException) error).getErrorBody()).optInt("status");
                        } catch (Exception exception) {
                            // A null or malformed body lands here; it is only logged, and the
                            // error then goes through the cause unwrapping below.
                            parseError = exception;
                            break parse;
                        }
                        // Status 4019 in the error body is reported as its own error type
                        if (status == 4019) {
                            callSequenceBase = (stepCounter + 109) % 128;
                            Observable result;
                            try {
                                result = Observable.error(new RepositoryException(0));
                            } catch (Exception exception) {
                                parseError = exception;
                                break parse;
                            }
                            int j = callSequenceBase + 89;
                            stepCounter = j % 128;
                            if (j % 2 != 0) {
                                int trap = 49 / 0;
                            }
                            return result;
                        }
                        stepCounter = (callSequenceBase + 53) % 128;
                        break check;
                    }
                    Object[] args = new Object[0];
                    ff.e_2.a.e(parseError, "Couldn't parse error", args);
                }
            }
        }
        // Unwrapping the cause passes downstream the underlying failure instead of its wrapper.
        if (error.getCause() != null) {
            int j = stepCounter + 33;
            callSequenceBase = j % 128;
            if (j % 2 == 0) {
                Observable.error(error.getCause());
                throw null;
            }
            return Observable.error(error.getCause());
        }
        return Observable.error(error);
    }

    /**
     * When the dispatched check returns true, no request is made and a ResponseSuccess(false) is
     * emitted, so callers still receive a value.
     */
    public Observable<ResponseSuccess> sendEvents(@NonNull String category, @NonNull List<AnalyticsEvent> events) {
        int i = stepCounter + 15;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[0];
            int key = DispatchKeys.next();
            ((Boolean) dispatch(DispatchKeys.next(), DispatchKeys.next(), 560322368,
                    DispatchKeys.next(), -560322360, key, args)).booleanValue();
            throw null;
        }
        Object[] args = new Object[0];
        int key = DispatchKeys.next();
        if ((Boolean) dispatch(DispatchKeys.next(), DispatchKeys.next(), 560322368,
                DispatchKeys.next(), -560322360, key, args)) {
            Observable result = Observable.just(new ResponseSuccess(false));
            stepCounter = (callSequenceBase + 37) % 128;
            return result;
        }
        return remoteDataSource.sendEvents(category, events);
    }

    private ObservableSource dispatchForInput(String value, ServerConfig config) {
        // Same packing rule as dispatchForValue; only the dispatch constants differ.
        Object[] args = {this, value, config};
        int key = DispatchKeys.next();
        return (ObservableSource) dispatch(DispatchKeys.next(), DispatchKeys.next(), -25573700,
                DispatchKeys.next(), 25573710, key, args);
    }

    /**
     * In submit-only mode no network call is made and an empty ResponseGetImages is emitted.
     * Otherwise the requested types are also given to ImagesMapper so the response can be mapped
     * against them.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] types) {
        callSequenceBase = (stepCounter + 23) % 128;
        if (isSubmitOnly()) {
            return Observable.just(new ResponseGetImages());
        }
        Observable result = remoteDataSource.getImages(getToken(), types, false).map(new ImagesMapper(this, types, 0));
        int i = stepCounter + 65;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            int trap = 56 / 0;
        }
        return result;
    }

    /**
     * Expects args as {repository, OtpRequest, ServerConfig}; only the request reaches sendOtp.
     */
    private static Object sendOtpDispatched(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        OtpRequest request = (OtpRequest) args[1];
        ServerConfig config = (ServerConfig) args[2];
        int i = stepCounter + 107;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            Observable<ResponseSuccess> result = repository.sendOtp(request);
            int trap = 25 / 0;
            return result;
        }
        return repository.sendOtp(request);
    }

    /**
     * Stores ID scan results built from the server's process info, but only while no front result
     * is stored yet; an existing front result leaves storage untouched.
     */
    private Pair persistIdSummary(Pair pair) {
        IdScanResult idFrontResult = getIdFrontResult();
        ProcessInfo info = (ProcessInfo) pair.second;
        if (idFrontResult == null) {
            int i;
            if (info != null) {
                IdSummary frontSummary = info.getFrontSummary();
                IdSummary backSummary = info.getBackSummary();
                if (frontSummary != null) {
                    idFrontResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(frontSummary,
                            info.isSingleSided());
                }
                IdScanResult idBackResult = getIdBackResult();
                // A back result is rebuilt only for two-sided documents that have a back summary;
                // otherwise any stored back result is kept as is.
                if (!info.isSingleSided()) {
                    int j = callSequenceBase;
                    stepCounter = (j + 13) % 128;
                    if (backSummary != null) {
                        // Starts false and can only become true when an existing back result is
                        // flagged isOnlyBack.
                        boolean onlyBack = false;
                        if (idBackResult != null && idBackResult.isOnlyBack) {
                            j += 101;
                            stepCounter = j % 128;
                            if (j % 2 == 0) {
                                onlyBack = true;
                            }
                        }
                        idBackResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(backSummary,
                                info.isSingleSided(), Boolean.valueOf(onlyBack));
                        stepCounter = (callSequenceBase + 17) % 128;
                    }
                }
                if (idFrontResult != null) {
                    persistIdFrontResult(idFrontResult);
                }
                if (idBackResult != null) {
                    persistIdBackResult(idBackResult);
                    i = stepCounter + 107;
                    callSequenceBase = i % 128;
                }
            } else {
                // With no process info, a front result with scanStatus -1 is stored. That leaves
                // getIdFrontResult() non-null, so fetchIdSummaryIfNeeded will not request the
                // summary again.
                IdScanResult result = new IdScanResult();
                result.scanStatus = -1;
                persistIdFrontResult(result);
                i = stepCounter + 71;
                callSequenceBase = i % 128;
            }
        }
        // The pair keeps the original process result and the info as received, which may be null.
        return new Pair((IdProcessResult) pair.first, info);
    }

    private ObservableSource addBarcodeStep(String barcode, ServerConfig config) {
        int i = callSequenceBase + 93;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            addBarcode(barcode);
            throw null;
        }
        return addBarcode(barcode);
    }

    private void resumeVideoUploadIfNeeded() {
        stepCounter = (callSequenceBase + 67) % 128;
        // Uploads are resumed only when the job service still reports pending ones.
        if (VideoUploadJobService.Companion.hasPendingUploads()) {
            stepCounter = (callSequenceBase + 13) % 128;
            VideoUploadModule.resume(this);
        }
    }

    private static Object invokeCallbackDispatched(Object[] args) {
        Function0 function = (Function0) args[0];
        Disposable disposable = (Disposable) args[1];
        stepCounter = (callSequenceBase + 55) % 128;
        function.invoke();
        int i = stepCounter + 53;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            int trap = 58 / 0;
        }
        return null;
    }

    private ObservableSource addQrCodeTextStep(String qrCodeText, ServerConfig config) {
        stepCounter = (callSequenceBase + 63) % 128;
        Observable<ResponseSuccess> result = addQrCodeText(qrCodeText);
        int i = callSequenceBase + 111;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 21 / 0;
        }
        return result;
    }

    /**
     * Clears the front, back and barcode results together. With no front result stored,
     * fetchIdSummaryIfNeeded fetches the summary again unless delayed mode is on.
     */
    private void clearPersistedResults() {
        callSequenceBase = (stepCounter + 125) % 128;
        persistIdFrontResult(null);
        persistIdBackResult(null);
        persistBarcodeResponse(null);
        callSequenceBase = (stepCounter + 113) % 128;
    }

    private ObservableSource addDocumentIdStep(String documentId, ServerConfig config) {
        stepCounter = (callSequenceBase + 55) % 128;
        Observable<ResponseSuccess> result = addDocumentId(documentId);
        stepCounter = (callSequenceBase + 81) % 128;
        return result;
    }

    /**
     * The callback is attached to the send request's Single through FunctionInvoker; nothing is
     * sent until the returned Single is subscribed.
     */
    private SingleSource sendValueStep(String value, Function0 function, ServerConfig config) {
        callSequenceBase = (stepCounter + 75) % 128;
        Single<ResponseSuccess> request = remoteDataSource.sendValue(getToken(), value);
        FunctionInvoker invoker = new FunctionInvoker(2, function);
        io.reactivex.internal.operators.single.e_2 result =
                new io.reactivex.internal.operators.single.e_2(request, invoker, 1);
        stepCounter = (callSequenceBase + 53) % 128;
        return result;
    }

    private void clearLocalData() {
        stepCounter = (callSequenceBase + 33) % 128;
        localDataSource.clearSessionData();
        int i = stepCounter + 41;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Expects args as {repository, ConsentInfo, ServerConfig}.
     */
    private static Object signCombinedConsentDispatched(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        ConsentInfo consentInfo = (ConsentInfo) args[1];
        ServerConfig config = (ServerConfig) args[2];
        int i = callSequenceBase + 115;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            repository.signCombinedConsent(consentInfo);
            throw null;
        }
        Single<ResponseSuccess> result = repository.signCombinedConsent(consentInfo);
        stepCounter = (callSequenceBase + 5) % 128;
        return result;
    }

    private ObservableSource compareOtpStep(String token, OtpRequest request, ServerConfig config) {
        int i = callSequenceBase + 45;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            compareOtp(token, request);
            throw null;
        }
        return compareOtp(token, request);
    }

    /**
     * Proof-of-address fields are set before the OCR event is published, so subscribers reading
     * them on that event see the new values.
     */
    private void publishOcrData(ResponseOCRData data) {
        // Only this first getAddressFieldsFromStatement() result is null-checked; the four calls
        // below rely on it returning the same non-null value.
        if (data.getAddressFieldsFromStatement() != null) {
            stepCounter = (callSequenceBase + 125) % 128;
            setPoaState(data.getAddressFieldsFromStatement().getState());
            setPoaCity(data.getAddressFieldsFromStatement().getCity());
            setPoaPostalCode(data.getAddressFieldsFromStatement().getPostalCode());
            setPoaStreet(data.getAddressFieldsFromStatement().getStreet());
            stepCounter = (callSequenceBase + 117) % 128;
        }
        IncodeWelcome.getInstance().getOcrDataBus().onNext(new IncodeWelcome.OCRData(data));
    }

    private ObservableSource addNOM151ArchiveStep(ServerConfig config) {
        stepCounter = (callSequenceBase + 57) % 128;
        Observable<NOM151ArchiveResponse> result = addNOM151Archive();
        stepCounter = (callSequenceBase + 1) % 128;
        return result;
    }

    private static void runCallback(Function0 function, Disposable disposable) {
        int i = callSequenceBase + 99;
        stepCounter = i % 128;
        int parity = i % 2;
        function.invoke();
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Sends with the token given by the caller instead of getToken().
     */
    private Observable sendIdInfoWithToken(IdInfoModel model, boolean confirmed, String token) {
        stepCounter = (callSequenceBase + 97) % 128;
        Observable<ResponseSuccess> result = remoteDataSource.sendIdInfo(token, model, confirmed);
        callSequenceBase = (stepCounter + 33) % 128;
        return result;
    }

    private ObservableSource addEmailStep(String email, boolean forceEmail, ServerConfig config) {
        int i = stepCounter + 85;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            addEmail(email, forceEmail);
            throw null;
        }
        return addEmail(email, forceEmail);
    }

    /**
     * Args are packed as {remoteDataSource, token, form} for RemoteDataSource.dispatch; this order
     * must match its handler.
     */
    private Observable sendEkycFormWithToken(EKYCForm form, String token) {
        int i = stepCounter + 123;
        callSequenceBase = i % 128;
        int parity = i % 2;
        Object[] args = {remoteDataSource, token, form};
        int key = TutorialSelfieContract.dispatchKey();
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        int key3 = TutorialSelfieContract.dispatchKey();
        if (parity == 0) {
            Observable result = (Observable) RemoteDataSource.dispatch(886406148, args, key, key1, -886406141, key3, key2);
            int trap = 68 / 0;
            return result;
        }
        return (Observable) RemoteDataSource.dispatch(886406148, args, key, key1, -886406141, key3, key2);
    }

    /**
     * Immediate mode applies the OCR data in place; otherwise it goes through the same dispatch as
     * handleOcrData. In both cases a SUCCESS result wrapping the data is emitted.
     */
    private ObservableSource handleOcrResult(boolean immediate, ResponseOCRData data) {
        int i = stepCounter + 53;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (!immediate) {
            Object[] args = {this, data};
            int key = DispatchKeys.next();
            dispatch(DispatchKeys.next(), DispatchKeys.next(), 541155433, DispatchKeys.next(),
                    -541155428, key, args);
            callSequenceBase = (stepCounter + 93) % 128;
        } else {
            applyOcrData(data);
        }
        return Observable.just(new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(data)));
    }

    /**
     * fetchOcrData starts its own subscription, so the given success is passed on at once without
     * waiting for the OCR data.
     */
    private ObservableSource fetchOcrDataAfter(ResponseSuccess success) {
        stepCounter = (callSequenceBase + 51) % 128;
        fetchOcrData();
        Observable result = Observable.just(success);
        stepCounter = (callSequenceBase + 37) % 128;
        return result;
    }

    /**
     * The summary is fetched only when no front result is stored and delayed mode is off;
     * otherwise the result is paired with null info.
     */
    private ObservableSource fetchIdSummaryIfNeeded(IdProcessResult result) {
        int i = stepCounter + 47;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            getIdFrontResult();
            throw null;
        }
        if (getIdFrontResult() == null && !IncodeWelcome.getInstance().isDelayedMode()) {
            stepCounter = (callSequenceBase + 81) % 128;
            return fetchIdSummary(result);
        }
        Observable summary = Observable.just(new Pair(result, null));
        stepCounter = (callSequenceBase + 91) % 128;
        return summary;
    }

    private ObservableSource sendGeolocationStep(double latitude, double longitude, String latitudeString,
            String longitudeString, String ip, String city, String region, String country, String postal,
            String ckmVendor, String ckmToken, ServerConfig config) {
        stepCounter = (callSequenceBase + 95) % 128;
        Observable<GeolocationResponse> result = sendGeolocation(latitude, longitude, latitudeString, longitudeString,
                ip, city, region, country, postal, ckmVendor, ckmToken);
        int i = callSequenceBase + 103;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Expects args as {repository, String, ServerConfig}.
     */
    private static Object videoSelfieCompareFrontIdDispatched(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String value = (String) args[1];
        ServerConfig config = (ServerConfig) args[2];
        callSequenceBase = (stepCounter + 53) % 128;
        Observable<VideoSelfieCompareResponse> result = repository.videoSelfieCompareFrontId(value);
        int i = callSequenceBase + 9;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    private ObservableSource getImagesStep(ImageType[] types, ServerConfig config) {
        callSequenceBase = (stepCounter + 83) % 128;
        Observable<ResponseGetImages> images = getImages(types);
        int i = callSequenceBase + 23;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return images;
    }

    /**
     * Expects args as {repository, DocumentType, File, String, ProgressListener, Number,
     * ServerConfig}; index 5 can be any Number and is narrowed to int.
     */
    private static Object sendDocumentScanDispatched(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        DocumentType type = (DocumentType) args[1];
        File file = (File) args[2];
        String value = (String) args[3];
        UploadBody.ProgressListener listener = (UploadBody.ProgressListener) args[4];
        int intValue = ((Number) args[5]).intValue();
        ServerConfig config = (ServerConfig) args[6];
        int i = stepCounter + 77;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            Observable<ResponseSuccess> result = repository.sendDocumentScan(type, file, value, listener, intValue);
            int trap = 72 / 0;
            return result;
        }
        return repository.sendDocumentScan(type, file, value, listener, intValue);
    }

    private Observable uploadFormData(Map form, CaptureType captureType, String consentFileName, String command,
            String stage, String hash) {
        int i = stepCounter + 107;
        callSequenceBase = i % 128;
        Observable<ConsentResult> result;
        if (i % 2 == 0) {
            // Upload errors are handed to ErrorResumeFunction(1), which supplies the stream that
            // replaces the failure.
            result = remoteDataSource.uploadForm(command, stage, hash, form, captureType, consentFileName)
                    .onErrorResumeNext(new ErrorResumeFunction(1));
            int trap = 55 / 0;
        } else {
            result = remoteDataSource.uploadForm(command, stage, hash, form, captureType, consentFileName)
                    .onErrorResumeNext(new ErrorResumeFunction(1));
        }
        int j = callSequenceBase + 123;
        stepCounter = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return result;
    }

    private ObservableSource sendSignatureStep(File file, UploadBody.ProgressListener listener, ServerConfig config) {
        callSequenceBase = (stepCounter + 89) % 128;
        Observable<ResponseSuccess> result = sendSignature(file, listener);
        callSequenceBase = (stepCounter + 97) % 128;
        return result;
    }

    /**
     * Only logs; the same error is re-emitted so the caller's error handling still runs.
     */
    private static ObservableSource logFaceRecognitionError(Throwable error) {
        int i = stepCounter + 37;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[1];
            ff.e_2.a.e(error, "Couldn't recognizeFace", args);
        } else {
            Object[] args = new Object[0];
            ff.e_2.a.e(error, "Couldn't recognizeFace", args);
        }
        return Observable.error(error);
    }

    private ObservableSource getResultsStep(boolean face, ServerConfig config) {
        int i = stepCounter + 87;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            getResults(face);
            throw null;
        }
        Observable<FaceResult> results = getResults(face);
        int j = callSequenceBase + 115;
        stepCounter = j % 128;
        if (j % 2 != 0) {
            int trap = 47 / 0;
        }
        return results;
    }

    // Counts every poll; polling ends when the state is completed or after the seventh attempt
    private boolean isPollingFinished(CorrectionState state) {
        // The counter is raised before the completion check, so a completed poll is counted too;
        // nothing in this method resets it.
        this.nfcMaxRetries++;
        if (!state.isCompleted()) {
            int i = callSequenceBase;
            int next = i + 117;
            stepCounter = next % 128;
            int parity = next % 2;
            int count = this.nfcMaxRetries;
            if (parity != 0 ? count != 89 : count != 7) {
                i += 111;
                stepCounter = i % 128;
                return false;
            }
        }
        return true;
    }

    /**
     * Fire-and-forget: the subscription is neither kept nor disposed, hence the suppressed
     * CheckResult lint.
     */
    @SuppressLint("CheckResult")
    private void fetchOcrData() {
        if (isSubmitOnly()) {
            int i = callSequenceBase + 99;
            stepCounter = i % 128;
            if (i % 2 != 0) {
                // Submit-only mode still publishes an empty OCRData, so bus subscribers get an
                // event without a network call.
                IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                throw null;
            }
            IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            callSequenceBase = (stepCounter + 39) % 128;
            return;
        }
        // Args are packed as {remoteDataSource, token, false} for RemoteDataSource.dispatch.
        Object[] args = {remoteDataSource, getToken(), Boolean.FALSE};
        int key = TutorialSelfieContract.dispatchKey();
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        ((Observable) RemoteDataSource.dispatch(-942767054, args, key, key1, 942767066,
                TutorialSelfieContract.dispatchKey(), key2))
                .subscribe(new RepositoryConsumer(this, 0), new ErrorLogger(1));
    }

    private ObservableSource approveStep(String value, ServerConfig config) {
        int i = stepCounter + 107;
        callSequenceBase = i % 128;
        int parity = i % 2;
        Observable<ApproveResponse> result = approve(value);
        if (parity == 0) {
            int trap = 68 / 0;
        }
        callSequenceBase = (stepCounter + 69) % 128;
        return result;
    }

    private ObservableSource dispatchForValues(String first, String second, String third, ServerConfig config) {
        // Packing rule as in dispatchForValue, with three string values before config.
        Object[] args = {this, first, second, third, config};
        int key = DispatchKeys.next();
        return (ObservableSource) dispatch(DispatchKeys.next(), DispatchKeys.next(), 1308788251,
                DispatchKeys.next(), -1308788236, key, args);
    }

    @NonNull
    private <T> Observable<T> executeRequest(Function request) {
        Object[] args = {this, request};
        int key = DispatchKeys.next();
        return (Observable) dispatch(DispatchKeys.next(), DispatchKeys.next(), -1729882596,
                DispatchKeys.next(), 1729882599, key, args);
    }

    private Observable<ConsentResult> executeConsentRequest(String value, @Nullable FormRequest request,
            Xb.h_2 callback) {
        callSequenceBase = (stepCounter + 71) % 128;
        // The consent call is wrapped in ConsentRequestFunction so it runs through the same path
        // as executeRequest.
        Object[] args = {this, new ConsentRequestFunction(value, request, callback)};
        int key = DispatchKeys.next();
        Observable result = (Observable) dispatch(DispatchKeys.next(), DispatchKeys.next(), -1729882596,
                DispatchKeys.next(), 1729882599, key, args);
        int i = stepCounter + 1;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    private ObservableSource videoSelfieCompareBackIdStep(String value, ServerConfig config) {
        int i = callSequenceBase + 45;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            videoSelfieCompareBackId(value);
            throw null;
        }
        return videoSelfieCompareBackId(value);
    }

    /**
     * Uses the same dispatch constants as the non-immediate branch of handleOcrResult, so both
     * handle OCR data the same way.
     */
    private void handleOcrData(ResponseOCRData data) {
        Object[] args = {this, data};
        int key = DispatchKeys.next();
        dispatch(DispatchKeys.next(), DispatchKeys.next(), 541155433, DispatchKeys.next(),
                -541155428, key, args);
    }
}
