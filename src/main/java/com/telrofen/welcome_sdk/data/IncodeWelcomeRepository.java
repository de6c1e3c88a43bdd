package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.analytics.events.AnalyticsEvent;
import com.telrofen.welcome_sdk.commons.ModuleFlowProvider;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SdkUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ApproveResponse;
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest;
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResult;
import com.telrofen.welcome_sdk.data.remote.beans.CorrectionState;
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ModuleRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel$Values;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieContract;
import com.runtime.core.Cursor;
import com.runtime.core.reflect.MethodCache;
import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import com.guard.strings.DecodeCursor;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ExceptionMapper;
import com.telrofen.welcome_sdk.commons.utils.CompletionNotifier;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.DeviceFingerprintResponse;
import com.telrofen.welcome_sdk.data.remote.beans.PaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseImportRecordings;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.BaseFragment;
import com.telrofen.welcome_sdk.ui.selfie_capture.view.CameraOverlayContent;
import pair.ResultPair;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import reactive.ScanOutcome;
import androidx.core.util.Pair;
import android.annotation.SuppressLint;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeHttpException;
import com.telrofen.welcome_sdk.commons.utils.ErrorLogger;
import com.telrofen.welcome_sdk.commons.video_upload.VideoUploadJobService;
import com.telrofen.welcome_sdk.data.remote.LivenessStat;
import com.telrofen.welcome_sdk.data.remote.UploadBody;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentInfo;
import com.telrofen.welcome_sdk.data.remote.beans.FaceResult;
import com.telrofen.welcome_sdk.data.remote.beans.FormRequest;
import com.telrofen.welcome_sdk.data.remote.beans.GeolocationResponse;
import com.telrofen.welcome_sdk.data.remote.beans.IdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.NOM151ArchiveResponse;
import com.telrofen.welcome_sdk.data.remote.beans.OtpRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ProcessInfo;
import com.telrofen.welcome_sdk.data.remote.beans.VideoSelfieCompareResponse;
import com.telrofen.welcome_sdk.modules.VideoUploadModule;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel.DispatchKeys;
import org.json.JSONObject;
import retrofit2.HttpException;
import io.reactivex.functions.Function;
import android.util.Base64;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.remote.beans.AntifraudResponse;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidation2;
import com.telrofen.welcome_sdk.data.remote.beans.KybResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel$Seed;
import java.util.concurrent.TimeUnit;
import com.telrofen.welcome_sdk.data.local.FaceLoginAttempt;
import com.telrofen.welcome_sdk.data.remote.FileUpload;
import com.telrofen.welcome_sdk.data.remote.beans.FormCategory;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.UploadEventsRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UploadRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UserNeedsToAcceptTermsUseCase;
import com.telrofen.welcome_sdk.ui.selfie_capture.view.SelfieScanScreenKt;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.data.metadata.MetadataEncryptor;
import com.telrofen.welcome_sdk.data.remote.beans.FaceAuthenticationRequest;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceAuthentication;
import com.telrofen.welcome_sdk.data.remote.beans.DecryptResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FeatureConfigResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FlowList;
import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfigResponse;
import com.telrofen.welcome_sdk.data.remote.beans.Regions;
import com.telrofen.welcome_sdk.data.remote.beans.PhoneNumber;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import okhttp3.ResponseBody;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.data.local.AttemptStatus;
import com.telrofen.welcome_sdk.data.remote.beans.EventReportResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceTemplateResponse;
import com.telrofen.welcome_sdk.data.remote.beans.InterviewCodeResponse;
import com.telrofen.welcome_sdk.data.remote.beans.InterviewPositionResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ScreenshotUploadUrlResponse;
import com.telrofen.welcome_sdk.data.remote.beans.SessionRecordingUploadUrlResponse;
import com.telrofen.welcome_sdk.data.remote.beans.VideoSelfieUrlResponse;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModelSeed;
import android.graphics.ImageFormat;
import android.view.View;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.video_upload.VideoUploadCallback;
import com.telrofen.welcome_sdk.data.remote.beans.InterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.QuestionAndAnswer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddBarcode;
import com.telrofen.welcome_sdk.modules.IdScan;
import io.reactivex.schedulers.Schedulers;
import com.telrofen.welcome_sdk.data.remote.beans.KycResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowNode;
import com.telrofen.welcome_sdk.interview.event.InterviewEvent;
import com.telrofen.welcome_sdk.interview.event.InterviewEventMapper;
import com.telrofen.welcome_sdk.results.CustomModuleStatus;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.CaptureViewModelHelper;
import java.util.HashMap;
import factory.DocumentSingleFactory;
import android.graphics.Bitmap;
import com.telrofen.welcome_sdk.analytics.events.EventData;
import com.telrofen.welcome_sdk.data.remote.UploadModels.SignatureData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.SeedProvider;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel$Keys;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieCompare;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import kotlin.Unit;

/**
 * Repository behind the SDK flows. It holds per-session state, such as screen, retry and progress
 * flags, and passes each operation to localDataSource or remoteDataSource, usually with the
 * session token from getToken().
 */
public class IncodeWelcomeRepository {
    private static final byte[] encodedData = null;
    private static final int encodedDataOffset;
    public static final int RESULTS_POLL_MAX_COUNT = 7;
    private static int decodeCounter;
    private static int decodeParity;
    private static int flowCounter;
    private static int flowParity;
    private static char[] charTable;
    private static long charSeed;
    private static char roundKey2;
    private static char roundKey3;
    private static char roundKey0;
    private static char roundKey1;
    private int retriesCount;
    private boolean idOkShown;
    private boolean validateAndSubmitStarted;
    private int attempts;
    private boolean editTextShown;
    private boolean submitStep;
    private ScreenName currentScreenName;
    private boolean captureMode;
    private boolean dynamicLocalisationAvailable;
    private boolean dynamicStylingAvailable;
    private boolean quadImageRecOff;
    private Modules currentModule;
    private boolean optInEnabled;
    private String optInCompanyName;
    private final boolean fullscreenVideoRecordingAvailable;
    private int editBackOcrViewsCount;
    private boolean shouldDisplayExtendedNfcTutorials;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    static {
        encodedDataOffset = 0;
        initStaticData();
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        charTable = new char[]{};
        charSeed = -1176089764167307042L;
        roundKey2 = '\ud81e';
        roundKey3 = '\u7712';
        roundKey0 = '\u4bc4';
        roundKey1 = '\uc8f9';
    }

    public static void runSafely(Function0 function, Disposable handler) {
        runCallback(function, handler);
    }

    public static ObservableSource callResumeAndStartRecording(IncodeWelcomeRepository repository, String first, String second,
            String third, ServerConfig session) {
        return repository.resumeAndStartRecording(first, second, third, session);
    }

    public static ObservableSource callProcessOcrResult(IncodeWelcomeRepository repository, boolean flag, ResponseOCRData data) {
        return repository.processOcrResult(flag, data);
    }

    public static ObservableSource callContinueWithSession(IncodeWelcomeRepository repository, boolean flag, ServerConfig session) {
        return repository.continueWithSession(flag, session);
    }

    public static ApproveResponse applyOcrData(IncodeWelcomeRepository repository, ApproveResponse response,
            ResponseOCRData ocrData) {
        return repository.mergeOcrData(response, ocrData);
    }

    public static ResponseGetImages callFilterImages(IncodeWelcomeRepository repository, ImageType[] types,
            ResponseGetImages images) {
        return repository.filterImages(types, images);
    }

    public static ObservableSource callToSource(Observable source) {
        return toSource(source);
    }

    public static ObservableSource callSubmitWithSession(IncodeWelcomeRepository repository, String value, ServerConfig session) {
        return repository.submitWithSession(value, session);
    }

    public static ObservableSource callHandleCorrectionState(IncodeWelcomeRepository repository, boolean flag,
            CorrectionState state) {
        return repository.handleCorrectionState(flag, state);
    }

    public static ObservableSource callRequestWithSession(IncodeWelcomeRepository repository, String value, ServerConfig session) {
        return repository.requestWithSession(value, session);
    }

    public static ObservableSource callSendModuleRequest(IncodeWelcomeRepository repository, ModuleRequest request,
            ServerConfig session) {
        return repository.sendModuleRequest(request, session);
    }

    public static void callStoreOcrData(IncodeWelcomeRepository repository, ResponseOCRData data) {
        repository.storeOcrData(data);
    }

    public static Single callRequestStreamRecording(IncodeWelcomeRepository repository, String first, String second,
            String third) {
        return repository.requestStreamRecording(first, second, third);
    }

    public static ObservableSource callToErrorSource(Throwable e) {
        return toErrorSource(e);
    }

    public static ObservableSource callSubmitBackId(IncodeWelcomeRepository repository, BackIdScanRequest request,
            ServerConfig session) {
        return repository.submitBackId(request, session);
    }

