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
        runWithHandler(function, handler);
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
            return !(i % 2 == 0 ? true : defaultValue);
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
}
