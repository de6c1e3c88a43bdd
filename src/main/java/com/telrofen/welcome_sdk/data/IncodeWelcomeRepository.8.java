package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.video_upload.VideoUploadCallback;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.FaceResult;
import com.telrofen.welcome_sdk.data.remote.beans.InterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.PaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.QuestionAndAnswer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddBarcode;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.selfie_capture.view.CameraOverlayContent;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieContract;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class IncodeWelcomeRepository {
    // Counters advanced on every call; their parity picks branches that end in a throw.
    private static int stepCounter;
    private static int callSequenceBase;
    private boolean captureMode;
    private String optInCompanyName;
    private int attemptCount;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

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
        if (isResumeNeeded()) {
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
            isResumeNeeded();
            throw null;
        }
        if (isResumeNeeded()) {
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

}