    public Observable<ConsentResult> addFace(@Nullable AssetInfoRequest bodyConsent, String txVersion,
            @Nullable Map<String, Float> data, @NonNull CaptureType captureType,
            @Nullable String broxyToken) {
        int i = flowCounter + 1;
        flowParity = i % 128;
        Observable result;
        if (i % 2 == 0) {
            result = createVideoRequest(txVersion, bodyConsent,
                    (given0, given1, given2) -> createAddFaceRequest(this, data, captureType, broxyToken,
                    (String) given0, (String) given1, (String) given2));
            int i1 = 22 / 0;
        } else {
            result = createVideoRequest(txVersion, bodyConsent,
                    (given0, given1, given2) -> createAddFaceRequest(this, data, captureType, broxyToken,
                    (String) given0, (String) given1, (String) given2));
        }
        int i1 = flowParity + 35;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 96 / 0;
        }
        return result;
    }

    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes, boolean b) {
        int i = flowParity + 63;
        flowCounter = i % 128;
        checkSubmitOnly: {
            if (i % 2 != 0) {
                boolean submitOnly = isSubmitOnly();
                int i2 = 77 / 0;
                if (!submitOnly) {
                    break checkSubmitOnly;
                }
            } else if (!isSubmitOnly()) {
                break checkSubmitOnly;
            }
            return Observable.just(new ResponseGetImages());
        }
        if (!hasSession()) {
            return remoteDataSource.getImages(getToken(), imageTypes, b);
        }
        int i1 = flowCounter + 49;
        flowParity = i1 % 128;
        if (i1 % 2 == 0) {
            resumeOnboarding().flatMap(new RepositoryOptionsFunction(this, imageTypes, b, 1));
            throw null;
        }
        return resumeOnboarding().flatMap(new RepositoryOptionsFunction(this, imageTypes, b, 1));
    }

    public Observable<ResponseSuccess> insertLivenessStat(float param0face,
                                                    float param1face,
                                                    float param2face,
                                                    float param3face,
                                                    float param4face,
                                                    float rightEyeOpenProbability,
                                                    FaceProcessingUtils.DetectionData detectionData,
                                                    String deviceInfo,
                                                    @Nullable String errorMessage,
                                                    SelfieScan.FaceAuthMode faceAuthMode) {
        flowCounter = (flowParity + 9) % 128;
        Object[] args = {remoteDataSource, SdkUtils.instance(), param0face, param1face, param2face, param3face,
                param4face, rightEyeOpenProbability, detectionData, deviceInfo, errorMessage, faceAuthMode};
        int value = TutorialSelfieContract.nextValue();
        int value1 = TutorialSelfieContract.nextValue();
        int value2 = TutorialSelfieContract.nextValue();
        Observable result = (Observable) RemoteDataSource.route(921743664, args, value, value1, -921743658,
                TutorialSelfieContract.nextValue(), value2);
        int i = flowParity + 65;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Observable<FaceMatchResponse> processFace(boolean flag) {
        int i = flowCounter + 109;
        flowParity = i % 128;
        Observable result;
        if (i % 2 == 0) {
            result = processFace(FaceMatch.MatchType.ID_SELFIE, flag).k();
            int i1 = 30 / 0;
        } else {
            result = processFace(FaceMatch.MatchType.ID_SELFIE, flag).k();
        }
        flowCounter = (flowParity + 5) % 128;
        return result;
    }

    public Observable<ResponseSuccess> sendEvents(List<AnalyticsEvent> events) {
        int i = flowCounter + 71;
        flowParity = i % 128;
        if (i % 2 == 0) {
            Object[] args = new Object[0];
            int value = SelfieCaptureViewModel$Values.next();
            ((Boolean) dispatch(SelfieCaptureViewModel$Values.next(), SelfieCaptureViewModel$Values.next(), 560322368,
                    SelfieCaptureViewModel$Values.next(), -560322360, value, args)).booleanValue();
            throw null;
        }
        Object[] args = new Object[0];
        int value = SelfieCaptureViewModel$Values.next();
        if ((Boolean) dispatch(SelfieCaptureViewModel$Values.next(), SelfieCaptureViewModel$Values.next(), 560322368,
                SelfieCaptureViewModel$Values.next(), -560322360, value, args)) {
            Observable result = Observable.just(new ResponseSuccess(false));
            int i1 = flowParity + 45;
            flowCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return result;
        }
        return remoteDataSource.sendEvents(getToken(), events);
    }

    /**
     * Decodes an encoded string two characters at a time, running 16 rounds of
     * reflectively resolved mixing functions over each pair.
     */
    private static void decodeString(int charCount, String encoded, Object[] out) {
        try {
            Object source;
            if (encoded != null) {
                decodeParity = (decodeCounter + 25) % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            Cursor cursor = new Cursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] pair = new char[2];
            pairs: while (true) {
                int index = cursor.position;
                if (index >= input.length) {
                    break;
                }
                int i1 = decodeCounter + 17;
                decodeParity = i1 % 128;
                int i2 = i1 % 2;
                int sum = 58224;
                if (i2 == 0) {
                    pair[0] = input[index];
                    pair[1] = input[index % 0];
                } else {
                    pair[0] = input[index];
                    index++;
                    pair[1] = input[index];
                }
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        decodeCounter = (decodeParity + 15) % 128;
                        char right = pair[1];
                        char left = pair[0];
                        int mixed = left + sum ^ (left << 4) + (char) (int) (roundKey0 ^ 0x8635b29e290f8ab2L);
                        int shifted = left >>> 5;
                        char key = IncodeWelcomeRepository.roundKey1;
                        Object[] roundArgs;
                        Object method;
                        try {
                            roundArgs = new Object[4];
                            roundArgs[3] = (int) key;
                            roundArgs[2] = shifted;
                            roundArgs[1] = mixed;
                            roundArgs[0] = (int) right;
                            method = MethodCache.get(-468998371);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        Class<Integer> intType = int.class;
                        char charValue;
                        try {
                            if (method == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                method = MethodCache.create(1701 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        (char) (38483 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                        TextUtils.indexOf("", "", 0, 0) + 17, 640855550, "",
                                        new Class[]{intType, intType, intType, intType});
                            }
                            charValue = (Character) ((Method) method).invoke(null, roundArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        pair[1] = charValue;
                        char first = pair[0];
                        int mixed1 = charValue + sum ^ (charValue << 4) + (char) (int) (roundKey2 ^ 0x8635b29e290f8ab2L);
                        int shifted1 = charValue >>> 5;
                        char secondKey = IncodeWelcomeRepository.roundKey3;
                        char charValue1;
                        try {
                            Object[] roundArgs1 = new Object[4];
                            roundArgs1[3] = (int) secondKey;
                            roundArgs1[2] = shifted1;
                            roundArgs1[1] = mixed1;
                            roundArgs1[0] = (int) first;
                            Object method1 = MethodCache.get(-468998371);
                            if (method1 == null) {
                                method1 = MethodCache.create(1701 - Drawable.resolveOpacity(0, 0),
                                        (char) (Color.blue(0) + 38483), 17 - (android.os.Process.myTid() >> 22),
                                        640855550, "", new Class[]{intType, intType, intType, intType});
                            }
                            charValue1 = (Character) ((Method) method1).invoke(null, roundArgs1);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        pair[0] = charValue1;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    int position = cursor.position;
                    output[position] = pair[0];
                    output[position + 1] = pair[1];
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = cursor;
                        advanceArgs[0] = cursor;
                        Object advance = MethodCache.get(1038779158);
                        if (advance == null) {
                            int i5 = 47 - MotionEvent.axisFromString("");
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            advance = MethodCache.create(i5,
                                    (char) (1
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    16 - KeyEvent.normalizeMetaState(0), -2913803, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    decodeCounter = (decodeParity + 5) % 128;
                    continue pairs;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(output, 0, charCount);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns true while the interview id or the token is still missing, so that
     * the onboarding has to be resumed first.
     */
    private boolean hasSession() {
        flowParity = (flowCounter + 61) % 128;
        String interviewId = getInterviewId();
        boolean defaultValue = false;
        if (interviewId == null) {
            int i = flowParity + 27;
            flowCounter = i % 128;
            return !(i % 2 == 0 ? false : defaultValue);
        }
        if (getToken() == null) {
            flowParity = (flowCounter + 51) % 128;
            return true;
        }
        return false;
    }

    private void clearSession() {
        setToken(null);
        setInterviewId(null);
        setInterviewCode(null);
        setLanguage(null);
        clearFlowState();
        clearPersonalData();
        ModuleFlowProvider.clear();
        File[] files = getImagesDirectory().listFiles();
        int length = files.length;
        int i = 0;
        while (i < length) {
            flowCounter = (flowParity + 45) % 128;
            files[i].delete();
            i++;
            flowParity = (flowCounter + 63) % 128;
        }
        clearCaptureState();
        clearDocumentState();
        clearResultState();
    }

    private SingleSource startRecordingForSession(String first, String second, String third, ServerConfig session) {
        int i = flowParity + 3;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            startOpenTokStreamRecording(first, second, third);
            throw null;
        }
        return startOpenTokStreamRecording(first, second, third);
    }

    /** The module, screen and attempt counts of the flow that ran. */
    private void clearFlowState() {
        currentModule = null;
        currentScreenName = null;
        currentScreen = null;
        moduleInProgress = false;
        retriesCount = 0;
        retryCount = 0;
        attempts = 0;
        attemptCount = 0;
    }

    /** What the capture screens showed and whether an upload waits. */
    private void clearCaptureState() {
        captureMode = false;
        uploadPending = false;
        editTextShown = false;
        idOkShown = false;
    }

    /** The document's OCR edit screens and NFC tutorials shown. */
    private void clearDocumentState() {
        editBackOcrViewsCount = 0;
        editOcrViewsCount = 0;
        nfcIdTutorialsShown = false;
        nfcExtendedTutorialsShown = false;
    }

    /** Whether the results were submitted and the session started or asked to resume. */
    private void clearResultState() {
        validateAndSubmitStarted = false;
        submitStep = false;
        sessionStarted = false;
        resumeRequested = false;
    }

    private static ObservableSource toSource(Observable source) {
        return source;
    }

    private static ObservableSource toErrorSource(Throwable e) {
        return Observable.error(e);
    }

    private static void logError(Throwable e) {
        logging.AppLogger.INSTANCE.e(e);
    }

    /** Throws [thrown] as it is, checked or not; the return type lets callers write {@code throw}. */
    private static RuntimeException rethrowUnchecked(Throwable thrown) {
        IncodeWelcomeRepository.<RuntimeException>throwAs(thrown);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwAs(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The hidden strings' table is not in the tree, and none is decoded: the table stays empty. */
    private static void initStaticData() {
    }

    /** Hidden-string readers: no key is decoded, so each refuses. */
    private static void decodeChars(int offset, char key, int length, Object[] out) {
        throw new UnsupportedOperationException("hidden string " + offset + " is not decoded");
    }

    private static void buildString(int offset, char key, int length, Object[] out) {
        throw new UnsupportedOperationException("hidden string " + offset + " is not decoded");
    }

    private static String unscrambleString(byte first, byte second, byte third) {
        throw new UnsupportedOperationException("hidden string is not decoded");
    }

    private void clearPersonalData() {
        flowParity = (flowCounter + 95) % 128;
        setFullName(null);
        setFirstName(null);
        setMiddleName(null);
        setLastName(null);
        setGivenNameMrz(null);
        setLastNameMrz(null);
        setGender(null);
        setAddress(null);
        setState(null);
        setCity(null);
        setPostalCode(null);
        setStreet(null);
        setBirthDate(null);
        setIssuingCountry(null);
        setCurp(null);
        setDocumentNumber(null);
        setExpireAt(null);
        setIdCic(null);
        setPoaState(null);
        setPoaCity(null);
        setPoaPostalCode(null);
        setPoaStreet(null);
        flowCounter = (flowParity + 69) % 128;
    }
    private static final byte[] encodedBytes = null;
    private static final int encodedSeed;
    private static int stringSequenceBase;
    private static int stringStepCounter;
    /**
     * callSequenceBase and stepCounter are always reassigned modulo 128, so each stays within 0 to
     * 127 as long as it starts non-negative.
     */
    private static int callSequenceBase;
    private static int stepCounter;
    private static char[] encodedChars;
    private static long decodeKey;
    private int nfcMaxRetries;
    private boolean resumeRequested;
    private int attemptCount;
    private boolean sessionStarted;
    private ScreenName currentScreen;
    private boolean moduleInProgress;
    private boolean uploadPending;
    private String sessionLabel;
    private final boolean debugMode;
    private int retryCount;

    // Routes a call to one of the repository's operations, selected by an opaque key computed from the arguments.
    public static Object dispatch(int first, int second, int third, int fourth, int fifth, int sixth, Object[] args) {
        int invThird = ~third;
        int invFifth = ~fifth;
        int maskA = ~(invFifth | third);
        int maskB = ~(invThird | fifth);
        int termA = ~(~sixth | invThird) | maskA | maskB;
        int termB = ~(invFifth | invThird | sixth);
        int termC = ~(sixth | invThird) | (maskA | maskB);
        int mixed = com.google.android.datatransport.runtime.a_2.A(fourth, 1687666023, 2052055731 * second + (fifth + third + first));
        // The case number is computed from all six int arguments, so a caller must pass the exact
        // combination that maps to the wanted case. Every inline case expects the repository in
        // args[0], followed by that case's own arguments in fixed order. Any other result falls
        // through to handleDefaultArgs.
        switch (com.google.android.datatransport.runtime.a_2.c(mixed, -2088042496,
                fourth * 1023530015 + (second * 706030027 + (first * 1533266057
                + (termC * 400 + (termB * -1200 + (termA * -800 + (third * 1533266457 + (fifth * 1533266457 + 1248777597))))))),
                1434255360,
                2121465856 * mixed + (-741212160 * fourth + (632946688 * second + (2019426304 * first + (308769040 * termC
                + (-926307120 * termB + (-617538080 * termA + (-1966771951 * third + (fifth * -1966771951 + 1000013824)))))))))) {
            case 1:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    Object[] saltArgs = new Object[2];
                    String input = (String) args[1];
                    saltArgs[0] = input;
                    String secondArg = (String) args[2];
                    String thirdArg = (String) args[3];
                    stepCounter = (callSequenceBase + 77) % 128;
                    // The second salt argument is the device seed. The salted result is combined
                    // with args[1] and sent as the third importRecordings argument.
                    saltArgs[1] = SdkUtils.deviceSeed();
                    int noiseA = ExceptionMapper.elapsedCpuTime();
                    int noiseB = ExceptionMapper.elapsedCpuTime();
                    int noiseC = ExceptionMapper.elapsedCpuTime();
                    String combined = SdkUtils.combine(input,
                            (String) SdkUtils.dispatch(1538733184, saltArgs, -1538733183,
                            ExceptionMapper.elapsedCpuTime(), noiseA, noiseB, noiseC));
                    // Note the order: importRecordings receives args[3], then args[2], then the
                    // combined string, not the order in which they arrive in args.
                    Single<ResponseImportRecordings> single = repository.remoteDataSource.importRecordings(thirdArg, secondArg, combined);
                    stepCounter = (callSequenceBase + 69) % 128;
                    return single;
                }
            case 2:
                return forwardArgs(args);
            case 3:
                return executeArgs(args);
            case 4:
                return invokeWithArgs(args);
            case 5:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    ResponseOCRData data = (ResponseOCRData) args[1];
                    repository.setFullName(data.getFullName());
                    repository.setFirstName(data.getFirstName());
                    repository.setMiddleName(data.getMiddleName());
                    repository.setLastName(data.getLastName());
                    repository.setGender(data.getGender());
                    repository.setAddress(data.getAddress());
                    repository.setGivenNameMrz(data.getGivenNameMrz());
                    repository.setLastNameMrz(data.getLastNameMrz());
                    ResponseOCRData.AddressFields addressFields = data.getAddressFields();
                    repository.setState(addressFields.getState());
                    repository.setCity(addressFields.getCity());
                    repository.setStreet(addressFields.getStreet());
                    repository.setPostalCode(addressFields.getPostalCode());
                    repository.setBirthDate(data.getBirthDate());
                    repository.setIssuingCountry(data.getIssuingCountry());
                    repository.setCurp(data.getCurp());
                    repository.setIdCic(data.getCic());
                    // Both getExtendedOcrJsonData() and getAddressFields() are dereferenced
                    // without a check, so the OCR response must carry both maps.
                    Map<String, Object> extendedOcrJsonData = data.getExtendedOcrJsonData();
                    Object documentNumber = extendedOcrJsonData.get("documentNumber");
                    // If the extended data has no documentNumber, the CIC is used in its place. An
                    // empty or null CIC becomes "", so setDocumentNumber never receives null on
                    // this path.
                    if (documentNumber == null) {
                        String cic = data.getCic();
                        if (TextUtils.isEmpty(cic)) {
                            callSequenceBase = (stepCounter + 29) % 128;
                            cic = "";
                        }
                        repository.setDocumentNumber(cic);
                    } else {
                        repository.setDocumentNumber(documentNumber.toString());
                    }
                    Object expireAt = extendedOcrJsonData.get("expireAt");
                    // A missing expireAt is stored as "" rather than left unset, which overwrites
                    // any expiry kept from an earlier document.
                    if (expireAt == null) {
                        repository.setExpireAt("");
                        return null;
                    }
                    repository.setExpireAt(expireAt.toString());
                    stepCounter = (callSequenceBase + 13) % 128;
                    return null;
                }
            case 6:
                return runWithArgs(args);
            case 7:
                return performArgs(args);
            case 8:
                callSequenceBase = (stepCounter + 107) % 128;
                // Reads the mode from the IncodeWelcome singleton on every call, so a change to
                // capture-only mode takes effect on the next dispatch.
                if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
                    stepCounter = (callSequenceBase + 43) % 128;
                    return Boolean.FALSE;
                }
                callSequenceBase = (stepCounter + 39) % 128;
                return Boolean.TRUE;
            case 9:
                return resolveArgs(args);
            case 10:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String value = (String) args[1];
                    ServerConfig config = (ServerConfig) args[2];
                    callSequenceBase = (stepCounter + 79) % 128;
                    Flowable<ResponseSuccess> flowable = repository.processLaborHistory(value);
                    stepCounter = (callSequenceBase + 115) % 128;
                    return flowable;
                }
            case 11:
                return processArgs(args);
            case 12:
                return processFaceVideoSelfieFromArgs(args);
            case 13:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    boolean booleanValue = (Boolean) args[1];
                    ResponseSuccess success = (ResponseSuccess) args[2];
                    callSequenceBase = (stepCounter + 65) % 128;
                    // In submit-only mode no ID processing request is made. The result is SUCCESS
                    // with empty OCR data, and the second element of the pair is null.
                    if (isSubmitOnly()) {
                        return Flowable.just(new ResultPair(new IdProcessResult(ResultCode.SUCCESS,
                                IncodeWelcome.OCRData.createEmpty()), null));
                    }
                    Flowable<ResultPair> flowable = repository.processIdResult(booleanValue);
                    stepCounter = (callSequenceBase + 119) % 128;
                    return flowable;
                }
            case 14:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    BackIdScanRequest request = (BackIdScanRequest) args[1];
                    ServerConfig config = (ServerConfig) args[2];
                    stepCounter = (callSequenceBase + 21) % 128;
                    Flowable<BackIdScanResponse> flowable = repository.sendBackIdScan(request);
                    callSequenceBase = (stepCounter + 51) % 128;
                    return flowable;
                }
            case 15:
                return fetchConsentFromArgs(args);
            case 16:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    CorrectionState state = (CorrectionState) args[1];
                    callSequenceBase = (stepCounter + 89) % 128;
                    // Returns FALSE only when correction is disabled and nfcMaxRetries is not 7.
                    // Either an enabled CorrectionState or nfcMaxRetries equal to 7 gives TRUE.
                    if (!state.isEnabled() && repository.nfcMaxRetries != 7) {
                        stepCounter = (callSequenceBase + 125) % 128;
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                }
            case 17:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String value = (String) args[1];
                    // Any Number is accepted for these two values and narrowed to float before
                    // reaching addVoiceConsentFace.
                    float floatValue = ((Number) args[2]).floatValue();
                    float floatValue1 = ((Number) args[3]).floatValue();
                    ServerConfig config = (ServerConfig) args[4];
                    callSequenceBase = (stepCounter + 65) % 128;
                    Single<ResponseSuccess> single = repository.addVoiceConsentFace(value, floatValue, floatValue1);
                    callSequenceBase = (stepCounter + 123) % 128;
                    return single;
                }
            case 18:
                {
                    IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
                    String value = (String) args[1];
                    ServerConfig config = (ServerConfig) args[2];
                    callSequenceBase = (stepCounter + 11) % 128;
                    Flowable<ResponseSuccess> flowable = repository.videoSelfieCompareBackIdOcr(value);
                    stepCounter = (callSequenceBase + 63) % 128;
                    return flowable;
                }
            default:
                return handleDefaultArgs(args);
        }
    }

    /**
     * Copies the session fields of config into the repository: the token first, then the interview
     * id and code, the opt-in flag and the opt-in company name.
     */
    private void applySessionConfig(ServerConfig config) {
        int next = callSequenceBase + 19;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            Object[] tokenArgs = {config};
            int noiseA = BaseFragment.noiseValue();
            int noiseB = BaseFragment.noiseValue();
            int noiseC = BaseFragment.noiseValue();
            // The token is read from config through ServerConfig.dispatch and not through a
            // getter. The three noise values are passed along with it.
            setToken((String) ServerConfig.dispatch(BaseFragment.noiseValue(), 376795065, -376795065, noiseB, tokenArgs, noiseA, noiseC));
            setInterviewId(config.getInterviewId());
            setInterviewCode(config.getInterviewCode());
            setOptInEnabled(config.isOptInEnabled());
            setOptInCompanyName(config.getOptInCompanyName());
            return;
        }
        Object[] tokenArgs = {config};
        int noiseA = BaseFragment.noiseValue();
        int noiseB = BaseFragment.noiseValue();
        int noiseC = BaseFragment.noiseValue();
        setToken((String) ServerConfig.dispatch(BaseFragment.noiseValue(), 376795065, -376795065, noiseB, tokenArgs, noiseA, noiseC));
        setInterviewId(config.getInterviewId());
        setInterviewCode(config.getInterviewCode());
        setOptInEnabled(config.isOptInEnabled());
        setOptInCompanyName(config.getOptInCompanyName());
        throw null;
    }

    /**
     * Starts the payment proof upload for the session. config is not read.
     */
    private ScanOutcome processPaymentProofStep(ServerConfig config) {
        stepCounter = (callSequenceBase + 25) % 128;
        Flowable<ResponseSuccess> flowable = processPaymentProof();
        int next = stepCounter + 125;
        callSequenceBase = next % 128;
        if (next % 2 != 0) {
            int unused = 56 / 0;
        }
        return flowable;
    }

    /**
     * Same copy as applySessionConfig, done without any branch.
     */
    private void storeSessionConfig(ServerConfig config) {
        callSequenceBase = (stepCounter + 87) % 128;
        Object[] tokenArgs = {config};
        int noiseA = BaseFragment.noiseValue();
        int noiseB = BaseFragment.noiseValue();
        int noiseC = BaseFragment.noiseValue();
        setToken((String) ServerConfig.dispatch(BaseFragment.noiseValue(), 376795065, -376795065, noiseB, tokenArgs, noiseA, noiseC));
        setInterviewId(config.getInterviewId());
        setInterviewCode(config.getInterviewCode());
        setOptInEnabled(config.isOptInEnabled());
        setOptInCompanyName(config.getOptInCompanyName());
        stepCounter = (callSequenceBase + 1) % 128;
    }

    /**
     * Fetches payment proof info for the session. config is not read.
     */
    private ScanOutcome paymentProofInfoStep(ServerConfig config) {
        callSequenceBase = (stepCounter + 9) % 128;
        Flowable<PaymentProofInfo> paymentProofInfo = getPaymentProofInfo();
        callSequenceBase = (stepCounter + 51) % 128;
        return paymentProofInfo;
    }

    /**
     * clearSession runs before the setters, so the values from config are the last ones written
     * and remain after the reset.
     */
    private void resetAndStoreSessionConfig(ServerConfig config) {
        int next = callSequenceBase + 39;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            clearSession();
            Object[] tokenArgs = {config};
            int noiseA = BaseFragment.noiseValue();
            int noiseB = BaseFragment.noiseValue();
            int noiseC = BaseFragment.noiseValue();
            setToken((String) ServerConfig.dispatch(BaseFragment.noiseValue(), 376795065, -376795065, noiseB, tokenArgs, noiseA, noiseC));
            setInterviewId(config.getInterviewId());
            setInterviewCode(config.getInterviewCode());
            setOptInEnabled(config.isOptInEnabled());
            setOptInCompanyName(config.getOptInCompanyName());
            int unused = 50 / 0;
        } else {
            clearSession();
            Object[] tokenArgs = {config};
            int noiseA = BaseFragment.noiseValue();
            int noiseB = BaseFragment.noiseValue();
            int noiseC = BaseFragment.noiseValue();
            setToken((String) ServerConfig.dispatch(BaseFragment.noiseValue(), 376795065, -376795065, noiseB, tokenArgs, noiseA, noiseC));
            setInterviewId(config.getInterviewId());
            setInterviewCode(config.getInterviewCode());
            setOptInEnabled(config.isOptInEnabled());
            setOptInCompanyName(config.getOptInCompanyName());
        }
        int after = stepCounter + 21;
        callSequenceBase = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * Both branches set nfcMaxRetries to 0. After this call, the nfcMaxRetries == 7 test in the
     * CorrectionState case is false until the field is set again.
     */
    private void resetNfcRetries() {
        int next = callSequenceBase + 31;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            nfcMaxRetries = 0;
            return;
        }
        nfcMaxRetries = 0;
    }

    /**
     * Starts a createOpenTokSession request for value. config is not read.
     */
    private SingleSource createSession(String value, ServerConfig config) {
        stepCounter = (callSequenceBase + 71) % 128;
        Single<ResponseCreateSession> single = createOpenTokSession(value);
        int next = stepCounter + 27;
        callSequenceBase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return single;
    }

    /**
     * Builds the addName request for value. config is not read.
     */
    private ScanOutcome addNameStep(String value, ServerConfig config) {
        int next = stepCounter + 13;
        callSequenceBase = next % 128;
        if (next % 2 != 0) {
            addName(value);
            throw null;
        }
        return addName(value);
    }

    // Decodes length characters of encodedChars, starting at offset, and stores the resulting string in out[0].
    private static void decodeString(int offset, char key, int length, Object[] out) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                int index = cursor.index;
                if (index >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int charIndex = cursor.index;
                        if (charIndex >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        stringStepCounter = (stringSequenceBase + 85) % 128;
                        // Second pass. Each decoded long is narrowed to char, which keeps only its
                        // low 16 bits. The cursor is then advanced by the same cached method used
                        // in the first pass.
                        chars[charIndex] = (char) (int) decoded[charIndex];
                        try {
                            Object[] advanceArgs = new Object[2];
                            advanceArgs[1] = cursor;
                            advanceArgs[0] = cursor;
                            Object advanceMethod = com.guard.strings.reflect.MethodCache.get(-202801232);
                            if (advanceMethod == null) {
                                int lookupIndex = 780 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                char lookupTag = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 36216);
                                int lookupSize = Color.blue(0) + 26;
                                byte nameFirst = (byte) 0;
                                byte nameSecond = (byte) nameFirst;
                                advanceMethod = com.guard.strings.reflect.MethodCache.resolve(lookupIndex, lookupTag, lookupSize, 835745107,
                                        unscrambleString(nameFirst, nameSecond, (byte) nameSecond),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                        stringStepCounter = (stringSequenceBase + 57) % 128;
                    }
                    break;
                }
                // Reads encodedChars[offset] through encodedChars[offset + length - 1], so the
                // caller must keep offset + length within encodedChars. A length of 0 skips both
                // passes and stores an empty string in out[0].
                char encoded = encodedChars[offset + index];
                Object[] valueArgs;
                Object valueMethod;
                try {
                    valueArgs = new Object[]{(int) encoded};
                    // First pass. Each encoded char goes through three reflective calls: one turns
                    // it into a Long, one mixes that with its position, decodeKey and key, and one
                    // advances the cursor. Each Method is looked up once by its numeric id and
                    // resolved only when MethodCache has no entry yet.
                    valueMethod = com.guard.strings.reflect.MethodCache.get(788787256);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                Class<Integer> intType = int.class;
                Long value;
                try {
                    if (valueMethod == null) {
                        int lookupIndex = 997 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char lookupTag = (char) KeyEvent.getDeadChar(0, 0);
                        int lookupSize = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 20;
                        byte nameFirst = (byte) encodedBytes.length;
                        byte nameSecond = (byte) (nameFirst - 4);
                        valueMethod = com.guard.strings.reflect.MethodCache.resolve(lookupIndex, lookupTag, lookupSize, -314901797,
                                unscrambleString(nameFirst, nameSecond, (byte) nameSecond), new Class[]{intType});
                    }
                    value = (Long) ((Method) valueMethod).invoke(null, valueArgs);
                    // Dereferences the result so that a null return fails here, inside the try,
                    // and is handled like any other lookup failure.
                    value.getClass();
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long position = index;
                long keyValue = decodeKey;
                long longValue;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = keyValue;
                    mixArgs[1] = position;
                    mixArgs[0] = value;
                    Object mixMethod = com.guard.strings.reflect.MethodCache.get(-113121165);
                    if (mixMethod == null) {
                        int lookupIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 1529;
                        char lookupTag = (char) ((android.os.Process.myPid() >> 22) + 63471);
                        int lookupSize = KeyEvent.keyCodeFromString("") + 20;
                        byte nameFirst = (byte) (encodedSeed & 0xf);
                        byte nameSecond = (byte) (nameFirst - 3);
                        String methodName = unscrambleString(nameFirst, nameSecond, (byte) nameSecond);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = intType;
                        mixMethod = com.guard.strings.reflect.MethodCache.resolve(lookupIndex, lookupTag, lookupSize, 997778064, methodName, parameterTypes);
                    }
                    longValue = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                decoded[index] = longValue;
                try {
                    Object[] advanceArgs = new Object[2];
                    advanceArgs[1] = cursor;
                    advanceArgs[0] = cursor;
                    Object advanceMethod = com.guard.strings.reflect.MethodCache.get(-202801232);
                    if (advanceMethod == null) {
                        int lookupIndex = (ViewConfiguration.getTapTimeout() >> 16) + 780;
                        char lookupTag = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 36216);
                        int lookupSize = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26;
                        byte nameFirst = (byte) 0;
                        byte nameSecond = (byte) nameFirst;
                        advanceMethod = com.guard.strings.reflect.MethodCache.resolve(lookupIndex, lookupTag, lookupSize, 835745107,
                                unscrambleString(nameFirst, nameSecond, (byte) nameSecond),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // Unwrapping the cause here lets the caller see the original exception instead of the
            // reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every failure, whether from a lookup, an invoke or an unwrapped cause, leaves
            // through rethrow$. Callers therefore see a single exit path and never a partly filled
            // out[0].
            throw rethrow$(thrown);
        }
    }

    /**
     * Saves the face through LocalDataSource.dispatch, passing the local source and info. The
     * returned Completable does the work, so nothing is stored until it is subscribed.
     */
    public Completable addFace(FaceInfo info) {
        int next = stepCounter + 75;
        callSequenceBase = next % 128;
        int parity = next % 2;
        Object[] faceArgs = {localDataSource, info};
        int noiseA = CameraOverlayContent.noiseValue();
        int noiseB = CameraOverlayContent.noiseValue();
        int noiseC = CameraOverlayContent.noiseValue();
        if (parity != 0) {
            Completable completable = (Completable) LocalDataSource.dispatch(CameraOverlayContent.noiseValue(), 1806201156, noiseC,
                    -1806201139, noiseA, noiseB, faceArgs);
            throw null;
        }
        Completable completable = (Completable) LocalDataSource.dispatch(CameraOverlayContent.noiseValue(), 1806201156, noiseC,
                -1806201139, noiseA, noiseB, faceArgs);
        stepCounter = (callSequenceBase + 21) % 128;
        return completable;
    }

    /**
     * Sends a face match request for the given match type and flag.
     */
    public Single<FaceMatchResponse> processFace(FaceMatch.MatchType type, boolean flag) {
        int next = stepCounter + 37;
        callSequenceBase = next % 128;
        if (next % 2 != 0) {
            hasSession();
            throw null;
        }
        // When onboarding should resume, the ServerConfig from resumeOnboardingSingle is handed to
        // a RepositoryFunction holding type and flag, instead of calling the remote source
        // directly with the current token.
        if (hasSession()) {
            Single<ServerConfig> resumed = resumeOnboardingSingle();
            RepositoryFunction function = new RepositoryFunction(this, type, flag, 0);
            resumed.getClass();
            return new io.reactivex.internal.operators.single.f_2(resumed, function, 0);
        }
        // Without a resume, the request uses whatever token is stored at this moment.
        Single<FaceMatchResponse> single = remoteDataSource.processFace(getToken(), type, flag);
        callSequenceBase = (stepCounter + 43) % 128;
        return single;
    }

    /**
     * Sends the back ID scan through RemoteDataSource.dispatch, with value placed before request
     * in the argument array.
     */
    private Flowable sendBackIdScanSafely(BackIdScanRequest request, String value) {
        int next = stepCounter + 25;
        callSequenceBase = next % 128;
        int parity = next % 2;
        RemoteDataSource remote = this.remoteDataSource;
        Flowable flowable;
        if (parity != 0) {
            Object[] scanArgs = {remote, value, request};
            int noiseA = TutorialSelfieContract.noiseValue();
            int noiseB = TutorialSelfieContract.noiseValue();
            int noiseC = TutorialSelfieContract.noiseValue();
            flowable = ((Flowable) RemoteDataSource.dispatch(649483745, scanArgs, noiseA, noiseB, -649483723,
                    TutorialSelfieContract.noiseValue(), noiseC)).onErrorResumeNext(new ErrorFallback(2));
            int unused = 35 / 0;
        } else {
            Object[] scanArgs = {remote, value, request};
            int noiseA = TutorialSelfieContract.noiseValue();
            int noiseB = TutorialSelfieContract.noiseValue();
            int noiseC = TutorialSelfieContract.noiseValue();
            flowable = ((Flowable) RemoteDataSource.dispatch(649483745, scanArgs, noiseA, noiseB, -649483723,
                    TutorialSelfieContract.noiseValue(), noiseC)).onErrorResumeNext(new ErrorFallback(2));
        }
        callSequenceBase = (stepCounter + 49) % 128;
        return flowable;
    }

    /**
     * args holds the repository, the flag for processFaceVideoSelfie and a ServerConfig, in that
     * order. The config is not read here.
     */
    private static Object processFaceVideoSelfieFromArgs(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        boolean booleanValue = (Boolean) args[1];
        ServerConfig config = (ServerConfig) args[2];
        int next = stepCounter + 75;
        callSequenceBase = next % 128;
        if (next % 2 != 0) {
            repository.processFaceVideoSelfie(booleanValue);
            throw null;
        }
        Flowable<FaceMatchResponse> flowable = repository.processFaceVideoSelfie(booleanValue);
        int after = stepCounter + 7;
        callSequenceBase = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return flowable;
    }

    /**
     * args holds the repository, three strings passed to fetchConsent in the same order, and a
     * ServerConfig that is not read.
     */
    private static Object fetchConsentFromArgs(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String first = (String) args[1];
        String second = (String) args[2];
        String third = (String) args[3];
        ServerConfig config = (ServerConfig) args[4];
        stepCounter = (callSequenceBase + 1) % 128;
        Flowable<ConsentResponse> flowable = repository.fetchConsent(first, second, third);
        int next = stepCounter + 33;
        callSequenceBase = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return flowable;
    }

    /**
     * Sends the device fingerprint under the current session token. Both values are read when this
     * method runs, not when the Single is subscribed.
     */
    private SingleSource createFingerprintSession() {
        int next = callSequenceBase + 101;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            Single<DeviceFingerprintResponse> single = remoteDataSource.sendDeviceFingerprint(getToken(), getDeviceFingerprint());
            int unused = 49 / 0;
            return single;
        }
        return remoteDataSource.sendDeviceFingerprint(getToken(), getDeviceFingerprint());
    }

    /**
     * Reports this repository to CompletionNotifier as done.
     */
    private void markTasksCompleted() {
        stepCounter = (callSequenceBase + 19) % 128;
        CompletionNotifier.notifyCompleted(this);
        int next = callSequenceBase + 7;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 58 / 0;
        }
    }

    /**
     * Reads submit-only mode from the IncodeWelcome singleton each time rather than caching it, so
     * it follows runtime changes to that setting.
     */
    private static boolean isSubmitOnly() {
        stepCounter = (callSequenceBase + 83) % 128;
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int next = callSequenceBase + 79;
        stepCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return submitOnlyMode;
    }

    private boolean nfcIdTutorialsShown;

    private boolean nfcExtendedTutorialsShown;

    private int editOcrViewsCount;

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
                if (i % 2 == 0 ? ((HttpException) error).code() == 400 : ((HttpException) error).code() == 400) {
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
                    timber.log.Timber.e(parseError, "Couldn't parse error", args);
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
                            onlyBack = true;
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

    public void clearLocalData() {
        callSequenceBase = (stepCounter + 23) % 128;
        // Clears persisted results, then the customer token, then the prefilled phone number.
        clearPersistedResults();
        setCustomerToken(null);
        setPrefilledPhoneNumber(null);
        callSequenceBase = (stepCounter + 105) % 128;
        if (callSequenceBase % 2 == 0) {
            int n3 = 28 / 0;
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

    private static void runCallback(final Function0 function0, final Disposable handle) {
        final Object[] args = new Object[] { function0, handle };
        final int seed = SelfieCaptureViewModel$Seed.value();
        dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1317424061,
                SelfieCaptureViewModel$Seed.value(), 1317424068, seed, args);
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
            timber.log.Timber.e(error, "Couldn't recognizeFace", args);
        } else {
            Object[] args = new Object[0];
            timber.log.Timber.e(error, "Couldn't recognizeFace", args);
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
            if (parity != 0 ? count != 7 : count != 7) {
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

    /**
     * Runs the back-ID scan with the given token, not getToken(). Any error from the scan is
     * replaced by the stream that ErrorResumeFunction(0) supplies, so callers do not see the raw
     * failure.
     */
    private Observable fetchConsentWithFallback(final BackIdScanRequest request, final String token) {
        final int counter = callSequenceBase + 73;
        stepCounter = counter % 128;
        final boolean odd = counter % 2 != 0;
        final RemoteDataSource remoteDataSource = this.remoteDataSource;
        Observable<BackIdScanResponse> scan;
        if (odd) {
            scan = remoteDataSource.scanBackId(token, request).onErrorResumeNext(new ErrorResumeFunction(0));
            int dividend = 24;
            int divisor = 0;
            dividend /= divisor;
        } else {
            scan = remoteDataSource.scanBackId(token, request).onErrorResumeNext(new ErrorResumeFunction(0));
        }
        final int next = callSequenceBase + 33;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return scan;
    }

    /**
     * The argument array must stay in the order { repository, first, second, third }, because the
     * dispatch target reads it by position.
     */
    private Single fetchCombinedInfo(final String first, final String second, final String third) {
        final Object[] args = new Object[] { this, first, second, third };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (Single) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1293678680,
                SelfieCaptureViewModel$Seed.value(), 1293678681, seed, args);
    }

    /**
     * Expects args as { repository, Boolean, CorrectionState }, the same order
     * checkCorrectionAsync builds. The Boolean is unboxed, so a null in that slot throws
     * NullPointerException.
     */
    private static Object dispatchVideoSelfieCompareFrontId(final Object[] args) {
        final IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) args[0];
        ((Boolean) args[1]).booleanValue();
        final CorrectionState correctionState = (CorrectionState) args[2];
        final int counter = stepCounter + 125;
        callSequenceBase = counter % 128;
        if (counter % 2 == 0) {
            incodeWelcomeRepository.remoteDataSource.getFaceResult(incodeWelcomeRepository.getToken());
            throw null;
        }
        // Fetches the face result for the current session token from getToken().
        final Observable<FaceResult> faceResult = incodeWelcomeRepository.remoteDataSource.getFaceResult(incodeWelcomeRepository.getToken());

        callSequenceBase = (stepCounter + 65) % 128;
        return faceResult;
    }

    private ObservableSource checkCorrectionAsync(final boolean flag, final CorrectionState correctionState) {
        final Object[] args = new Object[] { this, flag, correctionState };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (ObservableSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), 679417511,
                SelfieCaptureViewModel$Seed.value(), -679417505, seed, args);
    }

    /**
     * The array order { source, request, function, token } must match what encryptAndSend unpacks.
     */
    private static Observable createVideoRequest(final String source, final AssetInfoRequest assetInfoRequest, final Xb.h_2 function, final String token) {
        final Object[] args = new Object[] { source, assetInfoRequest, function, token };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (Observable) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1792598939,
                SelfieCaptureViewModel$Seed.value(), 1792598939, seed, args);
    }

    /**
     * Shifts the given stream's emissions by three seconds and returns the delayed stream. The
     * input stream itself is left unchanged.
     */
    private static ObservableSource delayThreeSeconds(final Observable flowable) {
        final int counter = stepCounter + 65;
        callSequenceBase = counter % 128;
        if (counter % 2 == 0) {
            flowable.delay(3L, TimeUnit.SECONDS);
            throw null;
        }
        final Observable delay = flowable.delay(3L, TimeUnit.SECONDS);

        stepCounter = (callSequenceBase + 63) % 128;
        return delay;
    }

    /**
     * Applies the supplied function to the current session token. The function's result must be an
     * ObservableSource or the cast fails.
     */
    private ObservableSource fetchWithFunction(final Function function, final ServerConfig serverConfig) {
        final int counter = callSequenceBase + 115;
        stepCounter = counter % 128;
        final boolean odd = counter % 2 != 0;
        final ObservableSource result = (ObservableSource) function.apply(this.getToken());
        if (odd) {
            int dividend = 19;
            int divisor = 0;
            dividend /= divisor;
        }
        return result;
    }

    private ObservableSource verifyFaceAsyncWrapper(final String value, final ServerConfig serverConfig) {
        callSequenceBase = (stepCounter + 87) % 128;
        final Observable<ResponseVerifyFace> verifyFace = this.verifyFace(value);
        final int counter = callSequenceBase + 11;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return verifyFace;
    }

    private ObservableSource processAntifraudAsync(final ServerConfig serverConfig) {
        callSequenceBase = (stepCounter + 109) % 128;
        final Observable<AntifraudResponse> processAntifraud = this.processAntifraud();

        callSequenceBase = (stepCounter + 65) % 128;
        return processAntifraud;
    }

    private ObservableSource addConsentAsync(final boolean flag, final String value, final ServerConfig serverConfig) {
        final int counter = callSequenceBase + 67;
        stepCounter = counter % 128;
        final boolean odd = counter % 2 != 0;
        final Observable<ResponseSuccess> addConsent = this.addConsent(flag, value);
        if (odd) {
            int dividend = 6;
            int divisor = 0;
            dividend /= divisor;
        }
        return addConsent;
    }

    /**
     * The RemoteDataSource dispatch call gets { remoteDataSource, token, flag } in that order. Its
     * result is then chained through AccountUser and GetDeviceMarkerUseCase, and that order of the
     * two flatMaps is kept in both branches.
     */
    private Observable<Pair> fetchIdSummaryList(final boolean flag) {
        final int counter = callSequenceBase + 123;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            final Object[] args = new Object[] { this.remoteDataSource, this.getToken(), flag };
            final int seed = TutorialSelfieContract.seed();
            final int seed2 = TutorialSelfieContract.seed();
            final int seed3 = TutorialSelfieContract.seed();
            final Observable summary = ((Observable) RemoteDataSource.dispatch(-942767054, args, seed, seed2, 942767066,
                    TutorialSelfieContract.seed(), seed3)).flatMap(new AccountUser(this, flag, 0)).flatMap(new GetDeviceMarkerUseCase(this, 4));
            int dividend = 97;
            int divisor = 0;
            dividend /= divisor;
            return summary;
        }
        final Object[] args = new Object[] { this.remoteDataSource, this.getToken(), flag };
        final int seed = TutorialSelfieContract.seed();
        final int seed2 = TutorialSelfieContract.seed();
        final int seed3 = TutorialSelfieContract.seed();
        return ((Observable) RemoteDataSource.dispatch(-942767054, args, seed, seed2, 942767066,
                TutorialSelfieContract.seed(), seed3)).flatMap(new AccountUser(this, flag, 0)).flatMap(new GetDeviceMarkerUseCase(this, 4));
    }

    /**
     * Stores the OCR names as a side effect, then hands back the approve response unchanged so the
     * chain keeps carrying it.
     */
    private ApproveResponse applyOcrData(final ApproveResponse approveResponse, final ResponseOCRData responseOCRData) {
        callSequenceBase = (stepCounter + 59) % 128;
        setNamesFromOcr(responseOCRData);
        callSequenceBase = (stepCounter + 21) % 128;
        return approveResponse;
    }

    /**
     * first and second go to uploadConsentForm in that order, ahead of the map. The parameter
     * named third is not passed on.
     */
    private Observable uploadConsentForm(final Map map, final boolean flag, final String first, final String second, final String third) {
        final int counter = stepCounter + 59;
        callSequenceBase = counter % 128;
        final boolean odd = counter % 2 != 0;
        final RemoteDataSource remoteDataSource = this.remoteDataSource;
        if (!odd) {
            remoteDataSource.uploadConsentForm(first, second, map, flag);
            throw null;
        }
        final Observable<ConsentResult> consentResult = remoteDataSource.uploadConsentForm(first, second, map, flag);
        callSequenceBase = (stepCounter + 107) % 128;
        return consentResult;
    }

    private boolean isCorrectionFinished(final CorrectionState correctionState) {
        final Object[] args = new Object[] { this, correctionState };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (Boolean) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), 1103370071,
                SelfieCaptureViewModel$Seed.value(), -1103370055, seed, args);
    }

    private ObservableSource completeSuccessAsync(final boolean flag, final ResponseSuccess responseSuccess) {
        final Object[] args = new Object[] { this, flag, responseSuccess };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (ObservableSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1346233841,
                SelfieCaptureViewModel$Seed.value(), 1346233854, seed, args);
    }

    private SingleSource submitConsentInfoAsync(final ConsentInfo consentInfo, final ServerConfig serverConfig) {
        final Object[] args = new Object[] { this, consentInfo, serverConfig };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (SingleSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), 1921998380,
                SelfieCaptureViewModel$Seed.value(), -1921998371, seed, args);
    }

    /**
     * Replaces the stored customer token with the one in the approve response. Later calls that
     * read the customer token see the new value.
     */
    private void setCustomerTokenFrom(final ApproveResponse approveResponse) {
        callSequenceBase = (stepCounter + 55) % 128;
        this.setCustomerToken(approveResponse.getToken());
        final int counter = stepCounter + 31;
        callSequenceBase = counter % 128;
        if (counter % 2 == 0) {
            final int quotient = 15 / 0;
        }
    }

    private Observable submitEkyb(final EKYBForm ekybForm, final String token) {
        final int counter = stepCounter + 119;
        callSequenceBase = counter % 128;
        final boolean even = counter % 2 == 0;
        final Observable<KybResponse> kybResponse = this.remoteDataSource.submitEkyb(token, ekybForm);
        if (even) {
            int dividend = 58;
            int divisor = 0;
            dividend /= divisor;
        }

        stepCounter = (callSequenceBase + 121) % 128;
        return kybResponse;
    }

    private ObservableSource isManualCorrectionFinishedAsync(final ServerConfig serverConfig) {
        final int counter = callSequenceBase + 5;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            this.isManualCorrectionFinished();
            throw null;
        }
        return this.isManualCorrectionFinished();
    }

    private ObservableSource processGovernmentValidationAsync(final ServerConfig serverConfig) {
        stepCounter = (callSequenceBase + 73) % 128;
        final Observable<GovernmentValidation2> processGovernmentValidation = this.processGovernmentValidation();

        final int counter = callSequenceBase + 61;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return processGovernmentValidation;
    }

    private ObservableSource addUserConsentAsync(final String first, final String second, final boolean flag, final ServerConfig serverConfig) {
        stepCounter = (callSequenceBase + 83) % 128;
        final Observable<ResponseSuccess> addUserConsent = this.addUserConsent(first, second, flag);

        callSequenceBase = (stepCounter + 27) % 128;
        return addUserConsent;
    }

    /**
     * Pushes an empty OCRData onto the OCR bus before logging. Subscribers then get a value even
     * when the OCR request failed.
     */
    private static void handleOcrError(final Throwable t) {
        callSequenceBase = (stepCounter + 3) % 128;
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        timber.log.Timber.e(t);
        callSequenceBase = (stepCounter + 93) % 128;
    }

    private SingleSource assetInfoAsync(final AssetInfoRequest assetInfoRequest, final ServerConfig serverConfig) {
        callSequenceBase = (stepCounter + 113) % 128;
        final Single<ResponseSuccess> assetInfo = this.assetInfo(assetInfoRequest);

        final int counter = callSequenceBase + 55;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return assetInfo;
    }

    /**
     * The types array decides both which images are requested and, through saveImagesToDisk, which
     * ones are written.
     */
    private ObservableSource getImagesAsync(final ImageType[] types, final boolean flag, final ServerConfig serverConfig) {
        callSequenceBase = (stepCounter + 87) % 128;
        final Observable<ResponseGetImages> images = this.getImages(types, flag);

        stepCounter = (callSequenceBase + 83) % 128;
        return images;
    }

    private ObservableSource videoSelfieCompareFrontIdOcrAsync(final String value, final ServerConfig serverConfig) {
        final int counter = stepCounter + 5;
        callSequenceBase = counter % 128;
        final boolean even = counter % 2 == 0;
        final Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr = this.videoSelfieCompareFrontIdOcr(value);
        if (even) {
            int dividend = 73;
            int divisor = 0;
            dividend /= divisor;
        }
        return videoSelfieCompareFrontIdOcr;
    }

    /**
     * Uses the token from the approve response rather than getToken(), so it can only run after
     * approval has produced that response.
     */
    private ObservableSource fetchOcrDataAsync(final ApproveResponse approveResponse) {
        stepCounter = (callSequenceBase + 79) % 128;
        final Observable<ResponseOCRData> fetchOCRData = this.fetchOCRData(approveResponse.getToken());

        callSequenceBase = (stepCounter + 63) % 128;
        return fetchOCRData;
    }

    /**
     * Matches faces with the current session token, passing the match type and flag through
     * unchanged.
     */
    private SingleSource matchFaceAsync(final FaceMatch.MatchType matchType, final boolean flag, final ServerConfig serverConfig) {
        final int counter = stepCounter + 67;
        callSequenceBase = counter % 128;
        if (counter % 2 == 0) {
            this.remoteDataSource.matchFace(this.getToken(), matchType, flag);
            throw null;
        }
        final Single<FaceMatchResponse> faceMatch = this.remoteDataSource.matchFace(this.getToken(), matchType, flag);

        callSequenceBase = (stepCounter + 91) % 128;
        return faceMatch;
    }

    private ObservableSource fetchResultsAsync(final boolean flag, final ServerConfig serverConfig) {
        final Object[] args = new Object[] { this, flag, serverConfig };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (ObservableSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1195635148,
                SelfieCaptureViewModel$Seed.value(), 1195635160, seed, args);
    }

    /**
     * Expects args as { source, AssetInfoRequest, Xb.h_2 function, token }. The function receives
     * the token, the source joined with a value derived from it, and a signed token built from the
     * request.
     */
    private static Object encryptAndSend(final Object[] args) {
        final String source = (String) args[0];
        final AssetInfoRequest assetInfoRequest = (AssetInfoRequest) args[1];
        final Xb.h_2 function = (Xb.h_2) args[2];
        final String token = (String) args[3];
        final int counter = stepCounter + 33;
        callSequenceBase = counter % 128;
        final boolean odd = counter % 2 != 0;
        Observable flowable;
        try {
            if (odd) {
                final Object[] keyArgs = new Object[] { source, SdkUtils.instance() };
                final int seed = ExceptionMapper.seed();
                final int seed2 = ExceptionMapper.seed();
                final int seed3 = ExceptionMapper.seed();
                flowable = (Observable) function.a(token,
                        SdkUtils.join(source,
                                (String) SdkUtils.dispatch(1538733184, keyArgs, -1538733183,
                                        ExceptionMapper.seed(), seed, seed2, seed3)),
                        com.telrofen.welcome_sdk.data.crypto.Session.buildSignedToken(assetInfoRequest));
            } else {
                final Object[] keyArgs = new Object[] { source, SdkUtils.instance() };
                final int seed = ExceptionMapper.seed();
                final int seed2 = ExceptionMapper.seed();
                final int seed3 = ExceptionMapper.seed();
                final Observable unused = (Observable) function.a(token,
                        SdkUtils.join(source,
                                (String) SdkUtils.dispatch(1538733184, keyArgs, -1538733183,
                                        ExceptionMapper.seed(), seed, seed2, seed3)),
                        com.telrofen.welcome_sdk.data.crypto.Session.buildSignedToken(assetInfoRequest));
                throw null;
            }
        }
        catch (Exception ex) {
            timber.log.Timber.e(ex, "Couldn't encrypt content.", new Object[0]);
            return Observable.error(ex);
        }

        final int next = stepCounter + 73;
        callSequenceBase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return flowable;
    }

    /**
     * Requests the combined consent for first and second, in that order.
     */
    private SingleSource getCombinedConsentAsync(final String first, final String second, final ServerConfig serverConfig) {
        final int counter = stepCounter + 1;
        callSequenceBase = counter % 128;
        final boolean even = counter % 2 == 0;
        final Single<ResponseCombinedConsent> combinedConsent = this.getCombinedConsent(first, second);
        if (even) {
            int dividend = 10;
            int divisor = 0;
            dividend /= divisor;
        }
        final int next = callSequenceBase + 91;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            int dividend = 23;
            int divisor = 0;
            dividend /= divisor;
        }
        return combinedConsent;
    }

    private ObservableSource fetchIdSummaryAsync(final IdProcessResult idProcessResult, final ServerConfig serverConfig) {
        final int counter = stepCounter + 87;
        callSequenceBase = counter % 128;
        final boolean even = counter % 2 == 0;
        final Observable<Pair> fetchIdSummary = this.fetchIdSummary(idProcessResult);
        if (even) {
            int dividend = 13;
            final int divisor = 0;
            dividend /= divisor;
        }
        return fetchIdSummary;
    }

    private ObservableSource sendZoomedFrameAsync(final String first, final String second, final ServerConfig serverConfig) {
        final int counter = callSequenceBase + 121;
        stepCounter = counter % 128;
        if (counter % 2 != 0) {
            this.sendZoomedFrame(first, second);
            throw null;
        }
        return this.sendZoomedFrame(first, second);
    }

    private ObservableSource verifyFaceAsync(final String value, final ServerConfig serverConfig) {
        final Object[] args = new Object[] { this, value, serverConfig };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (ObservableSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1411723224,
                SelfieCaptureViewModel$Seed.value(), 1411723242, seed, args);
    }

    /**
     * The array order { repository, documentType, file, name, options, index, serverConfig } must
     * match what the dispatch target unpacks.
     */
    private ObservableSource submitDocument(final DocumentType documentType, final File file, final String name, final com.telrofen.welcome_sdk.data.remote.DocumentUpload.Options options, final int index, final ServerConfig serverConfig) {
        final Object[] args = new Object[] { this, documentType, file, name, options, index, serverConfig };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (ObservableSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), -1757021781,
                SelfieCaptureViewModel$Seed.value(), 1757021783, seed, args);
    }

    // Decodes each returned base64 image and stores it under its image path.
    private ResponseGetImages saveImagesToDisk(final ImageType[] types, final ResponseGetImages responseGetImages) {
        // A type is skipped when it has no returned image or no image path. Skipping one type does
        // not stop the loop. An empty types array writes nothing.
        for (int i = 0; i < types.length; ++i) {
            final String image = responseGetImages.getImage(types[i]);
            final String imagePath = ImageType.getImagePath(types[i]);
            if (image != null) {
                final int counter = stepCounter + 125;
                int next = counter % 128;
                callSequenceBase = next;
                if (counter % 2 == 0) {
                    throw null;
                }
                if (imagePath != null) {
                    next += 111;
                    stepCounter = next % 128;
                    // Both parities decode with Android Base64 flag 0 (DEFAULT) at 600 by 600.
                    BitmapUtils.saveBitmapToFile(next % 2 != 0
                            ? BitmapUtils.decodeByteArray(Base64.decode(image, 0), 600, 600)
                            : BitmapUtils.decodeByteArray(Base64.decode(image, 0), 600, 600), this.getImagesDirectory(),
                            imagePath);
                }
            }
        }
        // Returns the response object it was given, so it can be used inside a map step.
        return responseGetImages;
    }

    /**
     * Copies five name fields from the OCR data in this order: full, first, last, given MRZ, last
     * MRZ. Values are passed as read, including nulls.
     */
    private void setNamesFromOcr(final ResponseOCRData responseOCRData) {
        callSequenceBase = (stepCounter + 7) % 128;
        this.setFullName(responseOCRData.getFullName());
        this.setFirstName(responseOCRData.getFirstName());
        this.setLastName(responseOCRData.getLastName());
        this.setGivenNameMrz(responseOCRData.getGivenNameMrz());
        this.setLastNameMrz(responseOCRData.getLastNameMrz());
        stepCounter = (callSequenceBase + 99) % 128;
    }

    /**
     * Pairs the ID process result with the process info in one summary object.
     */
    private static Pair createIdSummary(final IdProcessResult idProcessResult, final ProcessInfo processInfo) {
        final Pair summary = new Pair(idProcessResult, processInfo);
        final int counter = stepCounter + 69;
        callSequenceBase = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return summary;
    }

    /**
     * Passes phone and both flags straight to addPhone.
     */
    private ObservableSource addPhoneAsync(final String phone, final boolean flag, final boolean otherFlag, final ServerConfig serverConfig) {
        final int counter = stepCounter + 101;
        callSequenceBase = counter % 128;
        if (counter % 2 == 0) {
            this.addPhone(phone, flag, otherFlag);
            throw null;
        }
        return this.addPhone(phone, flag, otherFlag);
    }

    /**
     * The floats are boxed into the argument array in x, y order, after value and before
     * serverConfig.
     */
    private SingleSource sendCoordinatesAsync(final String value, final float x, final float y, final ServerConfig serverConfig) {
        final Object[] args = new Object[] { this, value, x, y, serverConfig };
        final int seed = SelfieCaptureViewModel$Seed.value();
        return (SingleSource) dispatch(SelfieCaptureViewModel$Seed.value(), SelfieCaptureViewModel$Seed.value(), 1075227916,
                SelfieCaptureViewModel$Seed.value(), -1075227899, seed, args);
    }
    private static byte[] keyBytes;
    private static int keyLength;
    // Counters driving the opaque branch predicates
    private static int branchSeed;
    private static int branchState;
    private static char[] cipherTable;
    private static char cipherKeyPrimary;
    private static char cipherKeySecondary;
    private static char cipherKeyTertiary;
    private static char cipherKeyQuaternary;
    private boolean videoStreamingAvailable;
    private boolean cancelled;
    private boolean skipGlareBackId;

    private void applyOcrFields(ResponseOCRData data) {
        branchState = (branchSeed + 109) % 128;
        localDataSource.setFullName(data.getFullName());
        // The first name, middle name and city go through the local data source's dispatcher
        Object[] firstNameArgs = {localDataSource, data.getFirstName()};
        int firstSeed = SelfieScanScreenKt.CameraOverlayContent.nextSeed();
        int secondSeed = SelfieScanScreenKt.CameraOverlayContent.nextSeed();
        int thirdSeed = SelfieScanScreenKt.CameraOverlayContent.nextSeed();
        LocalDataSource.dispatch(SelfieScanScreenKt.CameraOverlayContent.nextSeed(), 1653826305, thirdSeed, -1653826298, firstSeed, secondSeed, firstNameArgs);
        Object[] middleNameArgs = {localDataSource, data.getMiddleName()};
        int fourthSeed = SelfieScanScreenKt.CameraOverlayContent.nextSeed();
        int fifthSeed = SelfieScanScreenKt.CameraOverlayContent.nextSeed();
        int sixthSeed = SelfieScanScreenKt.CameraOverlayContent.nextSeed();
        LocalDataSource.dispatch(SelfieScanScreenKt.CameraOverlayContent.nextSeed(), -643535084, sixthSeed, 643535084, fourthSeed, fifthSeed, middleNameArgs);
        localDataSource.setLastName(data.getLastName());
        localDataSource.setGender(data.getGender());
        localDataSource.setAddress(data.getAddress());
        localDataSource.setGivenNameMrz(data.getGivenNameMrz());
        localDataSource.setLastNameMrz(data.getLastNameMrz());
        Object[] cityArgs = new Object[2];
        ResponseOCRData.AddressFields address = data.getAddressFields();
        localDataSource.setStreet(address.getStreet());
        cityArgs[0] = localDataSource;
        cityArgs[1] = address.getCity();
        int seventhSeed = SelfieScanScreenKt.CameraOverlayContent.nextSeed();
        int eighthSeed = SelfieScanScreenKt.CameraOverlayContent.nextSeed();
        int ninthSeed = SelfieScanScreenKt.CameraOverlayContent.nextSeed();
        LocalDataSource.dispatch(SelfieScanScreenKt.CameraOverlayContent.nextSeed(), -62200514, ninthSeed, 62200528, seventhSeed, eighthSeed, cityArgs);
        localDataSource.setPostalCode(address.getPostalCode());
        localDataSource.setState(address.getState());
        setBirthDateSecondId(data.getBirthDate());
        localDataSource.setIssuingCountry(data.getIssuingCountry());
        localDataSource.setCurp(data.getCurp());
        localDataSource.setCic(data.getCic());

        Map<String, Object> extendedData = data.getExtendedOcrJsonData();

        Object docNumber = extendedData.get("documentNumber");
        if (docNumber == null) {
            int i = branchSeed + 23;
            branchState = i % 128;
            if (i % 2 == 0) {
                TextUtils.isEmpty(data.getCic());
                throw null;
            }
            String cic = data.getCic();
            if (TextUtils.isEmpty(cic)) {
                branchState = (branchSeed + 113) % 128;
                cic = "";
            }
            setDocumentNumberSecondId(cic);
        } else {
            setDocumentNumberSecondId(docNumber.toString());
        }

        Object expireAt = extendedData.get("expireAt");
        if (expireAt == null) {
            setExpireAtSecondId("");
            return;
        }
        setExpireAtSecondId(expireAt.toString());
        int i = branchState + 73;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private ObservableSource finishOnboardingAsync(ServerConfig config) {
        branchSeed = (branchState + 55) % 128;
        Observable<UploadEventsRequest> onboardingFinish = finishOnboarding();
        int i = branchState + 99;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return onboardingFinish;
    }

    private static Object resumeOrUseToken(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        Function tokenFunction = (Function) args[1];
        branchState = (branchSeed + 71) % 128;
        if (repository.hasSession()) {
            branchState = (branchSeed + 121) % 128;
            return repository.resumeOnboarding().flatMap(new RepositoryChainedFunction(repository, tokenFunction, 1));
        }
        try {
            return (Observable) tokenFunction.apply(repository.getToken());
        } catch (Exception e) {
            Object[] logArgs = new Object[0];
            timber.log.Timber.e(e, "Error while processing with old token", logArgs);
            return Observable.error(e);
        }
    }

    private SingleSource applyTokenMaybe(Function tokenFunction, ServerConfig config) throws Exception {
        branchState = (branchSeed + 113) % 128;
        SingleSource source = (SingleSource) tokenFunction.apply(getToken());
        int i = branchSeed + 83;
        branchState = i % 128;
        if (i % 2 == 0) {
            int trap = 50 / 0;
        }
        return source;
    }

    @NonNull
    private <T> Single<T> applyTokenSingle(Function tokenFunction) {
        int i = branchState + 91;
        branchSeed = i % 128;
        tokenCheck: {
            if (i % 2 != 0) {
                boolean resumeNeeded = hasSession();
                int trap = 69 / 0;
                if (!resumeNeeded) {
                    break tokenCheck;
                }
            } else if (!hasSession()) {
                break tokenCheck;
            }
            Single<ServerConfig> resumed = resumeOnboarding().singleOrError();
            RepositoryChainedFunction chained = new RepositoryChainedFunction(this, tokenFunction, 0);
            io.reactivex.internal.operators.single.f_2 flatMapped = new io.reactivex.internal.operators.single.f_2(resumed, chained, 0);
            int next = branchSeed + 25;
            branchState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return flatMapped;
        }
        try {
            return (Single) tokenFunction.apply(getToken());
        } catch (Exception e) {
            Object[] logArgs = new Object[0];
            timber.log.Timber.e(e, "Error while processing with old token", logArgs);
            return Single.error(e);
        }
    }

    private ObservableSource sendOtpAsync(OtpRequest otpRequest, ServerConfig config) {
        Object[] args = {this, otpRequest, config};
        int seed = SelfieCaptureViewModel.CaptureCounters.getMaxMemory();
        return (ObservableSource) dispatch(SelfieCaptureViewModel.CaptureCounters.getMaxMemory(), SelfieCaptureViewModel.CaptureCounters.getMaxMemory(), 443970864,
                SelfieCaptureViewModel.CaptureCounters.getMaxMemory(), -443970853, seed, args);
    }

    private ObservableSource sendBackIdScan(BackIdScanRequest backIdScanRequest, ServerConfig config) {
        Object[] args = {this, backIdScanRequest, config};
        int seed = SelfieCaptureViewModel.CaptureCounters.getMaxMemory();
        return (ObservableSource) dispatch(SelfieCaptureViewModel.CaptureCounters.getMaxMemory(), SelfieCaptureViewModel.CaptureCounters.getMaxMemory(), -188746687,
                SelfieCaptureViewModel.CaptureCounters.getMaxMemory(), 188746701, seed, args);
    }

    private static boolean isRetryPending() {
        Object[] args = new Object[0];
        int seed = SelfieCaptureViewModel.CaptureCounters.getMaxMemory();
        return (Boolean) dispatch(SelfieCaptureViewModel.CaptureCounters.getMaxMemory(), SelfieCaptureViewModel.CaptureCounters.getMaxMemory(), 560322368,
                SelfieCaptureViewModel.CaptureCounters.getMaxMemory(), -560322360, seed, args);
    }

    // Rebuilds a string from the running sums over keyBytes
    private static String decodeString(int offset, byte length, byte start) {
        int index = start * 3 + 4;
        int value = 112 - offset;
        byte[] source = keyBytes;
        int size = length * 2 + 1;
        byte[] decoded = new byte[size];
        int position;
        if (source == null) {
            value = index + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            decoded[position] = (byte) value;
            if (nextPosition == size) {
                return new String(decoded, 0);
            }
            value += source[index];
            index++;
            position = nextPosition;
        }
    }

    public IncodeWelcomeRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
        debugMode = false;
        attemptCount = 1;
        skipGlareBackId = false;
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    public static Pair accessEnrichIdResult(IncodeWelcomeRepository repository, Pair result) {
        return repository.enrichIdResult(result);
    }

    public static void accessHandleApproveResponse(IncodeWelcomeRepository repository, ApproveResponse response) {
        repository.handleApproveResponse(response);
    }

    public static ObservableSource accessLoadAfterResume(IncodeWelcomeRepository repository, ServerConfig config) {
        return repository.loadAfterResume(config);
    }

    public static Pair accessBuildIdResult(IdProcessResult result, ProcessInfo processInfo) {
        return buildIdResult(result, processInfo);
    }

    public static SingleSource accessRunFaceMatch(IncodeWelcomeRepository repository, FaceMatch.MatchType type, boolean flag, ServerConfig config) {
        return repository.runFaceMatch(type, flag, config);
    }

    public static SingleSource accessCurrentSessionSingle(IncodeWelcomeRepository repository) {
        return repository.currentSessionSingle();
    }

    public static ObservableSource accessFetchImages(IncodeWelcomeRepository repository, ImageType[] types, boolean flag, ServerConfig config) {
        return repository.fetchImages(types, flag, config);
    }

    public static ObservableSource accessSubmitFlagged(IncodeWelcomeRepository repository, ServerConfig config, String text, boolean flag) {
        return repository.submitFlagged(flag, text, config);
    }

    public static SingleSource accessSubmitThreeValues(IncodeWelcomeRepository repository, String first, String second, String third, ServerConfig config) {
        return repository.submitThreeValues(first, second, third, config);
    }

    public static ObservableSource lambdaUploadDocumentFile(IncodeWelcomeRepository repo, DocumentType documentType, File file, String text,
            FileUpload.FileSpec fileSpec, int index, ServerConfig config) {
        return repo.uploadDocument(documentType, file, text, fileSpec, index, config);
    }

    public static Observable accessSubmitBackIdScan(IncodeWelcomeRepository repository, BackIdScanRequest backIdScanRequest, String text) {
        return repository.submitBackIdScan(backIdScanRequest, text);
    }

    public static ObservableSource accessFetchAfterResume(IncodeWelcomeRepository repository, ServerConfig config) {
        return repository.fetchAfterResume(config);
    }

    public static ObservableSource accessGetImages(IncodeWelcomeRepository repository, ImageType[] types, ServerConfig config) {
        return repository.getImages(types, config);
    }

    public static void accessStoreResumedSession(IncodeWelcomeRepository repository, ServerConfig config) {
        repository.storeResumedSession(config);
    }

    public static ObservableSource accessQueryAfterResume(IncodeWelcomeRepository repository, ServerConfig config) {
        return repository.queryAfterResume(config);
    }

    public static ObservableSource accessProcessIdResult(IncodeWelcomeRepository repository, IdProcessResult result) {
        return repository.processIdResult(result);
    }

    public static Observable lambdaUploadFormWithFlag(IncodeWelcomeRepository repo, Map map, boolean hasOcrAttached, String text,
            String captureType, String extra) {
        return repo.uploadForm(map, hasOcrAttached, text, captureType, extra);
    }

    public static Observable accessSubmitEkybForm(IncodeWelcomeRepository repository, EKYBForm form, String text) {
        return repository.submitEkybForm(form, text);
    }

    public static ObservableSource accessSubmitText(IncodeWelcomeRepository repository, String text, ServerConfig config) {
        return repository.submitText(text, config);
    }

    public static ObservableSource accessSendText(IncodeWelcomeRepository repository, String text, ServerConfig config) {
        return repository.sendText(text, config);
    }

    public static ObservableSource accessFallbackOnError(Throwable e) {
        return fallbackOnError(e);
    }

    public static void accessRunCallback(Function0 function, Disposable disposable) {
        runCallback(function, disposable);
    }

    public static SingleSource accessRunWithCallback(IncodeWelcomeRepository repository, String text, Function0 function, ServerConfig config) {
        return repository.runWithCallback(text, function, config);
    }

    public static Observable accessRetryBackIdScan(IncodeWelcomeRepository repository, BackIdScanRequest backIdScanRequest, String text) {
        return repository.retryBackIdScan(backIdScanRequest, text);
    }

    public static ObservableSource accessSyncAfterResume(IncodeWelcomeRepository repository, ServerConfig config) {
        return repository.syncAfterResume(config);
    }

    public static ObservableSource accessSubmitTextWithFlags(IncodeWelcomeRepository repository, String text, boolean flag, boolean otherFlag, ServerConfig config) {
        return repository.submitTextWithFlags(text, flag, otherFlag, config);
    }

    public static ObservableSource lambdaSubmitGeolocation(IncodeWelcomeRepository repo, double latitude, double longitude, String first, String second,
            String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, ServerConfig config) {
        return repo.submitGeolocation(latitude, longitude, first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, config);
    }

    public static SingleSource accessSendTwoValues(IncodeWelcomeRepository repository, String first, String second, ServerConfig config) {
        return repository.sendTwoValues(first, second, config);
    }

    public static ObservableSource accessPostText(IncodeWelcomeRepository repository, String text, ServerConfig config) {
        return repository.postText(text, config);
    }

    public static void accessApplyResumedSession(IncodeWelcomeRepository repository, ServerConfig config) {
        repository.applyResumedSession(config);
    }

    public static ObservableSource accessRequestAfterResume(IncodeWelcomeRepository repository, ServerConfig config) {
        return repository.requestAfterResume(config);
    }

    public static Observable lambdaUploadFormData(IncodeWelcomeRepository repo, Map map,
            FormCategory formCategory, String first, String second, String third, String fourth) {
        return repo.uploadFormData(map, formCategory, first, second, third, fourth);
    }

    public static SingleSource accessSendConsent(IncodeWelcomeRepository repository, ConsentInfo consentInfo, ServerConfig config) {
        return repository.sendConsent(consentInfo, config);
    }

    public static boolean accessCheckCorrection(IncodeWelcomeRepository repository, CorrectionState state) {
        return repository.checkCorrection(state);
    }

    public static void accessRecordResumedSession(IncodeWelcomeRepository repository, ServerConfig config) {
        repository.recordResumedSession(config);
    }

    public static ObservableSource accessCheckAfterResume(IncodeWelcomeRepository repository, ServerConfig config) {
        return repository.checkAfterResume(config);
    }

    public static ObservableSource accessSaveText(IncodeWelcomeRepository repository, String text, ServerConfig config) {
        return repository.saveText(text, config);
    }

    public static void initStatics() {
        keyBytes = new byte[]{};
        keyLength = 83;
    }

    public static ObservableSource accessPushText(IncodeWelcomeRepository repository, String text, ServerConfig config) {
        return repository.pushText(text, config);
    }

    public static ObservableSource accessStoreText(IncodeWelcomeRepository repository, String text, ServerConfig config) {
        return repository.storeText(text, config);
    }

    public static SingleSource accessApplyTokenMaybe(IncodeWelcomeRepository repository, Function tokenFunction, ServerConfig config) throws Exception {
        return repository.applyTokenMaybe(tokenFunction, config);
    }

    public static ObservableSource accessFollowApproveResponse(IncodeWelcomeRepository repository, ApproveResponse response) {
        return repository.followApproveResponse(response);
    }

    public static ObservableSource accessUploadText(IncodeWelcomeRepository repository, String text, ServerConfig config) {
        return repository.uploadText(text, config);
    }

    public static ObservableSource accessPostTwoValues(IncodeWelcomeRepository repository, String first, String second, ServerConfig config) {
        return repository.postTwoValues(first, second, config);
    }

    public static ObservableSource accessApplyText(IncodeWelcomeRepository repository, String text, ServerConfig config) {
        return repository.applyText(text, config);
    }

    public static ObservableSource accessContinueAfterSuccess(IncodeWelcomeRepository repository, boolean flag, ResponseSuccess success) {
        return repository.continueAfterSuccess(flag, success);
    }

    public static void lambdaUploadFileFlowable(IncodeWelcomeRepository repo) {
        repo.prepareFileUpload();
    }

    public static ObservableSource accessSubmitTextFlag(IncodeWelcomeRepository repository, ServerConfig config, String text, boolean flag) {
        return repository.submitTextFlag(text, flag, config);
    }

    public static ObservableSource accessProcessIdResultAfterResume(IncodeWelcomeRepository repository, IdProcessResult result, ServerConfig config) {
        return repository.processIdResultAfterResume(result, config);
    }

    public static SingleSource accessRequestText(IncodeWelcomeRepository repository, String text, ServerConfig config) {
        return repository.requestText(text, config);
    }

    public static void accessLogError(Throwable e) {
        logError(e);
    }

    public static ObservableSource accessUploadFile(IncodeWelcomeRepository repository, File file, FileUpload.FileSpec fileSpec,
            ServerConfig config) {
        return repository.uploadFile(file, fileSpec, config);
    }

    public static Observable accessSubmitIdInfo(IncodeWelcomeRepository repository, IdInfoModel model, boolean flag, String text) {
        return repository.submitIdInfo(model, flag, text);
    }

    public static ObservableSource accessHandleSuccess(IncodeWelcomeRepository repository, ResponseSuccess success) {
        return repository.handleSuccess(success);
    }

    public static ObservableSource lambdaAddUserConsent(IncodeWelcomeRepository repo, String appVersion, String screenId, boolean consentGranted, ServerConfig config) {
        return repo.addUserConsentAsync(appVersion, screenId, consentGranted, config);
    }

    public static ObservableSource accessFinishOnboardingAsync(IncodeWelcomeRepository repository, ServerConfig config) {
        return repository.finishOnboardingAsync(config);
    }

    public static ObservableSource accessRegisterText(IncodeWelcomeRepository repository, String text, ServerConfig config) {
        return repository.registerText(text, config);
    }

    public static Observable accessCombineRequest(String text, UploadRequest request, Xb.h_2 combiner, String otherText) {
        return combineRequest(text, request, combiner, otherText);
    }

    public static SingleSource accessSendUploadRequest(IncodeWelcomeRepository repository, UploadRequest request, ServerConfig config) {
        return repository.sendUploadRequest(request, config);
    }

    public static boolean accessVerifyCorrection(IncodeWelcomeRepository repository, CorrectionState state) {
        return repository.verifyCorrection(state);
    }

    public static ObservableSource accessApplyTokenAfterResume(IncodeWelcomeRepository repository, Function tokenFunction, ServerConfig config) {
        return repository.applyTokenAfterResume(tokenFunction, config);
    }

    public static ObservableSource accessRecoverFromError(Throwable e) {
        return recoverFromError(e);
    }

    public static SingleSource lambdaGetLocationAsync(IncodeWelcomeRepository repo, String text, float firstValue, float secondValue, ServerConfig config) {
        return repo.getLocationAsync(text, firstValue, secondValue, config);
    }

    public static ObservableSource accessToggleAfterResume(IncodeWelcomeRepository repository, boolean flag, ServerConfig config) {
        return repository.toggleAfterResume(flag, config);
    }

    public static ObservableSource accessSendOtp(IncodeWelcomeRepository repository, String text, OtpRequest otpRequest,
            ServerConfig config) {
        return repository.sendOtp(text, otpRequest, config);
    }

    public static Observable accessSubmitEkycForm(IncodeWelcomeRepository repository, EKYCForm form, String text) {
        return repository.submitEkycForm(form, text);
    }

    public static void accessRunCallbackSafely(Function0 function, Disposable disposable) {
        runCallback(function, disposable);
    }

    public Observable<CaptureType> addBarcode(String barcode) {
        if (hasSession()) {
            Observable resumed = resumeOnboarding().flatMap(new RepositoryStringBeanFunction(this, barcode, 3));
            branchState = (branchSeed + 67) % 128;
            return resumed;
        }
        Object[] args = {remoteDataSource, getToken(), barcode};
        int firstSeed = TutorialSelfieContract.nextInt();
        int secondSeed = TutorialSelfieContract.nextInt();
        int thirdSeed = TutorialSelfieContract.nextInt();
        Observable request = (Observable) RemoteDataSource.dispatch(-322866426, args, firstSeed, secondSeed, 322866440,
                TutorialSelfieContract.nextInt(), thirdSeed);
        int i = branchSeed + 123;
        branchState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return request;
    }

    public Observable<ResponseSuccess> addConsent(boolean granted, String text) {
        int i = branchState + 21;
        branchSeed = i % 128;
        Observable<ResponseSuccess> consent;
        if (i % 2 != 0) {
            boolean resumeNeeded = hasSession();
            int trap = 7 / 0;
            if (!resumeNeeded) {
                consent = remoteDataSource.addConsent(getToken(), granted, text);
                branchState = (branchSeed + 63) % 128;
                return consent;
            }
        } else if (!hasSession()) {
            consent = remoteDataSource.addConsent(getToken(), granted, text);
            branchState = (branchSeed + 63) % 128;
            return consent;
        }
        return resumeOnboarding().flatMap(new RepositoryNameFlagFunction(this, granted, text));
    }

    public Observable<ResponseAddCurp> addCurp(String curp) {
        int i = branchState + 27;
        branchSeed = i % 128;
        Observable<ResponseAddCurp> request;
        if (i % 2 != 0) {
            request = remoteDataSource.addCurp(getToken(), curp);
            int trap = 79 / 0;
        } else {
            request = remoteDataSource.addCurp(getToken(), curp);
        }
        branchState = (branchSeed + 21) % 128;
        return request;
    }

    public Observable<ResponseAddCurpV2> addCurpV2(String validCurp, String text, String captureType, String ocrClass, String grantConsent, String extra) {
        branchState = (branchSeed + 107) % 128;
        Observable<ResponseAddCurpV2> request = remoteDataSource.addCurpV2(getToken(), validCurp, text, captureType, ocrClass, grantConsent, extra);
        int i = branchState + 3;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return request;
    }

    public Observable<UserNeedsToAcceptTermsUseCase> addCustomerToInterviewQueue(String text) {
        int i = branchState + 79;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.addCustomerToInterviewQueue(getToken(), text);
            throw null;
        }
        Observable<UserNeedsToAcceptTermsUseCase> queued = remoteDataSource.addCustomerToInterviewQueue(getToken(), text);
        int next = branchSeed + 35;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return queued;
    }

    public Observable<ResponseSuccess> addDocumentId(String documentId) {
        if (!hasSession()) {
            return remoteDataSource.addDocumentId(getToken(), documentId);
        }
        branchState = (branchSeed + 121) % 128;
        Observable resumed = resumeOnboarding().flatMap(new RepositoryStringBeanFunction(this, documentId, 9));
        int i = branchSeed + 47;
        branchState = i % 128;
        if (i % 2 == 0) {
            int trap = 95 / 0;
        }
        return resumed;
    }

    public Observable<ResponseSuccess> addEmail(String email, boolean flag) {
        if (hasSession()) {
            branchState = (branchSeed + 89) % 128;
            return resumeOnboarding().flatMap(new RepositoryNameFlagFunction(this, email, flag));
        }
        Observable<ResponseSuccess> request = remoteDataSource.addEmail(getToken(), email, flag);
        int i = branchState + 17;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return request;
    }

    public Completable addFaceLoginAttempt(FaceLoginAttempt faceLoginAttempt) {
        branchSeed = (branchState + 13) % 128;
        Completable completion = localDataSource.saveFaceLoginAttempt(faceLoginAttempt);
        branchState = (branchSeed + 17) % 128;
        return completion;
    }

    public Observable<ConsentResult> addFaceVideoSelfie(String sessionID, Map<String, Float> faceMatchConfidenceThresholds, boolean superResolution) {
        // Every counter update adds an odd constant and reduces modulo 128. That keeps the value
        // in 0..127, and because 128 is even, the result always has the opposite parity of the
        // source counter. For example, stepCounter 10 gives (10 + 73) % 128 = 83, which is odd.
        // Both counters are static, so all instances share them.
        callSequenceBase = (stepCounter + 73) % 128;
        Observable<ConsentResult> submitFaceVideoSelfieResult = null;
        if (callSequenceBase % 2 == 0) {
            // The lambda receives three values typed as Object and casts each to String before
            // building the video selfie request. The thresholds and the superResolution flag are
            // captured from this call.
            submitFaceVideoSelfieResult = submitFaceVideoSelfie(sessionID, null, (baseRequest, signedJwt, token) -> makeFaceVideoSelfie(IncodeWelcomeRepository.this, faceMatchConfidenceThresholds, superResolution, (String) baseRequest, (String) signedJwt, (String) token));
            int i2 = 51 / 0;
        } else {
            submitFaceVideoSelfieResult = submitFaceVideoSelfie(sessionID, null, (baseRequest, signedJwt, token) -> makeFaceVideoSelfie(IncodeWelcomeRepository.this, faceMatchConfidenceThresholds, superResolution, (String) baseRequest, (String) signedJwt, (String) token));
        }
        return submitFaceVideoSelfieResult;
    }

    public Single<ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel globalWatchlistModel) {
        stepCounter = (callSequenceBase + 97) % 128;
        Single<ResponseBody> addGlobalWatchlistResult = remoteDataSource.addGlobalWatchlistData(getToken(), globalWatchlistModel);
        callSequenceBase = (stepCounter + 79) % 128;
        return addGlobalWatchlistResult;
    }

    public Observable<NOM151ArchiveResponse> addNOM151Archive() {
        stepCounter = (callSequenceBase + 115) % 128;
        if (stepCounter % 2 != 0) {
            hasSession();
            throw null;
        }
        // With onboarding pending, the archive request runs only after resumeOnboarding() emits.
        // Otherwise it goes straight to the remote source with the current token.
        if (hasSession()) {
            stepCounter = (callSequenceBase + 113) % 128;
            if (stepCounter % 2 != 0) {
                resumeOnboarding().flatMap(new GetDeviceMarkerUseCase(
                        IncodeWelcomeRepository.this, 2));
                throw null;
            }
            return resumeOnboarding()
                    .flatMap(new GetDeviceMarkerUseCase(
                            IncodeWelcomeRepository.this, 2));
        }
        return remoteDataSource.addNOM151Archive(getToken());
    }

    public Observable<ResponseSuccess> addName(String qrCodeData) {
        stepCounter = (callSequenceBase + 97) % 128;
        if (stepCounter % 2 != 0) {
            hasSession();
            throw null;
        }
        if (hasSession()) {
            callSequenceBase = (stepCounter + 21) % 128;
            return resumeOnboarding()
                    .flatMap(new PXStorageKey(IncodeWelcomeRepository.this, qrCodeData, 10));
        }
        return remoteDataSource.addName(getToken(), qrCodeData);
    }

    public Observable<ResponseSuccess> addNfcData(final boolean pictureClaimed, final NfcScanResult nfcScanResult) throws ParseException {
        Observable<ResponseSuccess> addNfcDataResult = null;
        stepCounter = (callSequenceBase + 7) % 128;
        if (stepCounter % 2 != 0) {
            // NFC data is always sent directly with the current token, with no pending-onboarding
            // check.
            addNfcDataResult = remoteDataSource.addNfcData(getToken(), pictureClaimed, nfcScanResult);
            int n3 = 15 / 0;
        } else {
            addNfcDataResult = remoteDataSource.addNfcData(getToken(), pictureClaimed, nfcScanResult);
        }
        return addNfcDataResult;
    }

    public Observable<ResponseSuccess> addOcrData(IdInfoModel idInfoModel, boolean b) {
        stepCounter = (callSequenceBase + 9) % 128;
        Observable<ResponseSuccess> id_info;
        if (stepCounter % 2 != 0) {
            // The OCR submission is always sent through dispatch with an InputSessionCallback that
            // holds the model and flag. Unlike most calls, this one has no pending-onboarding
            // branch here.
            Object[] args = {this, new InputSessionCallback(this, idInfoModel, b, 2)};
            int key = SelfieCaptureViewModel.Keys.dispatchKey();
            id_info = (Observable) dispatch(SelfieCaptureViewModel.Keys.dispatchKey(), SelfieCaptureViewModel.Keys.dispatchKey(), -1729882596,
                    SelfieCaptureViewModel.Keys.dispatchKey(), 1729882599, key, args);
            int n = 13 / 0;
        } else {
            Object[] args = {this, new InputSessionCallback(this, idInfoModel, b, 2)};
            int key = SelfieCaptureViewModel.Keys.dispatchKey();
            id_info = (Observable) dispatch(SelfieCaptureViewModel.Keys.dispatchKey(), SelfieCaptureViewModel.Keys.dispatchKey(), -1729882596,
                    SelfieCaptureViewModel.Keys.dispatchKey(), 1729882599, key, args);
        }

        stepCounter = (callSequenceBase + 53) % 128;
        return id_info;
    }

    public Observable<ResponseSuccess> addPhone(final String phoneNumber, final boolean checkboxServices, final boolean checkboxMarketing) {
        Observable<ResponseSuccess> addPhoneResult = null;
        boolean isPending = hasSession();
        if (isPending) {
            stepCounter = (callSequenceBase + 19) % 128;
            // The phone number and both checkbox choices are captured in the mapper, so they reach
            // the request made after onboarding resumes unchanged.
            addPhoneResult = resumeOnboarding()
                    .flatMap(new PriroVoNavigator(IncodeWelcomeRepository.this, phoneNumber, checkboxServices, checkboxMarketing));
        } else {
            addPhoneResult = remoteDataSource.addPhone(getToken(), phoneNumber, checkboxServices, checkboxMarketing);
            stepCounter = (callSequenceBase + 125) % 128;
            if (stepCounter % 2 != 0) {
                int n2 = 76 / 0;
            }
        }
        return addPhoneResult;
    }

    public Observable<ResponseSuccess> addQrCodeText(final String qrCodeData) {
        stepCounter = (callSequenceBase + 119) % 128;
        if (stepCounter % 2 != 0) {
            hasSession();
            throw null;
        }
        if (hasSession()) {
            stepCounter = (callSequenceBase + 29) % 128;
            if (stepCounter % 2 != 0) {
                Observable addQrCodeTextResult = resumeOnboarding()
                        .flatMap(new PXStorageKey(IncodeWelcomeRepository.this, qrCodeData, 6));
                int n2 = 54 / 0;
                return addQrCodeTextResult;
            }
            return resumeOnboarding()
                    .flatMap(new PXStorageKey(IncodeWelcomeRepository.this, qrCodeData, 6));
        }
        // The direct path goes through RemoteDataSource.dispatch with the remote source, token and
        // QR text packed into args in that order.
        Object[] args = {remoteDataSource, getToken(), qrCodeData};
        int key = TutorialSelfieContract.dispatchKey();
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        return (Observable) RemoteDataSource.dispatch(414541157, args, key, key1, -414541133,
                TutorialSelfieContract.dispatchKey(), key2);
    }

    public Observable<ResponseSuccess> addSpeech(File file) {
        stepCounter = (callSequenceBase + 103) % 128;
        if (stepCounter % 2 != 0) {
            Object[] args = {remoteDataSource, getToken(), file};
            int key = TutorialSelfieContract.dispatchKey();
            int key1 = TutorialSelfieContract.dispatchKey();
            int key2 = TutorialSelfieContract.dispatchKey();
            Observable addSpeechRequest = (Observable) RemoteDataSource.dispatch(276343288, args, key, key1, -276343269,
                    TutorialSelfieContract.dispatchKey(), key2);
            int n3 = 3 / 0;
            return addSpeechRequest;
        }
        Object[] args = {remoteDataSource, getToken(), file};
        int key = TutorialSelfieContract.dispatchKey();
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        return (Observable) RemoteDataSource.dispatch(276343288, args, key, key1, -276343269,
                TutorialSelfieContract.dispatchKey(), key2);
    }

    public Observable<ResponseSuccess> addUserConsent(final String positiveResponseTitle, final String negativeResponseTitle, final boolean send) {
        Observable<ResponseSuccess> addUserConsentResult = null;
        callSequenceBase = (stepCounter + 47) % 128;
        if (hasSession()) {
            addUserConsentResult = resumeOnboarding()
                    .flatMap(config -> makeUserConsent(IncodeWelcomeRepository.this, positiveResponseTitle, negativeResponseTitle, send, (ServerConfig) config));
            stepCounter = (callSequenceBase + 111) % 128;
        } else {
            addUserConsentResult = remoteDataSource.addUserConsent(getToken(), positiveResponseTitle, negativeResponseTitle, send);
        }
        return addUserConsentResult;
    }

    public Single<ResponseSuccess> addVoiceConsentFace(@NonNull String audioBytes, @NonNull float userId, @NonNull float type) {
        callSequenceBase = (stepCounter + 121) % 128;
        if (callSequenceBase % 2 == 0) {
            hasSession();
            throw null;
        }
        if (hasSession()) {
            stepCounter = (callSequenceBase + 3) % 128;
            // This call returns a single-value type, so the pending path converts
            // resumeOnboarding() with singleOrError() before chaining the voice consent request.
            Single<ServerConfig> single = resumeOnboarding().singleOrError();
            Function mapper = config -> makeVoiceConsent(IncodeWelcomeRepository.this, audioBytes, userId, type, (ServerConfig) config);
            return new io.reactivex.internal.operators.single.f_2(single, mapper, 0);
        }
        return remoteDataSource.addVoiceConsentFace(getToken(), audioBytes, userId, type);
    }

    public Observable<ApproveResponse> approve(String tag) {
        stepCounter = (callSequenceBase + 87) % 128;
        if (stepCounter % 2 != 0) {
            hasSession();
            throw null;
        }
        if (hasSession()) {
            callSequenceBase = (stepCounter + 115) % 128;
            Observable approveFlowable = resumeOnboarding()
                    .flatMap(new PXStorageKey(IncodeWelcomeRepository.this, tag, 11));
            stepCounter = (callSequenceBase + 55) % 128;
            return approveFlowable;
        }
        Object[] args = {remoteDataSource, getToken(), tag};
        int key = TutorialSelfieContract.dispatchKey();
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        // Only the direct path adds the extra mapper, the ApproveErrorHandler and the doOnNext
        // step. The pending-onboarding path returns the PXStorageKey chain without them.
        return ((Observable) RemoteDataSource.dispatch(949247535, args, key, key1, -949247514,
                TutorialSelfieContract.dispatchKey(), key2))
                .flatMap(new GetDeviceMarkerUseCase(IncodeWelcomeRepository.this, 9),
                        new ApproveErrorHandler(IncodeWelcomeRepository.this, 0))
                .doOnNext(new Region2(IncodeWelcomeRepository.this, 4));
    }

    public Single<ResponseSuccess> assetInfo(@NonNull AssetInfoRequest assetInfoRequest) {
        callSequenceBase = (stepCounter + 65) % 128;
        if (!hasSession()) {
            return remoteDataSource.assetInfo(getToken(), assetInfoRequest);
        }
        callSequenceBase = (stepCounter + 65) % 128;
        if (callSequenceBase % 2 == 0) {
            resumeOnboarding().singleOrError();
            throw null;
        }
        // Same single-value conversion as in addVoiceConsentFace. The mapper receives the request
        // object, and the request is built after onboarding resumes.
        Single<ServerConfig> single = resumeOnboarding().singleOrError();
        PriroVoPageEventUseCase mapper = new PriroVoPageEventUseCase(2, IncodeWelcomeRepository.this, assetInfoRequest);
        return new io.reactivex.internal.operators.single.f_2(single, mapper, 0);
    }

    public Observable<ResponseAttachFlow> attachFlow(final List<String> flowNames, final boolean cloneAttach) {
        callSequenceBase = (stepCounter + 47) % 128;
        Observable<ResponseAttachFlow> flow;
        if (callSequenceBase % 2 == 0) {
            // Flow attachment is always sent directly with the current token, regardless of
            // pending onboarding.
            flow = remoteDataSource.attachFlow(getToken(), flowNames, cloneAttach);
            int n = 32 / 0;
        } else {
            flow = remoteDataSource.attachFlow(getToken(), flowNames, cloneAttach);
        }
        stepCounter = (callSequenceBase + 125) % 128;
        return flow;
    }

    public Single<ResponseFaceAuthentication> authenticateFace(AssetInfoRequest request, String faceReferenceImageId, @Nullable final Map<String, Float> faceMatchConfidenceThresholds, @Nullable String strategy, @Nullable String strategyConfig) {
        Single emptyRequest;
        try {
            // The request metadata is encrypted before the request object is built. If encryption
            // fails, no remote call is made.
            Object[] args = {remoteDataSource, getToken(),
                    new FaceAuthenticationRequest(MetadataEncryptor.encrypt(request), faceReferenceImageId, faceMatchConfidenceThresholds, strategy, strategyConfig)};
            int key = TutorialSelfieContract.dispatchKey();
            int key1 = TutorialSelfieContract.dispatchKey();
            int key2 = TutorialSelfieContract.dispatchKey();
            emptyRequest = (Single) RemoteDataSource.dispatch(1690421391, args, key, key1, -1690421381,
                    TutorialSelfieContract.dispatchKey(), key2);
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException e) {
            // Only the three encryption exceptions are caught here. They are logged and passed to
            // Single.d instead of propagating. Any other exception from building the request still
            // propagates to the caller.
            timber.log.Timber.e(e, "Error encrypting metadata for face authentication", new Object[0]);
            return Single.error(e);
        }
        stepCounter = (callSequenceBase + 9) % 128;
        if (stepCounter % 2 != 0) {
            throw null;
        }
        return emptyRequest;
    }

    public Observable<ResponseSuccess> bankAccountLogin(
            final String bankUserName,
            final String bankPassword,
            final String bankId) {
        Observable<ResponseSuccess> result = null;
        callSequenceBase = (stepCounter + 7) % 128;
        if (callSequenceBase % 2 == 0) {
            // Bank credentials are always sent directly with the current token. This method has no
            // pending-onboarding branch.
            result = remoteDataSource.bankAccountLogin(getToken(), bankUserName, bankPassword, bankId);
            int n3 = 50 / 0;
        } else {
            result = remoteDataSource.bankAccountLogin(getToken(), bankUserName, bankPassword, bankId);
        }
        callSequenceBase = (stepCounter + 51) % 128;
        if (callSequenceBase % 2 == 0) {
            throw null;
        }
        return result;
    }

    public boolean canRetryNfcScan() {
        stepCounter = (callSequenceBase + 39) % 128;
        if (stepCounter % 2 != 0) {
            getNfcMaxRetries();
            throw null;
        }
        // A retry is allowed while the attempt number does not exceed the maximum. For example,
        // with a maximum of 3, attempts 1, 2 and 3 return true and attempt 4 returns false. With a
        // maximum of 0, even the first attempt returns false.
        if (attemptCount <= getNfcMaxRetries()) {
            return true;
        }
        stepCounter = (callSequenceBase + 9) % 128;
        if (stepCounter % 2 != 0) {
            int n7 = 29 / 0;
        }
        return false;
    }

    public void clearEditOcrViewsCount() {
        int n = stepCounter;
        // Reset to 0, not 1, unlike the NFC attempt count.
        editOcrViewsCount = 0;
        callSequenceBase = (n + 79) % 128;
    }

    public void clearIdType() {
        stepCounter = (callSequenceBase + 27) % 128;
        if (stepCounter % 2 != 0) {
            // Both ID categories are cleared. Passing null as the type is how persistIdType is
            // asked to drop the stored value.
            persistIdType(null, IdCategory.FIRST);
            persistIdType(null, IdCategory.SECOND);
            int n = 7 / 0;
        } else {
            persistIdType(null, IdCategory.FIRST);
            persistIdType(null, IdCategory.SECOND);
        }
        stepCounter = (callSequenceBase + 9) % 128;
    }

    public void clearNfcScanAttemptCount() {
        int n = stepCounter = (callSequenceBase + 111) % 128;
        // Starts at 1 so that canRetryNfcScan() counts the first attempt as attempt 1.
        attemptCount = 1;
        int next = n + 67;
        callSequenceBase = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public Observable<ResponseSuccess> compareOtp(
            final String phone,
            final OtpRequest otpRequest) {
        Observable<ResponseSuccess> compareOtpFlowable;
        callSequenceBase = (stepCounter + 99) % 128;
        if (callSequenceBase % 2 == 0) {
            boolean pending = hasSession();
            int n3 = 49 / 0;
            if (!pending) {
                // Without pending onboarding, the OTP comparison goes straight to the remote
                // source. Otherwise it runs through CompareOtpCallback after onboarding resumes.
                compareOtpFlowable = remoteDataSource.compareOtp(getToken(), phone, otpRequest);
                callSequenceBase = (stepCounter + 23) % 128;
                return compareOtpFlowable;
            }
        } else if (!hasSession()) {
            compareOtpFlowable = remoteDataSource.compareOtp(getToken(), phone, otpRequest);
            callSequenceBase = (stepCounter + 23) % 128;
            return compareOtpFlowable;
        }
        stepCounter = (callSequenceBase + 29) % 128;
        if (stepCounter % 2 != 0) {
            resumeOnboarding().flatMap(new CompareOtpCallback(IncodeWelcomeRepository.this, phone, otpRequest, 2));
            throw null;
        }
        return resumeOnboarding()
                .flatMap(new CompareOtpCallback(IncodeWelcomeRepository.this, phone, otpRequest, 2));
    }

    public Single<ResponseCreateSession> createOpenTokSession(String passcode) {
        callSequenceBase = (stepCounter + 77) % 128;
        if (hasSession()) {
            Single<ServerConfig> single = resumeOnboarding().singleOrError();
            PXStorageKey mapper = new PXStorageKey(IncodeWelcomeRepository.this, passcode, 0);
            io.reactivex.internal.operators.single.f_2 createOpenTokSessionResult =
                    new io.reactivex.internal.operators.single.f_2(single, mapper, 0);
            stepCounter = (callSequenceBase + 85) % 128;
            return createOpenTokSessionResult;
        }
        // Without pending onboarding, the passcode is sent directly with the current token.
        return remoteDataSource.createOpenTokSession(getToken(), passcode);
    }

    public Single<ResponseCreateSession> createOpenTokSessionAuth(String token, String sessionID) {
        Single<ResponseCreateSession> single = null;
        stepCounter = (callSequenceBase + 7) % 128;
        // Uses the token passed in, not getToken(), and never checks for pending onboarding.
        single = remoteDataSource.createOpenTokSessionAuth(token, sessionID);
        callSequenceBase = (stepCounter + 77) % 128;
        if (callSequenceBase % 2 == 0) {
            throw null;
        }
        return single;
    }

    public Observable<DecryptResponse> decrypt(String token) {
        stepCounter = (callSequenceBase + 43) % 128;
        if (stepCounter % 2 != 0) {
            // The token argument is sent as the value to decrypt. Authorization comes separately
            // from getToken().
            remoteDataSource.decrypt(getToken(), token);
            throw null;
        }
        return remoteDataSource.decrypt(getToken(), token);
    }

    public Observable<ResponseSuccess> deleteCustomer(String customerToken) {
        callSequenceBase = (stepCounter + 49) % 128;
        if (callSequenceBase % 2 == 0) {
            remoteDataSource.deleteCustomer(getToken(), customerToken);
            throw null;
        }
        Observable<ResponseSuccess> flowable = remoteDataSource.deleteCustomer(getToken(), customerToken);
        callSequenceBase = (stepCounter + 31) % 128;
        if (callSequenceBase % 2 == 0) {
            throw null;
        }
        return flowable;
    }

    public Observable<ResponseSuccess> deleteUser(String token) {
        callSequenceBase = (stepCounter + 5) % 128;
        if (callSequenceBase % 2 == 0) {
            remoteDataSource.deleteUser(getToken(), token);
            throw null;
        }
        Observable<ResponseSuccess> accessTokenRequestFlowable = remoteDataSource.deleteUser(getToken(), token);
        callSequenceBase = (stepCounter + 117) % 128;
        return accessTokenRequestFlowable;
    }

    @Deprecated
    public Observable<FlowList> fetchAllFlows(final String clientId) {
        stepCounter = (callSequenceBase + 81) % 128;
        int n = stepCounter % 2;
        // Takes only the client id: no session token is passed, and there is no pending-onboarding
        // branch.
        Object[] args = {remoteDataSource, clientId};
        int key = TutorialSelfieContract.dispatchKey();
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        int key3 = TutorialSelfieContract.dispatchKey();
        if (n != 0) {
            Observable flowListFlowable = (Observable) RemoteDataSource.dispatch(-1109088253, args, key, key1, 1109088270, key3, key2);
            int index = 28 / 0;
            return flowListFlowable;
        }
        return (Observable) RemoteDataSource.dispatch(-1109088253, args, key, key1, 1109088270, key3, key2);
    }

    public Observable<ConsentResponse> fetchBiometricConsent(String mode) {
        callSequenceBase = (stepCounter + 121) % 128;
        Observable<ConsentResponse> flowable = null;
        int n3 = callSequenceBase % 2;
        // The mode becomes the first argument of fetchConsent, and the fixed values "EN" and
        // "MANDATORY" fill its second and third parameters.
        flowable = fetchConsent(mode, "EN", "MANDATORY");
        if (n3 == 0) {
            int n4 = 67 / 0;
        }
        return flowable;
    }

    public Observable<ConsentResponse> fetchConsent(final String method, final String status, final String audioData) {
        if (hasSession()) {
            callSequenceBase = (stepCounter + 103) % 128;
            if (callSequenceBase % 2 == 0) {
                resumeOnboarding()
                        .flatMap(new FetchConsentFunction(
                                IncodeWelcomeRepository.this, method, status, audioData, 0));
                throw null;
            }
            return resumeOnboarding()
                    .flatMap(new FetchConsentFunction(
                            IncodeWelcomeRepository.this, method, status, audioData, 0));
        }
        // The direct path passes the three arguments to the remote source in the same order they
        // were received.
        Observable<ConsentResponse> fetchConsentResultFlowable = remoteDataSource.fetchConsent(getToken(), method, status, audioData);
        stepCounter = (callSequenceBase + 87) % 128;
        if (stepCounter % 2 != 0) {
            int n5 = 74 / 0;
        }
        return fetchConsentResultFlowable;
    }

    public Single<FeatureConfigResponse> fetchFeatureConfig() {
        callSequenceBase = (stepCounter + 23) % 128;
        if (callSequenceBase % 2 == 0) {
            // The feature config request goes through callWithSession with a
            // FlowFunctionDispatcher built over the remote source.
            callWithSession(new com.cylanix.libs.geolocationsdk.usecases.FlowFunctionDispatcher(remoteDataSource, 12));
            throw null;
        }
        Single singleResourceFlowable = callWithSession(
                new com.cylanix.libs.geolocationsdk.usecases.FlowFunctionDispatcher(remoteDataSource, 12));
        callSequenceBase = (stepCounter + 17) % 128;
        if (callSequenceBase % 2 == 0) {
            int n5 = 97 / 0;
        }
        return singleResourceFlowable;
    }

    @Deprecated
    public Observable<Flow> fetchFlow(final String flowName, final String clientId) {
        stepCounter = (callSequenceBase + 17) % 128;
        // Like fetchAllFlows, this sends no session token. Only the flow name and client id are
        // packed into args.
        Object[] args = {remoteDataSource, flowName, clientId};
        int key = TutorialSelfieContract.dispatchKey();
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        Observable flowFlowable = (Observable) RemoteDataSource.dispatch(-2065786513, args, key, key1, 2065786517,
                TutorialSelfieContract.dispatchKey(), key2);
        callSequenceBase = (stepCounter + 125) % 128;
        return flowFlowable;
    }

    public Observable<FlowConfigResponse> fetchFlowConfiguration() {
        stepCounter = (callSequenceBase + 111) % 128;
        if (stepCounter % 2 != 0) {
            remoteDataSource.fetchFlowConfiguration(getToken());
            throw null;
        }
        Observable<FlowConfigResponse> flowable = remoteDataSource.fetchFlowConfiguration(getToken());
        callSequenceBase = (stepCounter + 95) % 128;
        return flowable;
    }

    public Observable<FlowIndexes> fetchFlowIndexes() {
        callSequenceBase = (stepCounter + 19) % 128;
        if (callSequenceBase % 2 == 0) {
            remoteDataSource.fetchFlowIndexes(getToken());
            throw null;
        }
        Observable<FlowIndexes> flowable = remoteDataSource.fetchFlowIndexes(getToken());
        callSequenceBase = (stepCounter + 47) % 128;
        if (callSequenceBase % 2 == 0) {
            int n5 = 45 / 0;
        }
        return flowable;
    }

    public Observable<androidx.core.util.Pair> fetchIdSummary(IdProcessResult idProcessResult) {
        if (hasSession()) {
            stepCounter = (callSequenceBase + 55) % 128;
            if (stepCounter % 2 != 0) {
                resumeOnboarding()
                        .flatMap(new PriroVoPageEventUseCase(4, IncodeWelcomeRepository.this, idProcessResult));
                throw null;
            }
            return resumeOnboarding()
                    .flatMap(new PriroVoPageEventUseCase(4, IncodeWelcomeRepository.this, idProcessResult));
        }
        // Only the direct path maps the summary with idProcessResult. On the pending path,
        // idProcessResult goes to the PriroVoPageEventUseCase mapper instead.
        Observable idSummaryResultFlowable = remoteDataSource.fetchIdSummary(getToken())
                .map(new com.cylanix.libs.geolocationsdk.usecases.FlowFunctionDispatcher(idProcessResult, 11));
        callSequenceBase = (stepCounter + 107) % 128;
        return idSummaryResultFlowable;
    }

    public Observable<ResponseOCRData> fetchOCRData(String token) {
        Observable<ResponseOCRData> result = null;
        // In SubmitOnly mode no request is made, and the caller receives an IllegalStateException
        // as an error value.
        if (isSubmitOnly()) {
            result = Observable.error(new IllegalStateException("Cannot fetch data; SubmitOnly mode is enabled"));
            callSequenceBase = (stepCounter + 125) % 128;
            if (callSequenceBase % 2 != 0) {
                return result;
            }
            int n = 97 / 0;
        } else {
            // Uses the token passed in, not getToken(), and always sends Boolean.FALSE as the
            // third argument.
            Object[] args = {remoteDataSource, token, Boolean.FALSE};
            int key = TutorialSelfieContract.dispatchKey();
            int key1 = TutorialSelfieContract.dispatchKey();
            int key2 = TutorialSelfieContract.dispatchKey();
            result = (Observable) RemoteDataSource.dispatch(-942767054, args, key, key1, 942767066,
                    TutorialSelfieContract.dispatchKey(), key2);
            callSequenceBase = (stepCounter + 103) % 128;
            if (callSequenceBase % 2 == 0) {
                int n3 = 46 / 0;
            }
        }

        return result;
    }

    public Single<PhoneNumber> fetchPhoneNumber() {
        stepCounter = (callSequenceBase + 63) % 128;
        // The phone number is always fetched directly, with no pending-onboarding check.
        Single<PhoneNumber> result = remoteDataSource.fetchPhoneNumber(getToken());
        stepCounter = (callSequenceBase + 87) % 128;
        return result;
    }

    public Observable<Regions> fetchRegions() {
        stepCounter = (callSequenceBase + 119) % 128;
        int n3 = stepCounter % 2;
        if (n3 != 0) {
            remoteDataSource.fetchRegions();
            throw null;
        }
        // Regions are fetched without any token.
        Observable<Regions> fetchRegionsResultFlowable = remoteDataSource.fetchRegions();
        stepCounter = (callSequenceBase + 125) % 128;
        return fetchRegionsResultFlowable;
    }

    /**
     * Unlike most server calls here, no session token is added; the four arguments go through
     * unchanged.
     */
    public Observable<List<Workflow>> fetchWorkflows(String str, int i, int i2, String str2) {
        callSequenceBase = (stepCounter + 69) % 128;
        Observable<List<Workflow>> workflows = remoteDataSource.fetchWorkflows(str, i, i2, str2);
        int i3 = stepCounter + 89;
        callSequenceBase = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return workflows;
    }

    public Observable<UploadEventsRequest> finishOnboarding() {
        // A pending onboarding is resumed first, and finishing is chained on its result, so the
        // finish call runs only after resumeOnboarding() has emitted.
        if (hasSession()) {
            stepCounter = (callSequenceBase + 103) % 128;
            return resumeOnboarding().flatMap(new GetDeviceMarkerUseCase(this, 0));
        }
        // With nothing pending, finishing goes straight to the server with the current token.
        Observable<UploadEventsRequest> x = remoteDataSource.finishOnboarding(getToken());
        int i = stepCounter + 83;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return x;
    }

    public Observable<InterviewCodeResponse> generateInterviewCode() {
        int i = callSequenceBase + 81;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            Object[] args = {remoteDataSource, getToken()};
            int seed1 = TutorialSelfieContract.seed();
            int seed2 = TutorialSelfieContract.seed();
            int seed3 = TutorialSelfieContract.seed();
            Observable result = (Observable) RemoteDataSource.dispatch(610880703, args, seed1, seed2, -610880683,
                    TutorialSelfieContract.seed(), seed3);
            int i1 = 35 / 0;
            return result;
        }
        Object[] args = {remoteDataSource, getToken()};
        // Java evaluates arguments left to right, so the inline seed() in the call runs after
        // seed1, seed2 and seed3. Moving these statements changes which value lands in which slot.
        int seed1 = TutorialSelfieContract.seed();
        int seed2 = TutorialSelfieContract.seed();
        int seed3 = TutorialSelfieContract.seed();
        return (Observable) RemoteDataSource.dispatch(610880703, args, seed1, seed2, -610880683,
                TutorialSelfieContract.seed(), seed3);
    }

    public Single<SessionRecordingUploadUrlResponse> generateSessionRecordingUploadUrl(@NonNull String str, @NonNull String str2) {
        int i = stepCounter + 33;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        if (i1 == 0) {
            // Both URL parts are passed through unchanged. This call gets no session token from
            // the repository.
            remoteDataSource.generateSessionRecordingUploadUrl(str, str2);
            throw null;
        }
        Single<SessionRecordingUploadUrlResponse> v = remoteDataSource.generateSessionRecordingUploadUrl(str, str2);
        int i2 = callSequenceBase + 17;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return v;
    }

    public Observable<VideoSelfieUrlResponse> generateVideoSelfieUrl() {
        int i = stepCounter + 81;
        callSequenceBase = i % 128;
        Observable<VideoSelfieUrlResponse> v;
        if (i % 2 == 0) {
            v = remoteDataSource.generateVideoSelfieUrl(getToken());
            int i2 = 50 / 0;
        } else {
            v = remoteDataSource.generateVideoSelfieUrl(getToken());
        }
        stepCounter = (callSequenceBase + 35) % 128;
        return v;
    }

    public String getAddress() {
        stepCounter = (callSequenceBase + 31) % 128;
        // Plain read from local storage; the repository neither caches nor alters the value.
        String address = localDataSource.getAddress();
        stepCounter = (callSequenceBase + 33) % 128;
        return address;
    }

    public List<TemplateModel> getAllTemplates() {
        callSequenceBase = (stepCounter + 29) % 128;
        List<TemplateModel> templates = localDataSource.getAllTemplates();
        int i = callSequenceBase + 65;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return templates;
    }

    public Observable<ResponseGetImages> getAndSaveImages(ImageType[] imageTypeArr) {
        int i = callSequenceBase + 103;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            hasSession();
            throw null;
        }
        // With a pending onboarding, the image request is chained after the resume. Otherwise
        // getImages is called directly.
        if (hasSession()) {
            stepCounter = (callSequenceBase + 49) % 128;
            return resumeOnboarding().flatMap(new RepositoryImageTypesFunction(this, imageTypeArr, 1));
        }
        return getImages(imageTypeArr);
    }

    public String getBirthDate() {
        int i = callSequenceBase + 25;
        stepCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getBirthDate();
            throw null;
        }
        String birthDate = localDataSource.getBirthDate();
        callSequenceBase = (stepCounter + 25) % 128;
        return birthDate;
    }

    public String getBirthDateSecondId() {
        stepCounter = (callSequenceBase + 35) % 128;
        Object[] args = {localDataSource};
        // LocalDataSource.dispatch takes the argument array last, while RemoteDataSource.dispatch
        // takes it second. Keep the order of the three stored seed() calls and the inline one as
        // is, because they fill different slots.
        int seed1 = CameraOverlayContent.seed();
        int seed2 = CameraOverlayContent.seed();
        int seed3 = CameraOverlayContent.seed();
        String birthDate = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), 868507209, seed3, -868507177,
                seed1, seed2, args);
        int i = stepCounter + 57;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return birthDate;
    }

    public Observable<ResponseBody> getBlocklistTemplates() {
        int i = stepCounter + 103;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        if (i1 != 0) {
            // The request argument comes from SdkUtils, not from getToken(); this is one of the
            // few server calls here without the session token.
            Object[] args = {remoteDataSource, SdkUtils.requestArgument()};
            int seed1 = TutorialSelfieContract.seed();
            int seed2 = TutorialSelfieContract.seed();
            int seed3 = TutorialSelfieContract.seed();
            Observable result = (Observable) RemoteDataSource.dispatch(-1348598565, args, seed1, seed2, 1348598576,
                    TutorialSelfieContract.seed(), seed3);
            int i2 = stepCounter + 37;
            callSequenceBase = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return result;
        }
        Object[] args = {remoteDataSource, SdkUtils.requestArgument()};
        int seed1 = TutorialSelfieContract.seed();
        int seed2 = TutorialSelfieContract.seed();
        int seed3 = TutorialSelfieContract.seed();
        Observable result = (Observable) RemoteDataSource.dispatch(-1348598565, args, seed1, seed2, 1348598576,
                TutorialSelfieContract.seed(), seed3);
        throw null;
    }

    public String getCity() {
        callSequenceBase = (stepCounter + 27) % 128;
        String city = localDataSource.getCity();
        int i = callSequenceBase + 101;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 95 / 0;
        }
        return city;
    }

    public Single<ResponseCombinedConsent> getCombinedConsent(String str, String str2) {
        int i = stepCounter + 53;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            // Both parity branches check for a pending onboarding. Only when none is pending is
            // consent requested right away with the current token.
            boolean pending = hasSession();
            int i1 = 15 / 0;
            if (!pending) {
                return remoteDataSource.getCombinedConsent(getToken(), str, str2);
            }
        } else if (!hasSession()) {
            return remoteDataSource.getCombinedConsent(getToken(), str, str2);
        }
        // A pending onboarding is resumed first and reduced to one result or an error. Consent is
        // then requested from that result with the same two strings.
        Single<ServerConfig> onboarding = resumeOnboarding().singleOrError();
        RepositoryConsentFunction mapper = new RepositoryConsentFunction(this, str, str2, 1);
        // getClass() is called only to throw NullPointerException at this point if onboarding is
        // null, before the value is wrapped below.
        onboarding.getClass();
        io.reactivex.internal.operators.single.f_2 consent = new io.reactivex.internal.operators.single.f_2(onboarding, mapper, 0);
        int i1 = stepCounter + 59;
        callSequenceBase = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return consent;
    }

    public String getCroppedSelfiePath() {
        // Every path getter here joins the images directory, a "/" and a name from buildString.
        // The three buildString inputs come from platform calls with fixed results.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("/");
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and i is 43.
        int i = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 43;
        char key = (char) TextUtils.getCapsMode("", 0, 0);
        // Thread priorities lie in -20..19, so priority + 20 is 0..39 and shifting right by 6
        // gives 0. That makes i1 equal to 6.
        int i1 = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] out = new Object[1];
        buildString(i, key, i1, out);
        // buildString hands back its result through out[0]; the cast expects a String there.
        String path = builder.append((String) out[0]).toString();
        stepCounter = (callSequenceBase + 115) % 128;
        return path;
    }

    public String getCurp() {
        int i = stepCounter + 55;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        Object[] args = {localDataSource};
        int seed1 = CameraOverlayContent.seed();
        int seed2 = CameraOverlayContent.seed();
        int seed3 = CameraOverlayContent.seed();
        String curp;
        if (i1 == 0) {
            curp = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), 2038235769, seed3, -2038235753,
                    seed1, seed2, args);
            int i2 = 80 / 0;
        } else {
            curp = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), 2038235769, seed3, -2038235753,
                    seed1, seed2, args);
        }
        stepCounter = (callSequenceBase + 1) % 128;
        return curp;
    }

    public String getCurrentLocation() {
        int i = stepCounter + 117;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getCurrentLocation();
            throw null;
        }
        return localDataSource.getCurrentLocation();
    }

    public Modules getCurrentModule() {
        // The chained assignment leaves the new stepCounter in i, and callSequenceBase is derived
        // from it.
        int i = stepCounter = (callSequenceBase + 123) % 128;
        // Returns the stored reference as is, without a copy.
        Modules module = currentModule;
        callSequenceBase = (i + 105) % 128;
        return module;
    }

    public ScreenName getCurrentScreenName() {
        int i = callSequenceBase = (stepCounter + 109) % 128;
        // Returns the stored reference as is, without a copy.
        ScreenName screenName = currentScreenName;
        int i2 = i + 103;
        stepCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return screenName;
    }

    public Single<Map<String, Object>> getCustomConfig() {
        int i = callSequenceBase + 53;
        stepCounter = i % 128;
        Single<Map<String, Object>> config;
        if (i % 2 != 0) {
            config = remoteDataSource.getCustomConfig(getToken());
            int i2 = 84 / 0;
        } else {
            config = remoteDataSource.getCustomConfig(getToken());
        }
        int i3 = callSequenceBase + 87;
        stepCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 21 / 0;
        }
        return config;
    }

    public Observable<InterviewPositionResponse> getCustomerInterviewPosition(String str) {
        int i = callSequenceBase + 71;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            Observable<InterviewPositionResponse> position = remoteDataSource.getCustomerInterviewPosition(getToken(), str);
            int i1 = 73 / 0;
            return position;
        }
        return remoteDataSource.getCustomerInterviewPosition(getToken(), str);
    }

    @Deprecated
    public String getCustomerToken() {
        stepCounter = (callSequenceBase + 97) % 128;
        String token = localDataSource.getCustomerToken();
        callSequenceBase = (stepCounter + 91) % 128;
        return token;
    }

    /**
     * The template id is handed over unchanged, and the lookup result comes back in a Single
     * wrapper.
     */
    public Single getCustomerUUIDByTemplateId(String str) {
        stepCounter = (callSequenceBase + 31) % 128;
        Single uuid = localDataSource.getCustomerUUIDByTemplateId(str);
        int i = stepCounter + 123;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return uuid;
    }

    public DeviceFingerprint getDeviceFingerprint() {
        int i = stepCounter + 77;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 == 0) {
            localDataSource.getDeviceFingerprint();
            throw null;
        }
        DeviceFingerprint fingerprint = localDataSource.getDeviceFingerprint();
        stepCounter = (callSequenceBase + 49) % 128;
        return fingerprint;
    }

    public String getDocumentNumber() {
        stepCounter = (callSequenceBase + 57) % 128;
        String documentNumber = localDataSource.getDocumentNumber();
        int i = stepCounter + 79;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            int i1 = 75 / 0;
        }
        return documentNumber;
    }

    public String getDocumentNumberSecondId() {
        stepCounter = (callSequenceBase + 39) % 128;
        String documentNumber = localDataSource.getDocumentNumberSecondId();
        int i = callSequenceBase + 51;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return documentNumber;
    }

    public File getDownloadsDirectory() {
        int i = stepCounter + 59;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        File directory = localDataSource.getDownloadsDirectory();
        if (i1 == 0) {
            int i2 = 58 / 0;
        }
        return directory;
    }

    /**
     * Returns the stored count as is; nothing here changes it.
     */
    public int getEditOcrViewsCount() {
        int i = callSequenceBase + 13;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return editOcrViewsCount;
    }

    /**
     * The file is passed through as given; opening and reading it is left to the remote source.
     */
    public Observable<EventReportResponse> getEventReport(String str, File file) {
        int i = callSequenceBase + 15;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.getEventReport(getToken(), str, file);
            throw null;
        }
        return remoteDataSource.getEventReport(getToken(), str, file);
    }

    public Observable<?> getEventsSignature() {
        stepCounter = (callSequenceBase + 99) % 128;
        // Submit-only mode needs no events signature from the server. A placeholder object is
        // emitted instead, which is why the return type is Observable<?>.
        if (isSubmitOnly()) {
            Observable just = Observable.just(new Object());
            int i = callSequenceBase + 67;
            stepCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return just;
        }
        // Outside submit-only mode, the signature is always fetched with the session token.
        Observable<ResponseSignature> signature = remoteDataSource.getEventsSignature(getToken());
        int i = callSequenceBase + 17;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 37 / 0;
        }
        return signature;
    }

    public String getExpireAt() {
        int i = callSequenceBase + 99;
        stepCounter = i % 128;
        int i1 = i % 2;
        Object[] args = {localDataSource};
        int seed1 = CameraOverlayContent.seed();
        int seed2 = CameraOverlayContent.seed();
        int seed3 = CameraOverlayContent.seed();
        if (i1 != 0) {
            String expireAt = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), -80771028, seed3,
                    80771057, seed1, seed2, args);
            throw null;
        }
        String expireAt = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), -80771028, seed3, 80771057,
                seed1, seed2, args);
        stepCounter = (callSequenceBase + 21) % 128;
        return expireAt;
    }

    public String getExpireAtSecondId() {
        int i = callSequenceBase + 39;
        stepCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getExpireAtSecondId();
            throw null;
        }
        String expireAt = localDataSource.getExpireAtSecondId();
        int i2 = stepCounter + 27;
        callSequenceBase = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 23 / 0;
        }
        return expireAt;
    }

    public String getExternalCustomerId() {
        int i = callSequenceBase + 123;
        stepCounter = i % 128;
        int i1 = i % 2;
        String customerId = localDataSource.getExternalCustomerId();
        if (i1 != 0) {
            int i2 = 59 / 0;
        }
        return customerId;
    }

    public String getExternalId() {
        stepCounter = (callSequenceBase + 115) % 128;
        String externalId = localDataSource.getExternalId();
        callSequenceBase = (stepCounter + 47) % 128;
        return externalId;
    }

    public Observable<ScreenshotUploadUrlResponse> getExternalScreenshotUploadUrl(String str) {
        callSequenceBase = (stepCounter + 123) % 128;
        Object[] args = new Object[0];
        int seed = SelfieCaptureViewModelSeed.getMaxMemory();
        // Unboxing the Boolean result throws NullPointerException if dispatch returns null. When
        // the check is true, no server request is made and callers get a response built from an
        // empty string instead of a server-issued URL.
        if ((Boolean) dispatch(SelfieCaptureViewModelSeed.getMaxMemory(), SelfieCaptureViewModelSeed.getMaxMemory(), 560322368,
                SelfieCaptureViewModelSeed.getMaxMemory(), -560322360, seed, args)) {
            Observable just = Observable.just(new ScreenshotUploadUrlResponse(""));
            int i = stepCounter + 57;
            callSequenceBase = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return just;
        }
        return remoteDataSource.getExternalScreenshotUploadUrl(getToken(), str);
    }

    public String getFaceAuthenticationHint() {
        stepCounter = (callSequenceBase + 125) % 128;
        Object[] args = {localDataSource};
        int seed1 = CameraOverlayContent.seed();
        int seed2 = CameraOverlayContent.seed();
        int seed3 = CameraOverlayContent.seed();
        String hint = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), -881293828, seed3, 881293838,
                seed1, seed2, args);
        callSequenceBase = (stepCounter + 15) % 128;
        return hint;
    }

    public Single<List<FaceLoginAttempt>> getFaceLoginAttemptsByStatus(List<AttemptStatus> list) {
        int i = stepCounter + 117;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        // The status list travels inside the argument array next to the data source.
        Object[] args = {localDataSource, list};
        int seed1 = CameraOverlayContent.seed();
        int seed2 = CameraOverlayContent.seed();
        int seed3 = CameraOverlayContent.seed();
        if (i1 == 0) {
            Single attempts = (Single) LocalDataSource.dispatch(CameraOverlayContent.seed(), -658778437, seed3,
                    658778465, seed1, seed2, args);
            throw null;
        }
        return (Single) LocalDataSource.dispatch(CameraOverlayContent.seed(), -658778437, seed3, 658778465, seed1,
                seed2, args);
    }

    public Single<List<FaceLoginAttempt>> getFaceLoginAttemptsByStatusFromCurrentSyncSession(List<AttemptStatus> list,
            List<Long> list2) {
        int i = callSequenceBase + 25;
        stepCounter = i % 128;
        int i1 = i % 2;
        // Both filters go to the local source unchanged; this method does no filtering of its own.
        Single<List<FaceLoginAttempt>> attempts = localDataSource.getFaceLoginAttemptsByStatusFromCurrentSyncSession(list, list2);
        if (i1 != 0) {
            int i2 = 59 / 0;
        }
        return attempts;
    }

    /**
     * The face template call takes only the four caller strings; no token is added.
     */
    public Observable<FaceTemplateResponse> getFaceTemplate(String str, String str2, String str3, String str4) {
        int i = callSequenceBase + 67;
        stepCounter = i % 128;
        int i1 = i % 2;
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        if (i1 != 0) {
            remoteDataSource.getFaceTemplate(str, str2, str3, str4);
            throw null;
        }
        return remoteDataSource.getFaceTemplate(str, str2, str3, str4);
    }

    public Single getFaces() {
        int i = callSequenceBase + 35;
        stepCounter = i % 128;
        int i1 = i % 2;
        Single faces = localDataSource.getFaces();
        if (i1 != 0) {
            int i2 = 88 / 0;
        }
        return faces;
    }

    public Single getFacesByCustomerId(String str) {
        callSequenceBase = (stepCounter + 67) % 128;
        Single faces = localDataSource.getFacesByCustomerId(str);
        callSequenceBase = (stepCounter + 59) % 128;
        return faces;
    }

    public String getFirstName() {
        int i = stepCounter + 51;
        callSequenceBase = i % 128;
        int i1 = i % 2;
        Object[] args = {localDataSource};
        int seed1 = CameraOverlayContent.seed();
        int seed2 = CameraOverlayContent.seed();
        int seed3 = CameraOverlayContent.seed();
        String firstName;
        if (i1 == 0) {
            firstName = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), 1571412350, seed3, -1571412344,
                    seed1, seed2, args);
            int i2 = 70 / 0;
        } else {
            firstName = (String) LocalDataSource.dispatch(CameraOverlayContent.seed(), 1571412350, seed3, -1571412344,
                    seed1, seed2, args);
        }
        callSequenceBase = (stepCounter + 7) % 128;
        return firstName;
    }

    public String getFrontIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("/");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The zoom-controls timeout is positive, so the sign term is 1 and i is 25.
        int i = 26 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        // Color.red(0) is 0, so key is the zero char.
        char key = (char) Color.red(0);
        int i1 = 18 - TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        buildString(i, key, i1, out);
        String path = builder.append((String) out[0]).toString();
        int i2 = stepCounter + 67;
        callSequenceBase = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 40 / 0;
        }
        return path;
    }

    public String getFrontSecondIdFaceCropPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("/");
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and i is 0.
        int i = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
        // '0' has no mirrored form, so getMirror returns it unchanged and key is 0.
        char key = (char) (AndroidCharacter.getMirror('0') - 48);
        int i1 = 24 - MotionEvent.axisFromString("");
        Object[] out = new Object[1];
        buildString(i, key, i1, out);
        String path = builder.append((String) out[0]).toString();
        int i2 = stepCounter + 1;
        callSequenceBase = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return path;
    }

    public String getFullFrameSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("/");
        // Packed position 0 has type 0, so i is 49.
        int i = 49 - ExpandableListView.getPackedPositionType(0L);
        // The scroll bar size is far below 256, so the shift adds 0 and key is 24204.
        char key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 24204);
        // The double-tap timeout is far below 65536 ms, so the shift adds 0 and i1 is 17.
        int i1 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 17;
        Object[] out = new Object[1];
        buildString(i, key, i1, out);
        String path = builder.append((String) out[0]).toString();
        callSequenceBase = (stepCounter + 93) % 128;
        return path;
    }

    public String getFullName() {
        int i = callSequenceBase + 17;
        stepCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getFullName();
            throw null;
        }
        return localDataSource.getFullName();
    }

    public String getFullNameSecondId() {
        int i = callSequenceBase + 25;
        stepCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getFullNameSecondId();
            throw null;
        }
        return localDataSource.getFullNameSecondId();
    }

    public String getGender() {
        int i = callSequenceBase + 29;
        stepCounter = i % 128;
        int i1 = i % 2;
        LocalDataSource localDataSource = this.localDataSource;
        if (i1 != 0) {
            localDataSource.getGender();
            throw null;
        }
        String gender = localDataSource.getGender();
        callSequenceBase = (stepCounter + 89) % 128;
        return gender;
    }

    public String getGivenNameMrz() {
        stepCounter = (callSequenceBase + 49) % 128;
        String givenKv = localDataSource.getGivenNameMrz();
        callSequenceBase = (stepCounter + 75) % 128;
        return givenKv;
    }

    public String getHouseNumber() {
        int nextStep = stepCounter + 89;
        callSequenceBase = nextStep % 128;
        int parity = nextStep % 2;
        String result = localDataSource.getHouseNumber();
        if (parity == 0) {
            int placeholder = 93 / 0;
        }
        stepCounter = (callSequenceBase + 59) % 128;
        return result;
    }

    @Nullable
    public IdScanResult getIdBackResult() {
        int nextStep = stepCounter + 75;
        callSequenceBase = nextStep % 128;
        int parity = nextStep % 2;
        IdScanResult result =
                (IdScanResult) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -2144194636, CameraOverlayContent.getMaxMemory(), 2144194644, CameraOverlayContent.getMaxMemory(), CameraOverlayContent.getMaxMemory(), new Object[]{localDataSource});
        if (parity == 0) {
            throw null;
        }
        callSequenceBase = (stepCounter + 33) % 128;
        return result;
    }

    public String getIdCic() {
        int nextStep = callSequenceBase + 85;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        String result = localDataSource.getIdCic();
        if (parity != 0) {
            throw null;
        }
        return result;
    }

    @Nullable
    public IdScanResult getIdFrontResult() {
        int nextStep = callSequenceBase + 55;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        IdScanResult result = localDataSource.getIdFrontResult();
        if (parity != 0) {
            throw null;
        }
        callSequenceBase = (stepCounter + 113) % 128;
        return result;
    }

    @Nullable
    public IdScan.IdType getIdType(IdCategory idCategory) {
        stepCounter = (callSequenceBase + 107) % 128;
        IdScan.IdType result = localDataSource.getIdType(idCategory);
        callSequenceBase = (stepCounter + 93) % 128;
        return result;
    }

    public File getImagesDirectory() {
        int nextStep = stepCounter + 65;
        callSequenceBase = nextStep % 128;
        int parity = nextStep % 2;
        File directory = localDataSource.getImagesDirectory();
        if (parity == 0) {
            throw null;
        }
        int nextStep2 = stepCounter + 31;
        callSequenceBase = nextStep2 % 128;
        if (nextStep2 % 2 == 0) {
            int placeholder = 84 / 0;
        }
        return directory;
    }

    public File getInternalImagesDirectory() {
        int nextStep = callSequenceBase + 35;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        File directory = localDataSource.getInternalImagesDirectory();
        if (parity != 0) {
            int placeholder = 6 / 0;
        }
        return directory;
    }

    public String getInterviewCode() {
        callSequenceBase = (stepCounter + 117) % 128;
        String code = localDataSource.getInterviewCode();
        stepCounter = (callSequenceBase + 41) % 128;
        return code;
    }

    public String getInterviewId() {
        int nextStep = callSequenceBase + 115;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        String id = localDataSource.getInterviewId();
        if (parity != 0) {
            throw null;
        }
        callSequenceBase = (stepCounter + 25) % 128;
        return id;
    }

    public String getInterviewSessionId() {
        int nextStep = callSequenceBase + 27;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        String sessionId = localDataSource.getInterviewSessionId();
        if (parity != 0) {
            throw null;
        }
        int nextStep2 = callSequenceBase + 97;
        stepCounter = nextStep2 % 128;
        if (nextStep2 % 2 != 0) {
            throw null;
        }
        return sessionId;
    }

    public String getInterviewToken() {
        stepCounter = (callSequenceBase + 123) % 128;
        String token = localDataSource.getInterviewToken();
        stepCounter = (callSequenceBase + 17) % 128;
        return token;
    }

    public Observable<InterviewerInfo> getInterviewerInfo() {
        callSequenceBase = (stepCounter + 49) % 128;
        Observable<InterviewerInfo> info =
                (Observable<InterviewerInfo>) RemoteDataSource.dispatch(-1229252592, new Object[]{remoteDataSource, getToken()}, TutorialSelfieContract.getDispatchKey(), TutorialSelfieContract.getDispatchKey(), 1229252610, TutorialSelfieContract.getDispatchKey(), TutorialSelfieContract.getDispatchKey());
        int nextStep = callSequenceBase + 89;
        stepCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int placeholder = 87 / 0;
        }
        return info;
    }

    public String getIssuingCountry() {
        int nextStep = stepCounter + 87;
        callSequenceBase = nextStep % 128;
        int parity = nextStep % 2;
        String country = localDataSource.getIssuingCountry();
        if (parity == 0) {
            int placeholder = 36 / 0;
        }
        return country;
    }

    public String getLanguage() {
        stepCounter = (callSequenceBase + 113) % 128;
        String language =
                (String) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), 1499596616, CameraOverlayContent.getMaxMemory(), -1499596607, CameraOverlayContent.getMaxMemory(), CameraOverlayContent.getMaxMemory(), new Object[]{localDataSource});
        int nextStep = callSequenceBase + 9;
        stepCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return language;
    }

    public String getLastName() {
        stepCounter = (callSequenceBase + 73) % 128;
        String lastName = localDataSource.getLastName();
        callSequenceBase = (stepCounter + 65) % 128;
        return lastName;
    }

    public String getLastNameMrz() {
        callSequenceBase = (stepCounter + 21) % 128;
        String lastNameMrz = (String) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), 1639768813, CameraOverlayContent.getMaxMemory(), -1639768811, CameraOverlayContent.getMaxMemory(), CameraOverlayContent.getMaxMemory(), new Object[]{localDataSource});
        int nextStep = stepCounter + 3;
        callSequenceBase = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return lastNameMrz;
    }

    public String getMiddleName() {
        stepCounter = (callSequenceBase + 91) % 128;
        String middleName = localDataSource.getMiddleName();
        int nextStep = stepCounter + 115;
        callSequenceBase = nextStep % 128;
        if (nextStep % 2 == 0) {
            int placeholder = 7 / 0;
        }
        return middleName;
    }

    public String getModelAndLibsPath() {
        int nextStep = callSequenceBase + 93;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        String path = localDataSource.getModelAndLibsPath();
        if (parity != 0) {
            int placeholder = 39 / 0;
        }
        int nextStep2 = stepCounter + 47;
        callSequenceBase = nextStep2 % 128;
        if (nextStep2 % 2 == 0) {
            int placeholder = 65 / 0;
        }
        return path;
    }

    public IdScan.IdType getNfcIdType() {
        callSequenceBase = (stepCounter + 59) % 128;
        IdScan.IdType idType = localDataSource.getNfcIdType();
        int nextStep = stepCounter + 105;
        callSequenceBase = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return idType;
    }

    public int getNfcMaxRetries() {
        int nextStep = callSequenceBase + 57;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        int retries = (Integer) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), 1910139598, CameraOverlayContent.getMaxMemory(), -1910139575, CameraOverlayContent.getMaxMemory(), CameraOverlayContent.getMaxMemory(), new Object[]{localDataSource});
        if (parity != 0) {
            throw null;
        }
        return retries;
    }

    public int getNfcScanAttemptCount() {
        int nextStep = callSequenceBase + 61;
        stepCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return attemptCount;
    }

    public String getNfcSelfiePath() {
        StringBuilder stringBuilder = new StringBuilder().append(getImagesDirectory()).append("");
        int offset = View.resolveSize(0, 0) + 66;
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int length = 10 - View.MeasureSpec.getMode(0);
        Object[] decoded = new Object[1];
        decodeChars(offset, key, length, decoded);
        String generated = stringBuilder.append((String) decoded[0]).toString();
        int nextStep = callSequenceBase + 51;
        stepCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return generated;
    }

    public String getOptInCompanyName() {
        int nextStep = callSequenceBase + 39;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        String name = optInCompanyName;
        if (parity != 0) {
            int placeholder = 55 / 0;
        }
        return name;
    }

    public Observable<PaymentProofInfo> getPaymentProofInfo() {
        if (hasSession()) {
            int nextStep = callSequenceBase + 45;
            stepCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                resumeOnboarding().flatMap(new GetDeviceMarkerUseCase(this, 7));
                throw null;
            }
            return resumeOnboarding().flatMap(new GetDeviceMarkerUseCase(this, 7));
        } else {
            Observable<PaymentProofInfo> proofInfo = remoteDataSource.getPaymentProofInfo(getToken());
            int nextStep2 = callSequenceBase + 69;
            stepCounter = nextStep2 % 128;
            if (nextStep2 % 2 != 0) {
                throw null;
            }
            return proofInfo;
        }
    }

    @Nullable
    public ResponseAddBarcode getPersistedBarcodeResponse() {
        int nextStep = callSequenceBase + 23;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        ResponseAddBarcode response = localDataSource.getPersistedBarcodeResponse();
        if (parity != 0) {
            throw null;
        }
        return response;
    }

    public CommonConfig getPersistedCommonConfig() {
        stepCounter = (callSequenceBase + 59) % 128;
        CommonConfig config = localDataSource.getPersistedCommonConfig();
        callSequenceBase = (stepCounter + 13) % 128;
        return config;
    }

    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        stepCounter = (callSequenceBase + 33) % 128;
        Single<Map<String, Boolean>> features = localDataSource.getPersistedFeatureConfig();
        int nextStep = stepCounter + 75;
        callSequenceBase = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return features;
    }

    public ServerConfig getPersistedServerConfig() {
        int nextStep = stepCounter + 5;
        callSequenceBase = nextStep % 128;
        int parity = nextStep % 2;
        ServerConfig config =
                (ServerConfig) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -585002979, CameraOverlayContent.getMaxMemory(), 585002991, CameraOverlayContent.getMaxMemory(), CameraOverlayContent.getMaxMemory(), new Object[]{localDataSource});
        if (parity == 0) {
            throw null;
        }
        return config;
    }

    public SessionConfig getPersistedSessionConfig() {
        callSequenceBase = (stepCounter + 63) % 128;
        SessionConfig config = localDataSource.getPersistedSessionConfig();
        int nextStep = stepCounter + 79;
        callSequenceBase = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return config;
    }

    public String getPersistedVideoRecordingId() {
        int nextStep = callSequenceBase + 11;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        String id = localDataSource.getPersistedVideoRecordingId();
        if (parity != 0) {
            throw null;
        }
        return id;
    }

    public String getPoaCity() {
        stepCounter = (callSequenceBase + 85) % 128;
        String city = localDataSource.getPoaCity();
        callSequenceBase = (stepCounter + 31) % 128;
        return city;
    }

    public String getPoaPostalCode() {
        stepCounter = (callSequenceBase + 27) % 128;
        String postalCode = localDataSource.getPoaPostalCode();
        stepCounter = (callSequenceBase + 27) % 128;
        return postalCode;
    }

    public String getPoaState() {
        int nextStep = stepCounter + 101;
        callSequenceBase = nextStep % 128;
        int parity = nextStep % 2;
        String state = localDataSource.getPoaState();
        if (parity == 0) {
            int placeholder = 92 / 0;
        }
        return state;
    }

    public String getPoaStreet() {
        int nextStep = callSequenceBase + 41;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        String street = localDataSource.getPoaStreet();
        if (parity != 0) {
            throw null;
        }
        return street;
    }

    public String getPostalCode() {
        int nextStep = stepCounter + 45;
        callSequenceBase = nextStep % 128;
        int parity = nextStep % 2;
        String postalCode = localDataSource.getPostalCode();
        if (parity == 0) {
            int placeholder = 98 / 0;
        }
        return postalCode;
    }

    public String getPrefilledPhoneNumber() {
        int nextStep = stepCounter + 63;
        callSequenceBase = nextStep % 128;
        int parity = nextStep % 2;
        String phone = localDataSource.getPrefilledPhoneNumber();
        if (parity == 0) {
            throw null;
        }
        int nextStep2 = callSequenceBase + 113;
        stepCounter = nextStep2 % 128;
        if (nextStep2 % 2 != 0) {
            int placeholder = 17 / 0;
        }
        return phone;
    }

    public File getPresignedSelfieVideoRecordingFile() {
        File videosDir = getVideoRecordingsDirectory();
        int offset = TextUtils.indexOf("", "") + 118;
        char key = (char) (22613 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        int length = Color.red(0) + 35;
        Object[] decoded = new Object[1];
        decodeChars(offset, key, length, decoded);
        String fileName = ((String) decoded[0]).intern();
        File selfieRecording = new File(videosDir, fileName);
        int nextStep = stepCounter + 53;
        callSequenceBase = nextStep % 128;
        if (nextStep % 2 != 0) {
            return selfieRecording;
        }
        throw null;
    }

    public Single<ResponseBody> getPublicKeyE2EE() {
        int nextStep = callSequenceBase + 57;
        stepCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            Single<ResponseBody> body = remoteDataSource.getPublicKeyE2EE(getToken());
            int placeholder = 95 / 0;
            return body;
        }
        return remoteDataSource.getPublicKeyE2EE(getToken());
    }

    public Observable<QuestionAndAnswer> getQuestionAndAnswer(int index, boolean dropoffAnswers) {
        callSequenceBase = (stepCounter + 105) % 128;
        Observable<QuestionAndAnswer> client = remoteDataSource.getQuestionAndAnswer(getToken(), index, dropoffAnswers);
        int nextStep = stepCounter + 37;
        callSequenceBase = nextStep % 128;
        if (nextStep % 2 != 0) {
            return client;
        }
        throw null;
    }

    public Observable<FaceResult> getResults(boolean poll) {
        int nextStep = stepCounter + 7;
        callSequenceBase = nextStep % 128;
        if (nextStep % 2 == 0) {
            hasSession();
            throw null;
        }
        if (hasSession()) {
            int nextStep2 = stepCounter + 43;
            callSequenceBase = nextStep2 % 128;
            if (nextStep2 % 2 == 0) {
                Observable<FaceResult> results = resumeOnboarding().flatMap(new RepositoryFlagFunction(this, poll, 3));
                int placeholder = 20 / 0;
                return results;
            }
            return resumeOnboarding().flatMap(new RepositoryFlagFunction(this, poll, 3));
        } else if (!poll) {
            Observable<FaceResult> client = remoteDataSource.getResults(getToken());
            stepCounter = (callSequenceBase + 5) % 128;
            return client;
        } else {
            Observable<FaceResult> results = remoteDataSource.getResultsStatus(getToken()).subscribeOn(Schedulers.io()).repeatWhen(new ResponseParserFunction(3)).takeUntil(
                    new RepositoryCheckFunction(this, 1)).filter(new RepositoryCheckFunction(this, 2)).flatMap(new RepositoryFlagFunction(this, poll, 4)).doOnTerminate(new VideoUploadCallback(this, 1));
            return results;
        }
    }

    public File getScreenRecordingsDirectory() {
        int nextStep = callSequenceBase + 91;
        stepCounter = nextStep % 128;
        int parity = nextStep % 2;
        File directory = localDataSource.getScreenRecordingsDirectory();
        if (parity != 0) {
            int placeholder = 70 / 0;
        }
        stepCounter = (callSequenceBase + 25) % 128;
        return directory;
    }

    public String getState() {
        callSequenceBase = (stepCounter + 51) % 128;
        String state = localDataSource.getState();
        stepCounter = (callSequenceBase + 39) % 128;
        return state;
    }

    public String getStreet() {
        callSequenceBase = (stepCounter + 35) % 128;
        String street = localDataSource.getStreet();
        int nextStep = stepCounter + 89;
        callSequenceBase = nextStep % 128;
        if (nextStep % 2 == 0) {
            int placeholder = 25 / 0;
        }
        return street;
    }

    public TemplateModel getTemplate() {
        int nextStep = stepCounter + 15;
        callSequenceBase = nextStep % 128;
        int parity = nextStep % 2;
        TemplateModel template =
                (TemplateModel) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), 1029347167, CameraOverlayContent.getMaxMemory(), -1029347164, CameraOverlayContent.getMaxMemory(), CameraOverlayContent.getMaxMemory(), new Object[]{localDataSource});
        if (parity == 0) {
            throw null;
        }
        return template;
    }

    public String getToken() {
        callSequenceBase = (stepCounter + 43) % 128;
        String result =
                (String) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -1115430297, CameraOverlayContent.getMaxMemory(), 1115430321, CameraOverlayContent.getMaxMemory(), CameraOverlayContent.getMaxMemory(), new Object[]{localDataSource});
        int nextStep = stepCounter + 37;
        callSequenceBase = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    public File getVideoRecordingsDirectory() {
        callSequenceBase = (stepCounter + 45) % 128;
        File directory =
                (File) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), 340838996, CameraOverlayContent.getMaxMemory(), -340838995, CameraOverlayContent.getMaxMemory(), CameraOverlayContent.getMaxMemory(), new Object[]{localDataSource});
        int nextStep = callSequenceBase + 65;
        stepCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return directory;
    }

    public String getVideoSelfiePath() {
        StringBuilder stringBuilder = new StringBuilder().append(getImagesDirectory()).append("");
        int length = 15 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] decoded = new Object[1];
        decodeString(length, "", decoded);
        String generated = stringBuilder.append((String) decoded[0]).toString();
        stepCounter = (callSequenceBase + 87) % 128;
        return generated;
    }

    public String getVideoSelfieTempPath() {
        StringBuilder stringBuilder = new StringBuilder().append(getImagesDirectory()).append("");
        int length = ImageFormat.getBitsPerPixel(0) + 24;
        Object[] decoded = new Object[1];
        decodeString(length, "",
                decoded);
        String generated = stringBuilder.append((String) decoded[0]).toString();
        stepCounter = (callSequenceBase + 5) % 128;
        return generated;
    }

    public String getVsAudioPath() {
        StringBuilder stringBuilder = new StringBuilder().append(getImagesDirectory()).append("");
        int offset = 87 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char key = (char) (51212 - TextUtils.getOffsetBefore("", 0));
        int length = 7 - TextUtils.lastIndexOf("", '0');
        Object[] decoded = new Object[1];
        decodeChars(offset, key, length, decoded);
        String generated = stringBuilder.append((String) decoded[0]).toString();
        int nextStep = stepCounter + 63;
        callSequenceBase = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return generated;
    }

    public String getVsDocumentPath() {
        StringBuilder stringBuilder = new StringBuilder().append(getImagesDirectory()).append("");
        int offset = TextUtils.getCapsMode("", 0, 0) + 76;
        char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        int length = 11 - TextUtils.indexOf("", "");
        Object[] decoded = new Object[1];
        decodeChars(offset, key, length, decoded);
        String generated = stringBuilder.append((String) decoded[0]).toString();
        stepCounter = (callSequenceBase + 31) % 128;
        return generated;
    }

    public String getVsIdBackPath() {
        StringBuilder stringBuilder = new StringBuilder().append(getImagesDirectory()).append("");
        int length = 10 - (android.os.Process.myTid() >> 22);
        Object[] decoded = new Object[1];
        decodeString(length, "", decoded);
        String generated = stringBuilder.append((String) decoded[0]).toString();
        callSequenceBase = (stepCounter + 17) % 128;
        return generated;
    }

    public String getVsIdFrontPath() {
        StringBuilder stringBuilder = new StringBuilder().append(getImagesDirectory()).append("");
        int length = 59 - AndroidCharacter.getMirror('0');
        Object[] decoded = new Object[1];
        decodeString(length, "", decoded);
        String generated = stringBuilder.append((String) decoded[0]).toString();
        stepCounter = (callSequenceBase + 47) % 128;
        return generated;
    }
    private boolean showExtendedNfcTutorials;
    private boolean enoughRamForStreaming;

    public String getVsSelfiePath() {
        // The path is the images directory, a "/" separator, then the name decoded into
        // decoded[0]. Only that first slot of the one-element array is read back.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("/");
        int length = TextUtils.getCapsMode("", 0, 0) + 9;
        Object[] decoded = new Object[1];
        decodeString(length, "\u696b\u69ba\u3e66\uc0df\u33f6\u9bb0\u57ed\u752f\u2547\uf463", decoded);
        String path = builder.append((String) decoded[0]).toString();
        int i = callSequenceBase + 25;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return path;
    }

    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory()).append("/");
        int offset = View.getDefaultSize(0, 0) + 95;
        char key = (char) (20495 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int length = 23 - KeyEvent.getDeadChar(0, 0);
        Object[] decoded = new Object[1];
        // The offset, key and length are computed just before this call and passed straight to
        // decodeChars. The result arrives through decoded[0], the same way as in getVsSelfiePath.
        decodeChars(offset, key, length, decoded);
        String path = builder.append((String) decoded[0]).toString();
        callSequenceBase = (stepCounter + 13) % 128;
        return path;
    }

    /**
     * The workflow info request is sent with the token read at the moment of the call.
     */
    public Observable<ResponseWorkflowInfo> getWorkflowInfo() {
        int i = callSequenceBase + 97;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            Observable<ResponseWorkflowInfo> result = remoteDataSource.getWorkflowInfo(getToken());
            int j = 86 / 0;
            return result;
        }
        return remoteDataSource.getWorkflowInfo(getToken());
    }

    /**
     * The root node of the workflow is requested with the current token. The stream comes back as
     * the remote source returns it.
     */
    public Observable<WorkflowNode> getWorkflowRootNode() {
        int i = stepCounter + 87;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.getWorkflowRootNode(getToken());
            throw null;
        }
        return remoteDataSource.getWorkflowRootNode(getToken());
    }

    public boolean hasNfcExtendedTutorialsBeenShown() {
        int i = callSequenceBase;
        int j = i + 29;
        stepCounter = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        boolean shown = this.nfcExtendedTutorialsShown;
        i += 41;
        stepCounter = i % 128;
        return shown;
    }

    public boolean hasNfcIdTutorialsShown() {
        int i = stepCounter = (callSequenceBase + 123) % 128;
        boolean shown = this.nfcIdTutorialsShown;
        int j = i + 91;
        callSequenceBase = j % 128;
        if (j % 2 == 0) {
            int k = 59 / 0;
        }
        return shown;
    }

    public void incEditOcrViewsCount() {
        int i = callSequenceBase + 55;
        int j = i % 128;
        stepCounter = j;
        editOcrViewsCount = i % 2 != 0 ? editOcrViewsCount + 1 : editOcrViewsCount + 1;
        j += 9;
        callSequenceBase = j % 128;
    }

    public void incNfcScanAttemptCount() {
        int i = callSequenceBase + 37;
        stepCounter = i % 128;
        attemptCount = i % 2 != 0 ? attemptCount + 1 : attemptCount + 1;
    }

    /**
     * The identifier goes straight to the remote source, and no token is attached here.
     */
    public Observable<ResponseInitFaceAuth> initFaceAuth(String identifier) {
        callSequenceBase = (stepCounter + 79) % 128;
        Observable<ResponseInitFaceAuth> result = remoteDataSource.initFaceAuth(identifier);
        int i = stepCounter + 21;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return result;
    }

    public boolean isCameraPermissionRequested() {
        int i = callSequenceBase + 71;
        stepCounter = i % 128;
        int parity = i % 2;
        LocalDataSource dataSource = this.localDataSource;
        if (parity != 0) {
            dataSource.isCameraPermissionRequested();
            throw null;
        }
        return dataSource.isCameraPermissionRequested();
    }

    public boolean isDynamicLocalisationAvailable() {
        int i = stepCounter + 91;
        int j = callSequenceBase = i % 128;
        int parity = i % 2;
        boolean available = this.dynamicLocalisationAvailable;
        if (parity == 0) {
            int k = 1 / 0;
        }
        stepCounter = (j + 1) % 128;
        return available;
    }

    public boolean isDynamicStylingAvailable() {
        int i = stepCounter = (callSequenceBase + 107) % 128;
        boolean available = dynamicStylingAvailable;
        callSequenceBase = (i + 109) % 128;
        return available;
    }

    public boolean isEnabledRotationOnRetakeScreen() {
        int i = callSequenceBase + 41;
        stepCounter = i % 128;
        int parity = i % 2;
        boolean enabled = localDataSource.isEnabledRotationOnRetakeScreen();
        if (parity != 0) {
            int k = 38 / 0;
        }
        stepCounter = (callSequenceBase + 31) % 128;
        return enabled;
    }

    public boolean isEnoughRAMAvailableForStreaming() {
        int i = stepCounter + 43;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return enoughRamForStreaming;
    }

    public boolean isExternalTokenUsed() {
        int i = callSequenceBase + 9;
        stepCounter = i % 128;
        int parity = i % 2;
        LocalDataSource dataSource = this.localDataSource;
        if (parity != 0) {
            dataSource.isExternalTokenUsed();
            throw null;
        }
        boolean used = dataSource.isExternalTokenUsed();
        int j = callSequenceBase + 55;
        stepCounter = j % 128;
        if (j % 2 != 0) {
            int k = 51 / 0;
        }
        return used;
    }

    public Observable<CorrectionState> isManualCorrectionFinished() {
        // When onboarding should resume, the correction state comes from chaining
        // resumeOnboarding() through RepositoryMapFunction with selector 3. Otherwise the remote
        // service is asked directly, using the current token.
        if (hasSession()) {
            int i = callSequenceBase + 19;
            stepCounter = i % 128;
            if (i % 2 != 0) {
                Observable result = resumeOnboarding().flatMap(new RepositoryMapFunction(this, 3));
                int k = 29 / 0;
                return result;
            }
            return resumeOnboarding().flatMap(new RepositoryMapFunction(this, 3));
        }
        // getToken() is read at call time, so the request carries whatever token is current now.
        Observable<CorrectionState> result = remoteDataSource.getManualCorrectionState(getToken());
        int i = callSequenceBase + 93;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    public boolean isOptInEnabled() {
        int i = stepCounter + 97;
        callSequenceBase = i % 128;
        int parity = i % 2;
        boolean enabled = this.optInEnabled;
        if (parity == 0) {
            int k = 42 / 0;
        }
        return enabled;
    }

    public boolean isProcessNfcData() {
        callSequenceBase = (stepCounter + 65) % 128;
        Object[] args = {localDataSource};
        int first = CameraOverlayContent.getMaxMemory();
        int second = CameraOverlayContent.getMaxMemory();
        int third = CameraOverlayContent.getMaxMemory();
        // The argument array holds only the local data source. The three values read from
        // getMaxMemory() go in as separate arguments, and a fourth read is made inline as the
        // first argument.
        boolean processNfcData = (Boolean) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -385817179,
                third, 385817194, first, second, args);
        stepCounter = (callSequenceBase + 29) % 128;
        return processNfcData;
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        int i = stepCounter + 119;
        callSequenceBase = i % 128;
        int parity = i % 2;
        LocalDataSource dataSource = this.localDataSource;
        if (parity == 0) {
            dataSource.isShowNfcSymbolConfirmationScreen();
            throw null;
        }
        return dataSource.isShowNfcSymbolConfirmationScreen();
    }

    public boolean isShowNfcTutorials() {
        int i = callSequenceBase + 35;
        stepCounter = i % 128;
        int parity = i % 2;
        LocalDataSource dataSource = this.localDataSource;
        if (parity != 0) {
            dataSource.isShowNfcTutorials();
            throw null;
        }
        return dataSource.isShowNfcTutorials();
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        int i = callSequenceBase + 15;
        stepCounter = i % 128;
        int parity = i % 2;
        Object[] args = {localDataSource};
        int first = CameraOverlayContent.getMaxMemory();
        int second = CameraOverlayContent.getMaxMemory();
        int third = CameraOverlayContent.getMaxMemory();
        if (parity != 0) {
            ((Boolean) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -40271893, third, 40271912, first,
                    second, args)).booleanValue();
            throw null;
        }
        // This is the same dispatch call and argument array as above. Its result is unboxed to a
        // boolean on return.
        boolean showRetakeScreen = (Boolean) LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -40271893,
                third, 40271912, first, second, args);
        stepCounter = (callSequenceBase + 57) % 128;
        return showRetakeScreen;
    }

    public boolean isShowRetakeScreenForManualCapture() {
        int i = stepCounter + 119;
        callSequenceBase = i % 128;
        int parity = i % 2;
        LocalDataSource dataSource = this.localDataSource;
        if (parity == 0) {
            dataSource.isShowRetakeScreenForManualCapture();
            throw null;
        }
        boolean showRetakeScreen = dataSource.isShowRetakeScreenForManualCapture();
        callSequenceBase = (stepCounter + 43) % 128;
        return showRetakeScreen;
    }

    public boolean isSkipGlareBackId() {
        int i = stepCounter + 77;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return skipGlareBackId;
    }

    public boolean isVideoStreamingAvailable() {
        int i = stepCounter + 87;
        int j = i % 128;
        callSequenceBase = j;
        if (i % 2 == 0) {
            boolean available = this.videoStreamingAvailable;
            int k = 11 / 0;
            if (!available) {
                return false;
            }
        } else if (!this.videoStreamingAvailable) {
            return false;
        }
        // Streaming counts as available only when the dependency flag and the RAM flag are both
        // set. If either is false, the answer is false.
        if (enoughRamForStreaming) {
            j += 63;
            stepCounter = j % 128;
            return true;
        }
        return false;
    }

    public boolean isVideoStreamingDependencyAvailable() {
        int i = stepCounter;
        int j = i + 115;
        callSequenceBase = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        // Unlike isVideoStreamingAvailable, this reports only the dependency flag and ignores
        // whether there is enough RAM.
        boolean available = this.videoStreamingAvailable;
        i += 59;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            int k = 26 / 0;
        }
        return available;
    }

    /**
     * One-to-N face login where liveness was checked on the device. Only the face data is sent in
     * the first slot, while image, scores and both extras are null and the flag is false.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String faceData, String identifier) {
        stepCounter = (callSequenceBase + 3) % 128;
        // The timestamp is taken here at call time, in milliseconds since the epoch, rather than
        // supplied by the caller.
        Single<ResponseFaceLogin> result = remoteDataSource.loginFaceOneToN(faceData, null, null, false, identifier,
                System.currentTimeMillis(), null, null);
        stepCounter = (callSequenceBase + 41) % 128;
        return result;
    }

    /**
     * One-to-N face login where the server checks liveness. The first slot is null, and the caller
     * supplies the image, scores, flag, identifier and timestamp.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String image, Map<String, Float> scores,
            boolean enabled, String identifier, long timestamp, @Nullable String firstExtra,
            @Nullable String secondExtra) {
        callSequenceBase = (stepCounter + 91) % 128;
        Single<ResponseFaceLogin> result = remoteDataSource.loginFaceOneToN(null, image, scores, enabled, identifier,
                timestamp, firstExtra, secondExtra);
        callSequenceBase = (stepCounter + 59) % 128;
        return result;
    }

    /**
     * One-to-one face login. The id must not be null, and every other argument is passed through
     * unchanged.
     */
    public Single<ResponseFaceLogin> loginFaceOneToOne(@NonNull String id, @Nullable String image,
            @Nullable Map<String, Float> scores, @Nullable String extra, boolean enabled,
            @Nullable String identifier, long timestamp, @Nullable String firstExtra,
            @Nullable String secondExtra) {
        int i = stepCounter + 51;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.loginFaceOneToOne(id, image, scores, extra, enabled, identifier, timestamp, firstExtra,
                    secondExtra);
            throw null;
        }
        Single<ResponseFaceLogin> result = remoteDataSource.loginFaceOneToOne(id, image, scores, extra, enabled,
                identifier, timestamp, firstExtra, secondExtra);
        int j = stepCounter + 47;
        callSequenceBase = j % 128;
        if (j % 2 == 0) {
            int k = 54 / 0;
        }
        return result;
    }

    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> map) {
        // The event and its map go to the singleton's event bus as a new EventResult, so
        // subscribers receive them synchronously if the bus delivers that way. The map is handed
        // over as given.
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, map));
        int i = callSequenceBase + 47;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int k = 98 / 0;
        }
    }

    public void onInterviewEvent(InterviewEvent event) {
        int i = stepCounter + 93;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            // The interview event is converted with InterviewEventMapper before it is published on
            // the singleton's interview event bus.
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventMapper.map(event));
            int k = 41 / 0;
            return;
        }
        IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventMapper.map(event));
    }

    /**
     * The barcode response is stored only in the local data source and is not sent anywhere.
     */
    public void persistBarcodeResponse(ResponseAddBarcode response) {
        stepCounter = (callSequenceBase + 117) % 128;
        localDataSource.saveBarcodeResponse(response);
        int i = callSequenceBase + 69;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The common config is written to the local data source as given.
     */
    public void persistCommonConfig(CommonConfig config) {
        int i = callSequenceBase + 5;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.saveCommonConfig(config);
            throw null;
        }
        localDataSource.saveCommonConfig(config);
    }

    public void persistEnableRotationOnRetakeScreen(boolean enabled) {
        stepCounter = (callSequenceBase + 89) % 128;
        localDataSource.saveEnableRotationOnRetakeScreen(enabled);
        callSequenceBase = (stepCounter + 63) % 128;
    }

    public void persistExternalTokenUsage(boolean used) {
        callSequenceBase = (stepCounter + 27) % 128;
        localDataSource.saveExternalTokenUsage(used);
        callSequenceBase = (stepCounter + 81) % 128;
    }

    /**
     * Feature config goes through the same dispatch mechanism, with an argument array of the local
     * data source followed by the map. That order must match what the dispatch target reads.
     */
    public void persistFeatureConfig(Map<String, Boolean> map) {
        int i = stepCounter + 115;
        callSequenceBase = i % 128;
        if (i % 2 != 0) {
            Object[] args = {localDataSource, map};
            int first = CameraOverlayContent.getMaxMemory();
            int second = CameraOverlayContent.getMaxMemory();
            int third = CameraOverlayContent.getMaxMemory();
            LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -709660508, third, 709660513, first, second,
                    args);
            return;
        }
        Object[] args = {localDataSource, map};
        int first = CameraOverlayContent.getMaxMemory();
        int second = CameraOverlayContent.getMaxMemory();
        int third = CameraOverlayContent.getMaxMemory();
        LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -709660508, third, 709660513, first, second,
                args);
        throw null;
    }

    public void persistIdBackResult(IdScanResult result) {
        int i = stepCounter + 45;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            localDataSource.saveIdBackResult(result);
            throw null;
        }
        localDataSource.saveIdBackResult(result);
    }

    /**
     * Only the front-side scan result is stored here. The back side has its own method.
     */
    public void persistIdFrontResult(IdScanResult result) {
        stepCounter = (callSequenceBase + 95) % 128;
        localDataSource.saveIdFrontResult(result);
        stepCounter = (callSequenceBase + 43) % 128;
    }

    /**
     * The ID type and category travel together in one argument array, after the local data source,
     * so they are stored as a pair.
     */
    public void persistIdType(IdScan.IdType type, IdCategory category) {
        callSequenceBase = (stepCounter + 91) % 128;
        Object[] args = {localDataSource, type, category};
        int first = CameraOverlayContent.getMaxMemory();
        int second = CameraOverlayContent.getMaxMemory();
        int third = CameraOverlayContent.getMaxMemory();
        LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), 474762923, third, -474762912, first, second,
                args);
        callSequenceBase = (stepCounter + 79) % 128;
    }

    /**
     * The NFC ID type is stored apart from the type and category pair saved by persistIdType.
     */
    public void persistNfcIdType(IdScan.IdType type) {
        stepCounter = (callSequenceBase + 69) % 128;
        localDataSource.saveNfcIdType(type);
        callSequenceBase = (stepCounter + 49) % 128;
    }

    public void persistProcessNfcData(boolean processNfcData) {
        callSequenceBase = (stepCounter + 91) % 128;
        localDataSource.saveProcessNfcData(processNfcData);
        int i = callSequenceBase + 109;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int k = 24 / 0;
        }
    }

    public void persistReturnNfcResultImmediately(boolean immediately) {
        callSequenceBase = (stepCounter + 111) % 128;
        localDataSource.saveReturnNfcResultImmediately(immediately);
        int i = callSequenceBase + 83;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The server config is stored through dispatch, with the local data source and then the config
     * as arguments.
     */
    public void persistServerConfig(ServerConfig serverConfig) {
        stepCounter = (callSequenceBase + 115) % 128;
        Object[] args = {localDataSource, serverConfig};
        int first = CameraOverlayContent.getMaxMemory();
        int second = CameraOverlayContent.getMaxMemory();
        int third = CameraOverlayContent.getMaxMemory();
        LocalDataSource.dispatch(CameraOverlayContent.getMaxMemory(), -567565863, third, 567565883, first, second,
                args);
        int i = stepCounter + 31;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void persistSessionConfig(SessionConfig config) {
        callSequenceBase = (stepCounter + 67) % 128;
        localDataSource.saveSessionConfig(config);
        int i = callSequenceBase + 83;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Unlike the other persist methods, this one writes only to this instance's field and not to
     * the local data source. The value does not outlive this repository object.
     */
    public void persistShowExtendedNfcTutorials(boolean showExtendedNfcTutorials) {
        int i = stepCounter + 3;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            // The field name is the same as the parameter name, so `this.` is needed here. Without
            // it, the assignment would write the parameter to itself.
            this.showExtendedNfcTutorials = showExtendedNfcTutorials;
            int k = 22 / 0;
            return;
        }
        this.showExtendedNfcTutorials = showExtendedNfcTutorials;
    }

    public void persistShowNfcSymbolConfirmationScreen(boolean show) {
        callSequenceBase = (stepCounter + 95) % 128;
        localDataSource.saveShowNfcSymbolConfirmationScreen(show);
        int i = stepCounter + 23;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public void persistShowNfcTutorials(boolean show) {
        callSequenceBase = (stepCounter + 57) % 128;
        localDataSource.saveShowNfcTutorials(show);
        stepCounter = (callSequenceBase + 27) % 128;
    }

    public void persistShowRetakeScreenForAutoCapture(boolean show) {
        int i = stepCounter + 99;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            localDataSource.saveShowRetakeScreenForAutoCapture(show);
            throw null;
        }
        localDataSource.saveShowRetakeScreenForAutoCapture(show);
        callSequenceBase = (stepCounter + 85) % 128;
    }

    public void persistShowRetakeScreenForManualCapture(boolean show) {
        int i = callSequenceBase + 23;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.saveShowRetakeScreenForManualCapture(show);
            throw null;
        }
        localDataSource.saveShowRetakeScreenForManualCapture(show);
        callSequenceBase = (stepCounter + 57) % 128;
    }

    /**
     * A null recording id is accepted and passed on unchanged to the local data source.
     */
    public void persistVideoRecordingId(@Nullable String recordingId) {
        int i = stepCounter + 107;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            localDataSource.saveVideoRecordingId(recordingId);
            int k = 42 / 0;
            return;
        }
        localDataSource.saveVideoRecordingId(recordingId);
    }

    /**
     * The retry limit is stored in the local data source. The instance field nfcMaxRetries is not
     * touched.
     */
    public void persistsNfcMaxRetries(int maxRetries) {
        int i = stepCounter + 93;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            localDataSource.saveNfcMaxRetries(maxRetries);
            throw null;
        }
        localDataSource.saveNfcMaxRetries(maxRetries);
    }

    /**
     * The address statement request goes through RemoteDataSource.dispatch with the remote source
     * and the current token. Its result is then chained through RepositoryMapFunction with
     * selector 10.
     */
    public Observable<ResponseSuccess> processAddressStatement() {
        int i = stepCounter + 31;
        callSequenceBase = i % 128;
        if (i % 2 == 0) {
            Object[] args = {remoteDataSource, getToken()};
            int first = TutorialSelfieContract.getMaxMemory();
            int second = TutorialSelfieContract.getMaxMemory();
            int third = TutorialSelfieContract.getMaxMemory();
            Observable result = ((Observable) RemoteDataSource.dispatch(1041227876, args, first, second, -1041227868,
                    TutorialSelfieContract.getMaxMemory(), third)).flatMap(new RepositoryMapFunction(this, 10));
            int k = 29 / 0;
            return result;
        }
        Object[] args = {remoteDataSource, getToken()};
        int first = TutorialSelfieContract.getMaxMemory();
        int second = TutorialSelfieContract.getMaxMemory();
        int third = TutorialSelfieContract.getMaxMemory();
        return ((Observable) RemoteDataSource.dispatch(1041227876, args, first, second, -1041227868,
                TutorialSelfieContract.getMaxMemory(), third)).flatMap(new RepositoryMapFunction(this, 10));
    }

    public Observable<AntifraudResponse> processAntifraud() {
        // If onboarding does not need resuming, this returns the remote antifraud call directly
        // and leaves both counters unchanged.
        if (!hasSession()) {
            return remoteDataSource.processAntifraud(getToken());
        }
        stepCounter = (callSequenceBase + 43) % 128;
        // When resuming, the antifraud result is produced after resumeOnboarding() completes,
        // chained through RepositoryMapFunction with selector 5.
        Observable result = resumeOnboarding().flatMap(new RepositoryMapFunction(this, 5));
        callSequenceBase = (stepCounter + 113) % 128;
        return result;
    }

    /**
     * The caller's string and status are sent together with the current token, and both must not
     * be null.
     */
    public Single<ResponseSuccess> processCustomModule(@NonNull String s, @NonNull CustomModuleStatus status) {
        int i = callSequenceBase + 45;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.processCustomModule(getToken(), s, status);
            throw null;
        }
        Single<ResponseSuccess> result = remoteDataSource.processCustomModule(getToken(), s, status);
        int j = callSequenceBase + 77;
        stepCounter = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Observable<ResponseSuccess> processCustomWatchlist() {
        int i = callSequenceBase + 41;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.processCustomWatchlist(getToken());
            throw null;
        }
        return remoteDataSource.processCustomWatchlist(getToken());
    }

    /**
     * The eKYB checks are wrapped in RepositoryTargetFunction with selector 3 and run through this
     * class's dispatch with the repository itself as the first argument. The returned stream is
     * declared non-null.
     */
    @NonNull
    public Observable<KybResponse> processEKYBChecks(EKYBForm form) {
        int i = callSequenceBase + 65;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            Object[] args = {this, new RepositoryTargetFunction(3, this, form)};
            int first = CaptureViewModelHelper.getMaxMemory();
            Observable result = (Observable) dispatch(CaptureViewModelHelper.getMaxMemory(), CaptureViewModelHelper.getMaxMemory(),
                    -1729882596, CaptureViewModelHelper.getMaxMemory(), 1729882599, first, args);
            throw null;
        }
        Object[] args = {this, new RepositoryTargetFunction(3, this, form)};
        int first = CaptureViewModelHelper.getMaxMemory();
        Observable result = (Observable) dispatch(CaptureViewModelHelper.getMaxMemory(), CaptureViewModelHelper.getMaxMemory(),
                -1729882596, CaptureViewModelHelper.getMaxMemory(), 1729882599, first, args);
        callSequenceBase = (stepCounter + 19) % 128;
        return result;
    }

    /**
     * The eKYC path uses the same dispatch call and constants as the eKYB path. Only the selector
     * passed to RepositoryTargetFunction differs, 5 instead of 3, along with the form type.
     */
    @NonNull
    public Observable<KycResponse> processEKYCChecks(EKYCForm form) {
        callSequenceBase = (stepCounter + 59) % 128;
        Object[] args = {this, new RepositoryTargetFunction(5, this, form)};
        int first = CaptureViewModelHelper.getMaxMemory();
        Observable result = (Observable) dispatch(CaptureViewModelHelper.getMaxMemory(), CaptureViewModelHelper.getMaxMemory(),
                -1729882596, CaptureViewModelHelper.getMaxMemory(), 1729882599, first, args);
        int i = callSequenceBase + 7;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return result;
    }

    // Rolling state that drives the branch parity checks below
    private static int primaryCounter;
    /**
     * Both counters are only ever assigned a value mod 128 of a non-negative sum, so they stay
     * within 0..127. For example, with secondaryCounter at 50, (50 + 91) % 128 leaves
     * primaryCounter at 13. They are static, so every instance of this class shares them.
     */
    private static int secondaryCounter;
    private boolean stateFlag;
    private boolean enoughRAMAvailableForStreaming;
    private int count;

    /**
     * Order matters here. The not-ready path calls matchFace directly with the stored token. The
     * ready path waits for the interview config and then matches inside flatMap, so the match uses
     * state that was refreshed after the fetch.
     */
    public Flowable<FaceMatchResponse> processFaceVideoSelfie(boolean processFace) {
        primaryCounter = (secondaryCounter + 91) % 128;
        if (!hasSession()) {
            return remoteDataSource.matchFace(getToken(), processFace);
        }
        int step = primaryCounter + 91;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            resumeOnboarding().flatMap(new FlagRepositoryFunction(this, processFace, 1));
            throw null;
        }
        return resumeOnboarding().flatMap(new FlagRepositoryFunction(this, processFace, 1));
    }

    public Flowable<GovernmentValidation2> processGovernmentValidation() {
        secondaryCounter = (primaryCounter + 47) % 128;
        if (hasSession()) {
            primaryCounter = (secondaryCounter + 79) % 128;
            return resumeOnboarding().flatMap(new RepositoryFunction(this, 6));
        }
        Flowable<GovernmentValidation2> result = remoteDataSource.governmentValidation(getToken());
        int step = primaryCounter + 9;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 62 / 0;
        }
        return result;
    }

    public Flowable<Pair> processId(boolean isSecondary) {
        primaryCounter = (secondaryCounter + 15) % 128;
        // This path never checks hasSession(). It always fetches the summary remotely with the server
        // config held in the global internal config, then runs stage 2 of the flag function and
        // stage 8 of the repository function.
        Flowable result = remoteDataSource.fetchIdSummary(getToken(), IncodeWelcome.getInstance().getInternalConfig().serverConfig, isSecondary)
                .flatMap(new FlagRepositoryFunction(this, isSecondary, 2))
                .map(new RepositoryFunction(this, 8));
        int step = secondaryCounter + 95;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Flowable<ResponseSuccess> processLaborHistory(String observation) {
        int step = primaryCounter + 73;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            hasSession();
            throw null;
        }
        if (hasSession()) {
            secondaryCounter = (primaryCounter + 85) % 128;
            return resumeOnboarding().flatMap(new TextRepositoryFunction(this, observation, 5));
        }
        // Routed through the remote source's indirect dispatcher
        Object[] args = {remoteDataSource, getToken(), observation};
        int key = TutorialSelfieContract.tutorialKey();
        int key1 = TutorialSelfieContract.tutorialKey();
        int key2 = TutorialSelfieContract.tutorialKey();
        return (Flowable) RemoteDataSource.dispatch(-306621495, args, key, key1, 306621504,
                TutorialSelfieContract.tutorialKey(), key2);
    }

    public Flowable<ResponseMedicalDoc> processMedicalDoc() {
        int step = secondaryCounter + 119;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            isSubmitOnly();
            throw null;
        }
        // In submit-only mode no network call is made, and a newly built ResponseMedicalDoc is
        // emitted at once. Only when this is false is the medical document requested with the
        // token.
        if (isSubmitOnly()) {
            Flowable result = Flowable.just(new ResponseMedicalDoc());
            int next = secondaryCounter + 57;
            primaryCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return result;
        }
        return remoteDataSource.medicalDoc(getToken());
    }

    public Flowable<ResponseSuccess> processPaymentProof() {
        int step = primaryCounter + 67;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            hasSession();
            throw null;
        }
        if (hasSession()) {
            // Payment proof goes through stage 1 of the repository function once the interview has
            // been fetched again.
            return resumeOnboarding().flatMap(new RepositoryFunction(this, 1));
        }
        Flowable<ResponseSuccess> result = remoteDataSource.paymentProof(getToken());
        primaryCounter = (secondaryCounter + 63) % 128;
        return result;
    }

    public Flowable<SeedProvider> processWorkflowNode() {
        secondaryCounter = (primaryCounter + 47) % 128;
        // The workflow node request never checks hasSession(). It is always sent directly with the
        // current token.
        Flowable<SeedProvider> result = remoteDataSource.workflowNode(getToken());
        primaryCounter = (secondaryCounter + 65) % 128;
        return result;
    }

    public Completable removeAllFaces() {
        int step = secondaryCounter + 71;
        primaryCounter = step % 128;
        int parity = step % 2;
        LocalDataSource source = this.localDataSource;
        if (parity != 0) {
            source.deleteAllFaces();
            throw null;
        }
        // Returns the Completable produced by the local source without changes.
        return source.deleteAllFaces();
    }

    public Completable removeFace(String faceId) {
        secondaryCounter = (primaryCounter + 81) % 128;
        Completable result = localDataSource.deleteFace(faceId);
        int step = primaryCounter + 15;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Fetches the interview using the stored interview id, external id, external customer id and
     * language. The Single becomes a Flowable, and ServerConfigConsumer in mode 1 runs on each
     * emitted config. Every ready-path method in this class chains its own request after this
     * call.
     */
    public Flowable<ServerConfig> resumeOnboarding() {
        int step = secondaryCounter + 93;
        primaryCounter = step % 128;
        Flowable result;
        if (step % 2 != 0) {
            result = remoteDataSource.fetchInterview(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage()).toFlowable()
                    .doOnNext(new ServerConfigConsumer(this, 1));
            int trap = 30 / 0;
        } else {
            result = remoteDataSource.fetchInterview(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage()).toFlowable()
                    .doOnNext(new ServerConfigConsumer(this, 1));
        }
        primaryCounter = (secondaryCounter + 53) % 128;
        return result;
    }

    /**
     * Single form of resumeOnboarding. It uses the same four stored values but wraps the fetch
     * with ServerConfigConsumer in mode 3 instead of 1.
     */
    public Single<ServerConfig> resumeOnboardingSingle() {
        int step = secondaryCounter + 95;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            Single<ServerConfig> interview = remoteDataSource.fetchInterview(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage());
            ServerConfigConsumer consumer = new ServerConfigConsumer(this, 3);
            io.reactivex.internal.operators.single.e_2 withConsumer = new io.reactivex.internal.operators.single.e_2(interview, consumer, 2);
            int trap = 11 / 0;
            return withConsumer;
        }
        Single<ServerConfig> interview = remoteDataSource.fetchInterview(getInterviewId(), getExternalId(), getExternalCustomerId(), getLanguage());
        ServerConfigConsumer consumer = new ServerConfigConsumer(this, 3);
        return new io.reactivex.internal.operators.single.e_2(interview, consumer, 2);
    }

    /**
     * A null or empty faceCrop skips all decoding and returns null. Callers have to handle that
     * null instead of a path.
     */
    public String saveFaceCrop(String faceCrop, boolean useAlternateName) {
        if (faceCrop != null && !faceCrop.isEmpty()) {
            // The crop arrives as Base64 text decoded with flags 0, and the bitmap is decoded with
            // bounds of 600 by 600.
            Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(faceCrop, 0), 600, 600);
            // The image is saved under the images directory. Only the file name depends on
            // useAlternateName.
            File imagesDirectory = getImagesDirectory();
            String fileName;
            if (!useAlternateName) {
                int offset = 25 - TextUtils.getCapsMode("", 0, 0);
                char seed = (char) Color.green(0);
                int length = 18 - KeyEvent.getDeadChar(0, 0);
                Object[] out = new Object[1];
                decodeString(offset, seed, length, out);
                // The file name is built by decodeString and interned. It does not depend on the
                // content of faceCrop.
                fileName = ((String) out[0]).intern();
            } else {
                int step = primaryCounter + 71;
                secondaryCounter = step % 128;
                Object decoded;
                if (step % 2 == 0) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1) + 1;
                    char seed = (char) (android.os.Process.myTid() << 61);
                    int length = 25 / TextUtils.indexOf("", '\u0019');
                    Object[] out = new Object[1];
                    decodeString(offset, seed, length, out);
                    decoded = out[0];
                } else {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = 1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    char seed = (char) (android.os.Process.myTid() >> 22);
                    int length = TextUtils.indexOf("", '0') + 26;
                    Object[] out = new Object[1];
                    decodeString(offset, seed, length, out);
                    decoded = out[0];
                }
                fileName = ((String) decoded).intern();
            }
            // Returns the absolute path of the file that saveBitmapToFile reports.
            return BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, fileName).getAbsolutePath();
        }
        int step = primaryCounter + 33;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 39 / 0;
        }
        return null;
    }

    public Flowable<BackIdScanResponse> sendBackIdScan(BackIdScanRequest imageData) {
        primaryCounter = (secondaryCounter + 7) % 128;
        // The double negation has no effect. This branch is taken exactly when hasSession() is true.
        if (!!hasSession()) {
            // Stage 0 of IdScanRequestFunction sends the back scan once the interview config has
            // been fetched again.
            Flowable result = resumeOnboarding().flatMap(new IdScanRequestFunction(this, imageData, 0));
            int step = primaryCounter + 77;
            secondaryCounter = step % 128;
            if (step % 2 == 0) {
                int trap = 27 / 0;
            }
            return result;
        }
        // Not ready: the back side goes straight to the remote source with the current token.
        Flowable<BackIdScanResponse> result = remoteDataSource.backIdScan(getToken(), imageData);
        primaryCounter = (secondaryCounter + 89) % 128;
        return result;
    }

    public Single<DeviceFingerprintResponse> sendDeviceInfo() {
        int step = secondaryCounter;
        // The Single is built around a factory that holds this repository with mode 3.
        DocumentSingleFactory factory = new DocumentSingleFactory(this, 3);
        io.reactivex.internal.operators.single.b_2 single = new io.reactivex.internal.operators.single.b_2(factory, 0);
        primaryCounter = (step + 37) % 128;
        return single;
    }

    public Flowable<BackIdScanResponse> sendDigitalIdPdf(BackIdScanRequest imageData) {
        primaryCounter = (secondaryCounter + 5) % 128;
        // The repository must come first in args, followed by the scan function in mode 2.
        // sendFrontIdScan passes the same dispatch ids with mode 1, so the mode is the only
        // difference between the two.
        Object[] args = {this, new IdScanRequestFunction(this, imageData, 2)};
        int key = SelfieCaptureViewModel$Keys.viewModelKey();
        Flowable result = (Flowable) dispatch(SelfieCaptureViewModel$Keys.viewModelKey(), SelfieCaptureViewModel$Keys.viewModelKey(), -1729882596,
                SelfieCaptureViewModel$Keys.viewModelKey(), 1729882599, key, args);
        primaryCounter = (secondaryCounter + 53) % 128;
        return result;
    }

    public Flowable<ResponseSuccess> sendDocumentScan(DocumentType documentType, File data, String key,
            SignatureData signatureData, int cropData) {
        int step = secondaryCounter + 115;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            hasSession();
            throw null;
        }
        if (!!hasSession()) {
            // The scan parameters are captured by the lambda and sent with the ServerConfig
            // returned by the fetch. This keeps the upload from running before the resume
            // finishes.
            return resumeOnboarding().flatMap(serverConfig -> sendDocumentScanAfterResume(this, documentType, data, key, signatureData, cropData, (ServerConfig) serverConfig));
        }
        Flowable<ResponseSuccess> result = remoteDataSource.documentScan(getToken(), documentType, data, key, signatureData, cropData);
        int next = secondaryCounter + 71;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 51 / 0;
        }
        return result;
    }

    public Flowable<ResponseInterviewEventsSingle> sendEvent(EventData eventData) {
        secondaryCounter = (primaryCounter + 29) % 128;
        Object[] args = new Object[0];
        int key = SelfieCaptureViewModel$Keys.viewModelKey();
        // When the dispatched check returns true, the event is not sent. A locally built
        // ResponseInterviewEventsSingle is emitted instead, so callers can't tell from the type
        // whether a network call took place.
        if ((Boolean) dispatch(SelfieCaptureViewModel$Keys.viewModelKey(), SelfieCaptureViewModel$Keys.viewModelKey(), 560322368,
                SelfieCaptureViewModel$Keys.viewModelKey(), -560322360, key, args)) {
            Flowable result = Flowable.just(new ResponseInterviewEventsSingle(""));
            secondaryCounter = (primaryCounter + 101) % 128;
            return result;
        }
        // Otherwise the event goes to the remote source with the current token.
        return remoteDataSource.sendEvent(getToken(), eventData);
    }

    public Flowable<BackIdScanResponse> sendFrontIdScan(BackIdScanRequest imageData) {
        int step = primaryCounter + 17;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = {this, new IdScanRequestFunction(this, imageData, 1)};
            int key = SelfieCaptureViewModel$Keys.viewModelKey();
            Flowable result = (Flowable) dispatch(SelfieCaptureViewModel$Keys.viewModelKey(), SelfieCaptureViewModel$Keys.viewModelKey(), -1729882596,
                    SelfieCaptureViewModel$Keys.viewModelKey(), 1729882599, key, args);
            throw null;
        }
        // The front scan uses stage 1 of IdScanRequestFunction through the same dispatch ids as
        // the digital ID PDF.
        Object[] args = {this, new IdScanRequestFunction(this, imageData, 1)};
        int key = SelfieCaptureViewModel$Keys.viewModelKey();
        Flowable result = (Flowable) dispatch(SelfieCaptureViewModel$Keys.viewModelKey(), SelfieCaptureViewModel$Keys.viewModelKey(), -1729882596,
                SelfieCaptureViewModel$Keys.viewModelKey(), 1729882599, key, args);
        primaryCounter = (secondaryCounter + 95) % 128;
        return result;
    }

    public Flowable<GeolocationResponse> sendGeolocation(double latitude, double longitude, String ip, String carrier,
            String connection, String deviceId, String networktype, String radioType, String simOperator,
            String simOperatorName, String userAgent) {
        primaryCounter = (secondaryCounter + 99) % 128;
        if (!!hasSession()) {
            primaryCounter = (secondaryCounter + 77) % 128;
            // Every geolocation field is captured by the lambda and sent along with the fetched
            // ServerConfig.
            Flowable result = resumeOnboarding()
                    .flatMap(serverConfig -> sendGeolocationAfterResume(this, latitude, longitude, ip, carrier, connection, deviceId, networktype, radioType, simOperator, simOperatorName, userAgent, (ServerConfig) serverConfig));
            int step = secondaryCounter + 3;
            primaryCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return result;
        }
        // Element order is remote source, token, latitude, longitude, then the nine strings in
        // parameter order. Reordering them would give the dispatched call mismatched values.
        Object[] args = {remoteDataSource, getToken(), latitude, longitude, ip, carrier, connection, deviceId, networktype, radioType, simOperator, simOperatorName, userAgent};
        int key = TutorialSelfieContract.tutorialKey();
        int key1 = TutorialSelfieContract.tutorialKey();
        int key2 = TutorialSelfieContract.tutorialKey();
        return (Flowable) RemoteDataSource.dispatch(1163301575, args, key, key1, -1163301562,
                TutorialSelfieContract.tutorialKey(), key2);
    }

    public Flowable<ResponseSuccess> sendOtp(OtpRequest otpRequest) {
        int step = primaryCounter + 77;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            hasSession();
            throw null;
        }
        if (hasSession()) {
            secondaryCounter = (primaryCounter + 71) % 128;
            // OtpRequestFunction receives the mode first, ahead of the repository and the request,
            // unlike the other function wrappers in this class.
            Flowable result = resumeOnboarding().flatMap(new OtpRequestFunction(0, this, otpRequest));
            int next = secondaryCounter + 67;
            primaryCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return result;
        }
        // Not ready: the OTP request goes straight to the remote source with the current token.
        return remoteDataSource.sendOtp(getToken(), otpRequest);
    }

    public Flowable<ResponseSuccess> sendSignature(File signatureData, SignatureData signatureDatas) {
        if (hasSession()) {
            int step = primaryCounter + 45;
            secondaryCounter = step % 128;
            if (step % 2 == 0) {
                resumeOnboarding().flatMap(new SignatureFunction(this, signatureData, signatureDatas, 3));
                throw null;
            }
            // Both the signature file and its SignatureData are passed to stage 3 of
            // SignatureFunction after the resume.
            Flowable result = resumeOnboarding().flatMap(new SignatureFunction(this, signatureData, signatureDatas, 3));
            primaryCounter = (secondaryCounter + 35) % 128;
            return result;
        }
        // The remote source must come first in args, followed by the token, the file and the
        // signature data.
        Object[] args = {remoteDataSource, getToken(), signatureData, signatureDatas};
        int key = TutorialSelfieContract.tutorialKey();
        int key1 = TutorialSelfieContract.tutorialKey();
        int key2 = TutorialSelfieContract.tutorialKey();
        Flowable result = (Flowable) RemoteDataSource.dispatch(1957280770, args, key, key1, -1957280770,
                TutorialSelfieContract.tutorialKey(), key2);
        int step = secondaryCounter + 37;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Flowable<ResponseSuccess> sendZoomedFrame(String imageData, String title) {
        primaryCounter = (secondaryCounter + 81) % 128;
        if (hasSession()) {
            int step = secondaryCounter + 9;
            primaryCounter = step % 128;
            if (step % 2 != 0) {
                Flowable result = resumeOnboarding().flatMap(new TextPairFunction(this, imageData, title, 2));
                int trap = 31 / 0;
                return result;
            }
            // The image text and the title are passed together to stage 2 of TextPairFunction
            // after the resume.
            return resumeOnboarding().flatMap(new TextPairFunction(this, imageData, title, 2));
        }
        // Not ready: the zoomed frame is sent directly with the token, the image text and the
        // title.
        return remoteDataSource.zoomedFrame(getToken(), imageData, title);
    }

    public void setAddress(String address) {
        secondaryCounter = (primaryCounter + 69) % 128;
        // Routed through the local source's indirect dispatcher
        Object[] args = {localDataSource, address};
        int key = CameraOverlayContent.overlayKey();
        int key1 = CameraOverlayContent.overlayKey();
        int key2 = CameraOverlayContent.overlayKey();
        LocalDataSource.dispatch(CameraOverlayContent.overlayKey(), -1047262907, key2, 1047262937, key, key1, args);
        secondaryCounter = (primaryCounter + 91) % 128;
    }

    public void setBirthDate(String birthDate) {
        int step = primaryCounter + 81;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setBirthDate(birthDate);
            int trap = 31 / 0;
        } else {
            localDataSource.setBirthDate(birthDate);
        }
        int next = secondaryCounter + 23;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void setBirthDateSecondId(String birthDate) {
        secondaryCounter = (primaryCounter + 75) % 128;
        localDataSource.setBirthDateSecondId(birthDate);
        int step = primaryCounter + 41;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public void setCameraPermissionRequested(boolean requested) {
        int step = secondaryCounter + 95;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setCameraPermissionRequested(requested);
            throw null;
        }
        localDataSource.setCameraPermissionRequested(requested);
    }

    public void setCity(String city) {
        secondaryCounter = (primaryCounter + 49) % 128;
        localDataSource.setCity(city);
        primaryCounter = (secondaryCounter + 117) % 128;
    }

    public void setCurp(String curp) {
        int step = primaryCounter + 95;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            Object[] args = {localDataSource, curp};
            int key = CameraOverlayContent.overlayKey();
            int key1 = CameraOverlayContent.overlayKey();
            int key2 = CameraOverlayContent.overlayKey();
            LocalDataSource.dispatch(CameraOverlayContent.overlayKey(), -1469894216, key2, 1469894243, key, key1, args);
            int next = secondaryCounter + 119;
            primaryCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return;
        }
        // The CURP value is written through the local source dispatcher with its own id pair, the
        // same way as the address.
        Object[] args = {localDataSource, curp};
        int key = CameraOverlayContent.overlayKey();
        int key1 = CameraOverlayContent.overlayKey();
        int key2 = CameraOverlayContent.overlayKey();
        LocalDataSource.dispatch(CameraOverlayContent.overlayKey(), -1469894216, key2, 1469894243, key, key1, args);
        throw null;
    }

    public void setCurrentLocation(String location) {
        int step = secondaryCounter + 17;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setCurrentLocation(location);
            int trap = 74 / 0;
            return;
        }
        localDataSource.setCurrentLocation(location);
    }

    public void setCurrentModule(Modules currentModule) {
        int step = primaryCounter = (secondaryCounter + 33) % 128;
        // The module is kept only in this field. Nothing in this setter writes it to the local
        // source.
        this.currentModule = currentModule;
        int next = step + 105;
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public void setCurrentScreenName(ScreenName currentScreenName) {
        int step = primaryCounter + 71;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            this.currentScreenName = currentScreenName;
            throw null;
        }
        // The screen name is kept only in this field, the same as the module.
        this.currentScreenName = currentScreenName;
    }

    /**
     * Although deprecated, this still writes the token to the local source.
     */
    @Deprecated
    public void setCustomerToken(String customerToken) {
        primaryCounter = (secondaryCounter + 87) % 128;
        localDataSource.setCustomerToken(customerToken);
        int step = primaryCounter + 83;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 60 / 0;
        }
    }

    public void setDocumentNumber(String documentNumber) {
        secondaryCounter = (primaryCounter + 81) % 128;
        // The document number for the first ID is written through the dispatcher with its own id
        // pair. The second ID uses a separate pair.
        Object[] args = {localDataSource, documentNumber};
        int key = CameraOverlayContent.overlayKey();
        int key1 = CameraOverlayContent.overlayKey();
        int key2 = CameraOverlayContent.overlayKey();
        LocalDataSource.dispatch(CameraOverlayContent.overlayKey(), 923692672, key2, -923692659, key, key1, args);
        primaryCounter = (secondaryCounter + 77) % 128;
    }

    public void setDocumentNumberSecondId(String documentNumber) {
        int step = secondaryCounter + 27;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            Object[] args = {localDataSource, documentNumber};
            int key = CameraOverlayContent.overlayKey();
            int key1 = CameraOverlayContent.overlayKey();
            int key2 = CameraOverlayContent.overlayKey();
            LocalDataSource.dispatch(CameraOverlayContent.overlayKey(), 498987311, key2, -498987285, key, key1, args);
            int trap = 22 / 0;
        } else {
            Object[] args = {localDataSource, documentNumber};
            int key = CameraOverlayContent.overlayKey();
            int key1 = CameraOverlayContent.overlayKey();
            int key2 = CameraOverlayContent.overlayKey();
            LocalDataSource.dispatch(CameraOverlayContent.overlayKey(), 498987311, key2, -498987285, key, key1, args);
        }
        int next = secondaryCounter + 97;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void setDynamicLocalisationAvailable(boolean dynamicLocalisationAvailable) {
        int step = secondaryCounter;
        this.dynamicLocalisationAvailable = dynamicLocalisationAvailable;
        int next = step + 115;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public void setDynamicStylingAvailable(boolean dynamicStylingAvailable) {
        int step = primaryCounter + 101;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            this.dynamicStylingAvailable = dynamicStylingAvailable;
            int trap = 36 / 0;
            return;
        }
        this.dynamicStylingAvailable = dynamicStylingAvailable;
    }

    public void setEnoughRAMAvailableForStreaming(boolean enoughRAMAvailableForStreaming) {
        int step = primaryCounter = (secondaryCounter + 77) % 128;
        // The streaming RAM flag is kept in memory only.
        this.enoughRamForStreaming = enoughRAMAvailableForStreaming;
        secondaryCounter = (step + 57) % 128;
    }

    public void setExpireAt(String expireAt) {
        primaryCounter = (secondaryCounter + 87) % 128;
        localDataSource.setExpireAt(expireAt);
        secondaryCounter = (primaryCounter + 103) % 128;
    }

    public void setExpireAtSecondId(String expireAt) {
        int step = primaryCounter + 1;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setExpireAtSecondId(expireAt);
            int trap = 81 / 0;
            return;
        }
        localDataSource.setExpireAtSecondId(expireAt);
    }

    public void setExternalCustomerId(String externalCustomerId) {
        int step = secondaryCounter + 105;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.setExternalCustomerId(externalCustomerId);
            int trap = 54 / 0;
            return;
        }
        localDataSource.setExternalCustomerId(externalCustomerId);
    }

    public void setExternalId(String externalId) {
        int step = primaryCounter + 91;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setExternalId(externalId);
            throw null;
        }
        localDataSource.setExternalId(externalId);
    }

    public void setFaceAuthenticationHint(String hint) {
        secondaryCounter = (primaryCounter + 69) % 128;
        localDataSource.setFaceAuthenticationHint(hint);
        int step = secondaryCounter + 39;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public Completable setFaces(List<FaceInfo> videoFaceTracks) {
        int step = primaryCounter + 77;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // The list of face tracks is handed to the local source unchanged, and its Completable is
        // returned.
        Completable result = localDataSource.setFaces(videoFaceTracks);
        if (parity == 0) {
            int trap = 18 / 0;
        }
        return result;
    }

    public void setFirstName(String firstName) {
        int step = primaryCounter + 53;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.setFirstName(firstName);
            int trap = 69 / 0;
        } else {
            localDataSource.setFirstName(firstName);
        }
        primaryCounter = (secondaryCounter + 81) % 128;
    }

    public void setFullName(String fullName) {
        secondaryCounter = (primaryCounter + 29) % 128;
        // The first-ID full name goes to the local source. The second ID has its own setter below.
        localDataSource.setFullName(fullName);
        primaryCounter = (secondaryCounter + 65) % 128;
    }

    public void setFullNameSecondId(String fullName) {
        primaryCounter = (secondaryCounter + 95) % 128;
        localDataSource.setFullNameSecondId(fullName);
        int step = primaryCounter + 73;
        secondaryCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }
    /**
     * Both counters start at 0, and every write stores a non-negative sum taken modulo 128. So
     * they stay within 0 to 127 and the additions cannot overflow; for example, (120 + 67) % 128 =
     * 59. They are static, so all instances of the repository share them.
     */
    private static int failNumber;
    private static int flowDepth;

    /**
     * Sets whether the video streaming dependency is available.
     */
    public void setVideoStreamingDependencyAvailable(boolean available) {
        int next = failNumber = (flowDepth + 67) % 128;
        this.videoStreamingAvailable = available;
        int after = next + 59;
        flowDepth = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the path of the models and libraries.
     *
     * @param path Path for the models and libraries.
     */
    public void setModelAndLibsPath(final String path) {
        int next = failNumber + 111;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            localDataSource.setModelAndLibsPath(path);
            throw null;
        }
        localDataSource.setModelAndLibsPath(path);
        failNumber = (flowDepth + 71) % 128;
    }

    /**
     * Sets the optIn support boolean
     *
     * @param optInEnabled Express if interview support the opt-in.
     */
    public void setOptInEnabled(boolean optInEnabled) {
        int current = flowDepth;
        this.optInEnabled = optInEnabled;
        failNumber = (current + 49) % 128;
    }

    /**
     * Sets the optIn companyName filled
     *
     * @param optInCompanyName the company name.
     */
    public void setOptInCompanyName(String optInCompanyName) {
        int current = failNumber;
        int next = current + 7;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            this.optInCompanyName = optInCompanyName;
            int trap = 75 / 0;
        } else {
            this.optInCompanyName = optInCompanyName;
        }
        current += 31;
        flowDepth = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the NFC extended tutorials boolean
     */
    public void setNfcExtendedTutorialsShown(boolean nfcExtendedTutorialsShown) {
        int next = failNumber + 33;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            this.nfcExtendedTutorialsShown = nfcExtendedTutorialsShown;
            throw null;
        }
        this.nfcExtendedTutorialsShown = nfcExtendedTutorialsShown;
    }

    /**
     * Sets the NFC ID tutorial boolean
     */
    public void setNfcIdTutorialsShown(boolean nfcIdTutorialsShown) {
        int next = flowDepth + 85;
        int reduced = next % 128;
        failNumber = reduced;
        if (next % 2 != 0) {
            this.nfcIdTutorialsShown = nfcIdTutorialsShown;
            throw null;
        }
        this.nfcIdTutorialsShown = nfcIdTutorialsShown;
        reduced += 63;
        flowDepth = reduced % 128;
    }

    public void setSkipGlareBackId(boolean skipGlareBackId) {
        int current = failNumber;
        this.skipGlareBackId = skipGlareBackId;
        flowDepth = (current + 31) % 128;
    }

    /**
     * Sets the interview id needed to make requests related to the current interview.
     *
     * @param interviewId interview id.
     */
    public void setInterviewId(String interviewId) {
        // The argument array holds the local data source first and the interview id second.
        int next = failNumber + 87;
        flowDepth = next % 128;
        if (next % 2 != 0) {
            Object[] args = {localDataSource, interviewId};
            int key1 = CameraOverlayContent.dispatchKey();
            int key2 = CameraOverlayContent.dispatchKey();
            int key3 = CameraOverlayContent.dispatchKey();
            // Stored through the local data source's dispatcher.
            LocalDataSource.dispatch(CameraOverlayContent.dispatchKey(), -2143784056, key3, 2143784081, key1, key2, args);
            failNumber = (flowDepth + 85) % 128;
            return;
        }
        Object[] args = {localDataSource, interviewId};
        int key1 = CameraOverlayContent.dispatchKey();
        int key2 = CameraOverlayContent.dispatchKey();
        int key3 = CameraOverlayContent.dispatchKey();
        LocalDataSource.dispatch(CameraOverlayContent.dispatchKey(), -2143784056, key3, 2143784081, key1, key2, args);
        throw null;
    }

    /**
     * Sets user collected gender.
     *
     * @param gender gender.
     */
    public void setGender(String gender) {
        failNumber = (flowDepth + 93) % 128;
        localDataSource.setGender(gender);
        failNumber = (flowDepth + 49) % 128;
    }

    public void setGivenNameMrz(String name) {
        int next = failNumber + 59;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            localDataSource.setGivenNameMrz(name);
            int trap = 98 / 0;
            return;
        }
        localDataSource.setGivenNameMrz(name);
    }

    public void setHouseNumber(String number) {
        int next = flowDepth + 35;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setHouseNumber(number);
            throw null;
        }
        localDataSource.setHouseNumber(number);
    }

    /**
     * Sets user collected id cic.
     *
     * @param id id cic.
     */
    public void setIdCic(String id) {
        failNumber = (flowDepth + 85) % 128;
        localDataSource.setIdCic(id);
        int next = flowDepth + 107;
        failNumber = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets user collected interview code.
     *
     * @param interviewCode interview code.
     */
    public void setInterviewCode(String interviewCode) {
        failNumber = (flowDepth + 111) % 128;
        localDataSource.setInterviewCode(interviewCode);
        int next = failNumber + 75;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the interview session id.
     *
     * @param interviewSessionId Session id.
     */
    public void setInterviewSessionId(String interviewSessionId) {
        failNumber = (flowDepth + 7) % 128;
        localDataSource.setInterviewSessionId(interviewSessionId);
        flowDepth = (failNumber + 91) % 128;
    }

    public void setInterviewToken(String interviewToken) {
        int next = failNumber + 5;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            localDataSource.setInterviewToken(interviewToken);
            int trap = 70 / 0;
            return;
        }
        localDataSource.setInterviewToken(interviewToken);
    }

    /**
     * Sets user collected issuing country.
     *
     * @param issuingCountry issuing country.
     */
    public void setIssuingCountry(String issuingCountry) {
        flowDepth = (failNumber + 31) % 128;
        // The argument array holds the local data source first and the issuing country second.
        Object[] args = {localDataSource, issuingCountry};
        int key1 = CameraOverlayContent.dispatchKey();
        int key2 = CameraOverlayContent.dispatchKey();
        int key3 = CameraOverlayContent.dispatchKey();
        // Stored through the local data source's dispatcher.
        LocalDataSource.dispatch(CameraOverlayContent.dispatchKey(), -832077619, key3, 832077637, key1, key2, args);
        int next = failNumber + 97;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets selected language for the interview.
     *
     * @param language interview language.
     */
    public void setLanguage(String language) {
        int next = flowDepth + 7;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setLanguage(language);
            int trap = 43 / 0;
            return;
        }
        localDataSource.setLanguage(language);
    }

    /**
     * Sets user collected last name.
     *
     * @param lastName last name.
     */
    public void setLastName(String lastName) {
        int next = flowDepth + 11;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setLastName(lastName);
            throw null;
        }
        localDataSource.setLastName(lastName);
        int after = failNumber + 57;
        flowDepth = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    public void setLastNameMrz(String lastName) {
        flowDepth = (failNumber + 113) % 128;
        localDataSource.setLastNameMrz(lastName);
        int next = failNumber + 21;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets whether a manual selfie check is needed.
     *
     * @param manualSelfieCheckNeeded Require manual revision.
     */
    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean manualSelfieCheckNeeded) {
        // The token passed to the remote call is read when this method runs.
        int next = failNumber + 29;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            remoteDataSource.setManualSelfieCheckNeeded(getToken(), manualSelfieCheckNeeded);
            throw null;
        }
        Observable<ResponseSuccess> rv = remoteDataSource.setManualSelfieCheckNeeded(getToken(), manualSelfieCheckNeeded);
        int after = flowDepth + 111;
        failNumber = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return rv;
    }

    /**
     * Sets whether a manual ID check is needed.
     *
     * @param manualIdCheckNeeded Require manual revision.
     */
    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean manualIdCheckNeeded) {
        flowDepth = (failNumber + 21) % 128;
        // The argument array holds the remote data source, the current token and the flag, in that
        // order. The token is read now, not when the result is used.
        Object[] args = {remoteDataSource, getToken(), manualIdCheckNeeded};
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        int key3 = TutorialSelfieContract.dispatchKey();
        // Sent through the remote data source's dispatcher.
        Observable rv = (Observable) RemoteDataSource.dispatch(492820089, args, key1, key2, -492820073,
                TutorialSelfieContract.dispatchKey(), key3);
        failNumber = (flowDepth + 67) % 128;
        return rv;
    }

    /**
     * Sets user collected middle name.
     *
     * @param middleName middle name.
     */
    public void setMiddleName(String middleName) {
        int next = flowDepth + 97;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setMiddleName(middleName);
            int trap = 71 / 0;
            return;
        }
        localDataSource.setMiddleName(middleName);
    }

    /**
     * Sets user POA city.
     *
     * @param poaCity POA city.
     */
    public void setPoaCity(String poaCity) {
        int next = failNumber + 37;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            localDataSource.setPoaCity(poaCity);
            throw null;
        }
        localDataSource.setPoaCity(poaCity);
        failNumber = (flowDepth + 79) % 128;
    }

    /**
     * Sets user postal code.
     *
     * @param poaPostalCode POA postal code.
     */
    public void setPoaPostalCode(String poaPostalCode) {
        int next = flowDepth + 15;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setPoaPostalCode(poaPostalCode);
            throw null;
        }
        localDataSource.setPoaPostalCode(poaPostalCode);
        flowDepth = (failNumber + 9) % 128;
    }

    /**
     * Sets user POA state.
     *
     * @param poaState POA state.
     */
    public void setPoaState(String poaState) {
        flowDepth = (failNumber + 113) % 128;
        localDataSource.setPoaState(poaState);
        int next = failNumber + 101;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets user POA street.
     *
     * @param poaStreet POA street.
     */
    public void setPoaStreet(String poaStreet) {
        failNumber = (flowDepth + 101) % 128;
        localDataSource.setPoaStreet(poaStreet);
        flowDepth = (failNumber + 77) % 128;
    }

    /**
     * Sets user postal code.
     *
     * @param postalCode postal code.
     */
    public void setPostalCode(String postalCode) {
        int next = failNumber + 117;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            localDataSource.setPostalCode(postalCode);
            int trap = 83 / 0;
        } else {
            localDataSource.setPostalCode(postalCode);
        }
        int after = failNumber + 21;
        flowDepth = after % 128;
        if (after % 2 == 0) {
            int trap = 70 / 0;
        }
    }

    /**
     * Sets prefilled phone number.
     *
     * @param prefilledPhoneNumber prefilled phone number.
     */
    public void setPrefilledPhoneNumber(String prefilledPhoneNumber) {
        int next = flowDepth + 23;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setPrefilledPhoneNumber(prefilledPhoneNumber);
            throw null;
        }
        localDataSource.setPrefilledPhoneNumber(prefilledPhoneNumber);
    }

    /**
     * Sets user state.
     *
     * @param state state.
     */
    public void setState(String state) {
        int next = flowDepth + 59;
        failNumber = next % 128;
        if (next % 2 != 0) {
            localDataSource.setState(state);
            throw null;
        }
        localDataSource.setState(state);
    }

    /**
     * Sets user collected street.
     *
     * @param street street.
     */
    public void setStreet(String street) {
        failNumber = (flowDepth + 51) % 128;
        localDataSource.setStreet(street);
        flowDepth = (failNumber + 7) % 128;
    }

    /**
     * Sets the token.
     *
     * @param token token.
     */
    public void setToken(String token) {
        int next = failNumber + 13;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            localDataSource.setToken(token);
            throw null;
        }
        localDataSource.setToken(token);
        flowDepth = (failNumber + 55) % 128;
    }

    /**
     * Whether the NFC result is returned immediately.
     */
    public boolean shouldReturnNfcResultImmediately() {
        failNumber = (flowDepth + 103) % 128;
        boolean rv = localDataSource.shouldReturnNfcResultImmediately();
        flowDepth = (failNumber + 119) % 128;
        return rv;
    }

    /**
     * Check if interview support extended NFC tutorials
     */
    public boolean shouldShowExtendedNfcTutorials() {
        int next = failNumber = (flowDepth + 35) % 128;
        boolean rv = showExtendedNfcTutorials;
        flowDepth = (next + 37) % 128;
        return rv;
    }

    /**
     * Whether the NFC need help button is shown.
     */
    public boolean shouldShowNfcNeedHelpButton() {
        // Returns captureMode, which only showNfcNeedHelpButton writes. It stays false until that
        // method is called.
        int next = flowDepth + 67;
        failNumber = next % 128;
        int parity = next % 2;
        boolean rv = captureMode;
        if (parity != 0) {
            int trap = 69 / 0;
        }
        return rv;
    }

    /**
     * With no persisted barcode response the answer is false, so ID processing is not skipped.
     * Otherwise it is skipped exactly when the response says processing is not needed.
     */
    public boolean shouldSkipProcessIdAfterBarcode() {
        ResponseAddBarcode response = getPersistedBarcodeResponse();
        if (response == null) {
            int next = (failNumber = (flowDepth + 41) % 128) + 13;
            flowDepth = next % 128;
            if (next % 2 == 0) {
                int trap = 75 / 0;
            }
            return false;
        }
        return !response.isProcessIdNeeded();
    }

    /**
     * The flag is kept in captureMode, the same field shouldShowNfcNeedHelpButton reads.
     */
    public void showNfcNeedHelpButton(boolean show) {
        int next = flowDepth + 3;
        failNumber = next % 128;
        if (next % 2 != 0) {
            captureMode = show;
            int trap = 34 / 0;
            return;
        }
        captureMode = show;
    }

    /**
     * When onboarding must be resumed, the consent data goes into RepositoryObjectFunction on the
     * resumed onboarding instead of the direct remote call below. Both paths carry the same
     * ConsentInfo.
     */
    public Single<ResponseSuccess> signCombinedConsent(ConsentInfo data) {
        failNumber = (flowDepth + 121) % 128;
        if (hasSession()) {
            Single<ServerConfig> onboarding = resumeOnboarding().singleOrError();
            RepositoryObjectFunction mapper = new RepositoryObjectFunction(1, this, data);
            io.reactivex.internal.operators.single.f_2 result =
                    new io.reactivex.internal.operators.single.f_2(onboarding, mapper, 0);
            int next = flowDepth + 89;
            failNumber = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return result;
        }
        // The token is read when this method runs, not later, so a token set afterwards does not
        // change this request.
        return remoteDataSource.signCombinedConsent(getToken(), data);
    }

    /**
     * Starts an onboarding.
     */
    public Single<ServerConfig> startOnboarding(
            String interviewCode,
            String timeZone,
            Map<String, String> geolocation,
            String deviceId,
            String region,
            @Nullable String overrideBaseUrl) {

        // overrideBaseUrl may be null and is passed through unchanged. The remote request is
        // wrapped together with a RepositoryConsumer bound to this repository before it is
        // returned.
        failNumber = (flowDepth + 7) % 128;
        Single<ServerConfig> request = remoteDataSource.startOnboarding(
            interviewCode,
            timeZone,
            geolocation,
            deviceId,
            region,
            overrideBaseUrl);
        RepositoryConsumer consumer = new RepositoryConsumer(this, 2);
        io.reactivex.internal.operators.single.e_2 result =
                new io.reactivex.internal.operators.single.e_2(request, consumer, 2);
        int next = flowDepth + 75;
        failNumber = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * When onboarding must be resumed, the analysis request id, track and mode are carried into
     * RepositoryThreeStringFunction. Otherwise they go out at once with the current token.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecording(
            String analysisRequestId,
            String track,
            String mode) {
        int next = flowDepth + 61;
        failNumber = next % 128;
        if (next % 2 != 0) {
            hasSession();
            throw null;
        }
        if (hasSession()) {
            Single<ServerConfig> onboarding = resumeOnboarding().singleOrError();
            RepositoryThreeStringFunction mapper =
                    new RepositoryThreeStringFunction(this, analysisRequestId, track, mode, 1);
            io.reactivex.internal.operators.single.f_2 result =
                    new io.reactivex.internal.operators.single.f_2(onboarding, mapper, 0);
            int after = flowDepth + 123;
            failNumber = after % 128;
            if (after % 2 != 0) {
                int trap = 66 / 0;
            }
            return result;
        }
        return remoteDataSource.startOpenTokStreamRecording(getToken(), analysisRequestId, track, mode);
    }

    /**
     * Takes the interview token from the caller instead of the stored one. It also makes no
     * onboarding-resume check, unlike startOpenTokStreamRecording.
     */
    public Single<ResponseSuccess> startOpenTokStreamRecordingAuth(
        String interviewToken,
        String analysisRequestId,
        String track,
        String mode) {
        flowDepth = (failNumber + 75) % 128;
        Single<ResponseSuccess> ret = remoteDataSource.startOpenTokStreamRecordingAuth(interviewToken,
                analysisRequestId, track, mode);
        int next = flowDepth + 77;
        failNumber = next % 128;
        if (next % 2 != 0) {
            int trap = 44 / 0;
        }
        return ret;
    }

    /**
     * The callback travels with both paths. It goes into RepositoryCallbackFunction when
     * onboarding is resumed, and into RepositoryCallbackConsumer on the direct request.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecording(
            String analysisRequestId,
            Function0<Unit> callback) {
        flowDepth = (failNumber + 23) % 128;
        if (hasSession()) {
            int next = failNumber + 107;
            flowDepth = next % 128;
            if (next % 2 == 0) {
                Single<ServerConfig> onboarding = resumeOnboarding().singleOrError();
                RepositoryCallbackFunction mapper =
                        new RepositoryCallbackFunction(this, analysisRequestId, callback, 0);
                io.reactivex.internal.operators.single.f_2 result =
                        new io.reactivex.internal.operators.single.f_2(onboarding, mapper, 0);
                int trap = 75 / 0;
                return result;
            }
            Single<ServerConfig> onboarding = resumeOnboarding().singleOrError();
            RepositoryCallbackFunction mapper =
                    new RepositoryCallbackFunction(this, analysisRequestId, callback, 0);
            return new io.reactivex.internal.operators.single.f_2(onboarding, mapper, 0);
        }
        Single<ResponseSuccess> request = remoteDataSource.stopOpenTokStreamRecording(getToken(), analysisRequestId);
        RepositoryCallbackConsumer consumer = new RepositoryCallbackConsumer(1, callback);
        return new io.reactivex.internal.operators.single.e_2(request, consumer, 1);
    }

    /**
     * Uses the caller's interview token and makes no onboarding-resume check. The callback is
     * still attached to the request through RepositoryCallbackConsumer.
     */
    public Single<ResponseSuccess> stopOpenTokStreamRecordingAuth(
        String interviewToken,
        String analysisRequestId,
        Function0<Unit> callback) {
        int next = flowDepth + 27;
        failNumber = next % 128;
        int parity = next % 2;
        Single<ResponseSuccess> request = remoteDataSource.stopOpenTokStreamRecordingAuth(interviewToken,
                analysisRequestId);
        io.reactivex.internal.operators.single.e_2 rv;
        if (parity != 0) {
            RepositoryCallbackConsumer consumer = new RepositoryCallbackConsumer(0, callback);
            rv = new io.reactivex.internal.operators.single.e_2(request, consumer, 1);
            int trap = 25 / 0;
        } else {
            RepositoryCallbackConsumer consumer = new RepositoryCallbackConsumer(0, callback);
            rv = new io.reactivex.internal.operators.single.e_2(request, consumer, 1);
        }
        int after = flowDepth + 83;
        failNumber = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return rv;
    }

    /**
     * Upload a DynamicForm answers request
     */
    public Single<ResponseSuccess> submitDynamicForm(String formData, String device) {
        // Sends both the current token and the interview id along with the form data and device.
        failNumber = (flowDepth + 5) % 128;
        Single<ResponseSuccess> ret = remoteDataSource
            .submitDynamicForm(getToken(), formData, device, getInterviewId());
        int next = flowDepth + 125;
        failNumber = next % 128;
        if (next % 2 != 0) {
            int trap = 36 / 0;
        }
        return ret;
    }

    public Completable updateFaceLoginAttempt(FaceLoginAttempt faceLoginAttempt) {
        failNumber = (flowDepth + 37) % 128;
        // The argument array holds the local data source first and the login attempt second.
        Object[] args = {localDataSource, faceLoginAttempt};
        int key1 = CameraOverlayContent.dispatchKey();
        int key2 = CameraOverlayContent.dispatchKey();
        int key3 = CameraOverlayContent.dispatchKey();
        // Stored through the local data source's dispatcher.
        Completable ret = (Completable) LocalDataSource.dispatch(CameraOverlayContent.dispatchKey(), -1590698497, key3,
                1590698519, key1, key2, args);
        flowDepth = (failNumber + 81) % 128;
        return ret;
    }

    public Single<ResponseSuccess> updateLivenessStat(String stat, float withoutAddr, float due,
                                                             float vel, float coloring, FaceProcessingUtils.DetectionData detectionData,
                                                             String additionalInfo, final boolean time, float util,
                                                             SelfieScan.FaceAuthMode authMode) {
        // The session id is taken from SdkUtils when this method runs, not from the local data
        // source. The other values are forwarded in the order received.
        int next = flowDepth + 99;
        failNumber = next % 128;
        if (next % 2 != 0) {
            remoteDataSource.updateLivenessStat(
                SdkUtils.getSessionId(),
                stat, withoutAddr,
                due, vel, coloring, detectionData,
                additionalInfo, time, util, authMode
            );
            throw null;
        }
        Single<ResponseSuccess> ret = remoteDataSource.updateLivenessStat(
            SdkUtils.getSessionId(),
            stat, withoutAddr,
            due, vel, coloring, detectionData,
            additionalInfo, time, util, authMode
        );
        int after = flowDepth + 115;
        failNumber = after % 128;
        if (after % 2 != 0) {
            int trap = 58 / 0;
        }
        return ret;
    }

    public Observable<ResponseBody> uploadExternalScreenshot(
        String filePath,
        File file) {
        int next = flowDepth + 111;
        failNumber = next % 128;
        if (next % 2 != 0) {
            Object[] args = new Object[0];
            int key = SelfieCaptureViewModel.DispatchKeys.dispatchKey();
            ((Boolean) dispatch(SelfieCaptureViewModel.DispatchKeys.dispatchKey(),
                    SelfieCaptureViewModel.DispatchKeys.dispatchKey(), 560322368,
                    SelfieCaptureViewModel.DispatchKeys.dispatchKey(), -560322360, key, args)).booleanValue();
            throw null;
        }
        Object[] args = new Object[0];
        int key = SelfieCaptureViewModel.DispatchKeys.dispatchKey();
        // When the check passes, an empty body is returned instead of uploading.
        if ((Boolean) dispatch(SelfieCaptureViewModel.DispatchKeys.dispatchKey(),
                SelfieCaptureViewModel.DispatchKeys.dispatchKey(), 560322368,
                SelfieCaptureViewModel.DispatchKeys.dispatchKey(), -560322360, key, args)) {
            // The empty body has zero bytes and no media type; filePath and file are not used on
            // this path.
            return Observable.just(ResponseBody.create(new byte[0], null));
        }
        // The upload array holds the remote data source, the path and the file, in that order.
        Object[] uploadArgs = {remoteDataSource, filePath, file};
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        int key3 = TutorialSelfieContract.dispatchKey();
        Observable rv = (Observable) RemoteDataSource.dispatch(1379362999, uploadArgs, key1, key2, -1379362996,
                TutorialSelfieContract.dispatchKey(), key3);
        failNumber = (flowDepth + 93) % 128;
        return rv;
    }

    /**
     * Uploads a recording.
     */
    public Single<ResponseImportRecordings> uploadRecording(
        @NonNull String recordingId,
        @NonNull String token) {
        // The caller's token is passed to RepositoryTwoStringFunction ahead of the recording id;
        // the stored token is not used here.
        int next = flowDepth + 1;
        failNumber = next % 128;
        if (next % 2 != 0) {
            runSingle(new RepositoryTwoStringFunction(this, token, recordingId, 0));
            throw null;
        }
        Single rv = runSingle(new RepositoryTwoStringFunction(this, token, recordingId, 0));
        int after = flowDepth + 35;
        failNumber = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return rv;
    }

    /**
     * Uploads a video file.
     */
    public Single<ResponseBody> uploadVideo(String url, File file) {
        // No token or interview id is sent; the target URL and file are forwarded as given.
        int next = failNumber + 41;
        flowDepth = next % 128;
        int parity = next % 2;
        RemoteDataSource remoteDataSource = this.remoteDataSource;
        if (parity == 0) {
            remoteDataSource.uploadVideo(url, file);
            throw null;
        }
        return remoteDataSource.uploadVideo(url, file);
    }

    /**
     * Validate RFC
     */
    public Single<ResponseValidateRfc> validateRfc(String rfc) {
        failNumber = (flowDepth + 97) % 128;
        Single<ResponseValidateRfc> ret = remoteDataSource
            .validateRfc(getToken(), rfc);
        int next = flowDepth + 57;
        failNumber = next % 128;
        if (next % 2 != 0) {
            int trap = 7 / 0;
        }
        return ret;
    }

    /**
     * Uploads a selfie to match with the person in the ID.
     *
     * @return the result of the operation.
     */
    public Observable<ResponseVerifyFace> verifyFace(final String base64Image) {
        // When onboarding must be resumed, the image is carried into RepositoryStringBeanFunction
        // on the resumed onboarding instead of going straight to the remote data source.
        flowDepth = (failNumber + 15) % 128;
        if (hasSession()) {
            int next = failNumber + 47;
            flowDepth = next % 128;
            if (next % 2 == 0) {
                resumeOnboarding().flatMap(new RepositoryStringBeanFunction(this, base64Image, 8));
                throw null;
            }
            return resumeOnboarding().flatMap(new RepositoryStringBeanFunction(this, base64Image, 8));
        }
        // Any exception thrown while building the request is logged and returned as an error
        // value. Callers therefore see the failure through the returned value instead of as a
        // thrown exception. Only this direct path is inside the try; the resume path above is not
        // guarded.
        try {
            return remoteDataSource.verifyFace(getToken(), base64Image, getInterviewId());
        } catch (Exception e) {
            Object[] args = new Object[0];
            timber.log.Timber.e(e, "Couldn't encrypt image", args);
            return Observable.error(e);
        }
    }

    /**
     * Checks if a code entered by a user is valid.
     *
     * @return the result of the operation.
     */
    public Observable<ResponseSuccess> verifyInterviewCode(String interviewCode) {
        // The code is checked together with the current token. No onboarding-resume check is made
        // here, unlike verifyFace.
        int next = failNumber + 43;
        flowDepth = next % 128;
        if (next % 2 == 0) {
            remoteDataSource.verifyInterviewCode(getToken(), interviewCode);
            throw null;
        }
        Observable<ResponseSuccess> rv = remoteDataSource.verifyInterviewCode(getToken(), interviewCode);
        flowDepth = (failNumber + 13) % 128;
        return rv;
    }

    /**
     * Uploads the video selfie recorded to compare with selfie on Back ID.
     *
     * @return the result of the operation.
     */
    public Observable<ResponseVideoSelfieCompare> videoSelfieCompareBackId(String base64Image) {
        // A pending onboarding resume runs first, and the image is then handed to
        // RepositoryStringBeanFunction. Otherwise the image goes out directly with the current
        // token.
        if (hasSession()) {
            failNumber = (flowDepth + 83) % 128;
            Observable rv = resumeOnboarding()
                .flatMap(new RepositoryStringBeanFunction(this, base64Image, 2));
            int next = failNumber + 13;
            flowDepth = next % 128;
            if (next % 2 == 0) {
                int trap = 60 / 0;
            }
            return rv;
        }
        return remoteDataSource.videoSelfieCompareBackId(getToken(), base64Image);
    }

    /**
     * Uploads the video selfie recorded & BackId image for OCR comparison.
     *
     * @return the OCR verdict.
     */
    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String base64Image) {
        int next = flowDepth + 59;
        failNumber = next % 128;
        if (next % 2 != 0) {
            hasSession();
            throw null;
        }
        // Same pattern as the back ID comparison: resume first when needed, otherwise send
        // directly with the current token.
        if (hasSession()) {
            return resumeOnboarding()
                .flatMap(new RepositoryStringBeanFunction(this, base64Image, 4));
        }
        Observable<ResponseSuccess> rv = remoteDataSource.videoSelfieCompareBackIdOcr(getToken(), base64Image);
        flowDepth = (failNumber + 59) % 128;
        return rv;
    }

    /**
     * Uploads the video selfie recorded to compare with selfie on Front ID.
     *
     * @return the result of the operation.
     */
    public Observable<ResponseVideoSelfieCompare> videoSelfieCompareFrontId(final String base64Image) {
        // When onboarding must be resumed, the image goes into RepositoryStringBeanFunction.
        // Otherwise it is sent directly with the current token.
        if (hasSession()) {
            int next = failNumber + 35;
            flowDepth = next % 128;
            if (next % 2 == 0) {
                resumeOnboarding()
                    .flatMap(new RepositoryStringBeanFunction(this, base64Image, 7));
                throw null;
            }
            return resumeOnboarding()
                .flatMap(new RepositoryStringBeanFunction(this, base64Image, 7));
        }
        Observable<ResponseVideoSelfieCompare> rv = remoteDataSource.videoSelfieCompareFrontId(getToken(), base64Image);
        failNumber = (flowDepth + 49) % 128;
        return rv;
    }

    /**
     * Uploads the video selfie recorded & FrontId image for OCR comparison.
     *
     * @return the OCR verdict.
     */
    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String base64Images) {
        // base64Images is passed as a single string on both paths.
        failNumber = (flowDepth + 5) % 128;
        if (hasSession()) {
            int next = flowDepth + 23;
            failNumber = next % 128;
            if (next % 2 != 0) {
                Observable rv = resumeOnboarding()
                    .flatMap(new RepositoryStringBeanFunction(this, base64Images, 1));
                int trap = 96 / 0;
                return rv;
            }
            return resumeOnboarding()
                .flatMap(new RepositoryStringBeanFunction(this, base64Images, 1));
        }
        // The argument array holds the remote data source, the current token and the images, in
        // that order.
        Object[] args = {remoteDataSource, getToken(), base64Images};
        int key1 = TutorialSelfieContract.dispatchKey();
        int key2 = TutorialSelfieContract.dispatchKey();
        int key3 = TutorialSelfieContract.dispatchKey();
        // Sent through the remote data source's dispatcher.
        return (Observable) RemoteDataSource.dispatch(164621375, args, key1, key2, -164621352,
                TutorialSelfieContract.dispatchKey(), key3);
    }

    /**
     * The cast to T is unchecked and erased at run time, so any Throwable, checked or not, leaves
     * this method without the caller declaring it. It never returns normally. The RuntimeException
     * return type lets a call site write "throw rethrow$(e)", so the compiler treats that path as
     * ended.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable obj) throws T {
        throw (T) obj;
    }
}
