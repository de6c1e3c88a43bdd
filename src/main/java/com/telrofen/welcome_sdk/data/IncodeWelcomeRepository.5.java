package com.telrofen.welcome_sdk.data;

import androidx.core.util.Pair;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.data.local.FaceLoginAttempt;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.FileUpload;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ApproveResponse;
import com.telrofen.welcome_sdk.data.remote.beans.BackIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentInfo;
import com.telrofen.welcome_sdk.data.remote.beans.CorrectionState;
import com.telrofen.welcome_sdk.data.remote.beans.FormCategory;
import com.telrofen.welcome_sdk.data.remote.beans.OtpRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ProcessInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.UploadEventsRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UploadRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UserNeedsToAcceptTermsUseCase;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import com.telrofen.welcome_sdk.ui.selfie_capture.view.SelfieScanScreenKt;
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieContract;

import java.io.File;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.ObservableSource;
import io.reactivex.Completable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;

public class IncodeWelcomeRepository {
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
    private int nfcMaxRetries;
    private boolean nfcIdTutorialsShown;
    private boolean nfcExtendedTutorialsShown;
    private int editOcrViewsCount;
    private boolean videoStreamingAvailable;
    private ScreenName currentScreenName;
    private boolean captureMode;
    private boolean cancelled;
    private boolean dynamicStylingAvailable;
    private Modules currentModule;
    private boolean optInEnabled;
    private String optInCompanyName;
    private final boolean debugMode;
    private int attemptCount;
    private boolean skipGlareBackId;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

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
        if (repository.needsOnboardingResume()) {
            branchState = (branchSeed + 121) % 128;
            return repository.resumeOnboarding().flatMap(new RepositoryChainedFunction(repository, tokenFunction, 1));
        }
        try {
            return (Observable) tokenFunction.apply(repository.getToken());
        } catch (Exception e) {
            Object[] logArgs = new Object[0];
            ff.e_2.a.e(e, "Error while processing with old token", logArgs);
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
                boolean resumeNeeded = needsOnboardingResume();
                int trap = 69 / 0;
                if (!resumeNeeded) {
                    break tokenCheck;
                }
            } else if (!needsOnboardingResume()) {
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
            ff.e_2.a.e(e, "Error while processing with old token", logArgs);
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
        runCallbackSafely(function, disposable);
    }

    public Observable<CaptureType> addBarcode(String barcode) {
        if (needsOnboardingResume()) {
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
            boolean resumeNeeded = needsOnboardingResume();
            int trap = 7 / 0;
            if (!resumeNeeded) {
                consent = remoteDataSource.addConsent(getToken(), granted, text);
                branchState = (branchSeed + 63) % 128;
                return consent;
            }
        } else if (!needsOnboardingResume()) {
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
        if (!needsOnboardingResume()) {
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
        if (needsOnboardingResume()) {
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
}
