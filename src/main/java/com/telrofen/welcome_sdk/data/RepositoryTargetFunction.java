/*
 * Routes an incoming value, together with a stored target and extra argument, to one of
 * twenty-three static handlers. These sit on the repository, the remote data source, the
 * validation and selfie presenters, the scan steps, the results screen and the signature form
 * presenter. The general constructor takes the variant first; the second constructor fixes variant
 * 13 and stores the repository as target and the presenter as argument. Both fields are plain
 * Object and are cast in apply, so each variant needs matching objects and a matching input type.
 */
package com.telrofen.welcome_sdk.data;

import android.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginDetails;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseImportRecordings;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfig;
import com.telrofen.welcome_sdk.data.remote.beans.FaceMatchResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentInfo;
import com.telrofen.welcome_sdk.data.remote.beans.AssetInfoRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResult;
import com.telrofen.welcome_sdk.data.remote.beans.OtpRequest;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.CaptureHandler;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.BackId;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.FrontId;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Selfie;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.results.ResultsActivity;
import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormPresenter;

import java.io.File;

import okhttp3.ResponseBody;
import io.reactivex.functions.Function;

// Calls the handler picked by variant with a target object, an extra argument and the received value.
public final class RepositoryTargetFunction implements Function {
    /**
     * Values 0 to 21 name explicit cases, and 22 and every other unmatched int, negatives
     * included, reach onSignatureFile.
     */
    public final int variant;
    /**
     * Usually the object whose handler is called, but in case 6 it is a String and in case 13 it
     * is the repository.
     */
    public final Object target;
    /**
     * The second input each handler needs, with a type that varies by case: for example a File in
     * cases 6, 7 and 12, and a DetectionData in 14 and 20.
     */
    public final Object argument;

    public RepositoryTargetFunction(int i, Object obj, Object extra) {
        this.variant = i;
        this.target = obj;
        this.argument = extra;
    }

    /**
     * Equivalent to the general constructor with variant 13; the parameter order here is the
     * reverse of how the two objects are stored.
     */
    public RepositoryTargetFunction(SelfiePresenter selfiePresenter, IncodeWelcomeRepository incodeWelcomeRepository) {
        this.variant = 13;
        this.argument = selfiePresenter;
        this.target = incodeWelcomeRepository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // Cases 0 to 2 and 4 expect a ServerConfig input, while 3 and 5 expect a String,
                // so the upstream type depends on the variant too.
                return IncodeWelcomeRepository.requestOtp((IncodeWelcomeRepository) this.target, (OtpRequest) this.argument, (ServerConfig) obj);
            case 1:
                return IncodeWelcomeRepository.submitConsent((IncodeWelcomeRepository) this.target, (ConsentInfo) this.argument, (ServerConfig) obj);
            case 2:
                return IncodeWelcomeRepository.requestAssetInfo((IncodeWelcomeRepository) this.target, (AssetInfoRequest) this.argument, (ServerConfig) obj);
            case 3:
                return IncodeWelcomeRepository.submitEkybForm((IncodeWelcomeRepository) this.target, (EKYBForm) this.argument, (String) obj);
            case 4:
                return IncodeWelcomeRepository.processIdResult((IncodeWelcomeRepository) this.target, (IdProcessResult) this.argument, (ServerConfig) obj);
            case 5:
                return IncodeWelcomeRepository.submitEkycForm((IncodeWelcomeRepository) this.target, (EKYCForm) this.argument, (String) obj);
            case 6:
                // Here the target is a String, which goes to saveResponseBody with the File and
                // the emitted ResponseBody.
                return RemoteDataSource.saveResponseBody((String) this.target, (File) this.argument, (ResponseBody) obj);
            case 7:
                return BaseValidationPresenter.onFileProcessed((BaseValidationPresenter) this.target, (File) this.argument, obj);
            case 8:
                // Cases 8 and 15 use the same argument and input types but reach different
                // presenters: the validation presenter here and the selfie presenter in 15.
                return BaseValidationPresenter.onDetectionResults((BaseValidationPresenter) this.target, (DeviceEnvironmentChecker) this.argument, (DeviceEnvironmentChecker.DetectionResults) obj);
            case 9:
                return BaseValidationPresenter.onValidationResult((BaseValidationPresenter) this.target, (Runnable) this.argument, (BaseValidationPresenter.IdValidationResult) obj);
            case 10:
                return BaseValidationPresenter.onDocumentResponse((BaseValidationPresenter) this.target, (DocumentType) this.argument, (ResponseSuccess) obj);
            case 11:
                return SelfiePresenter.onFaceLoginResponse((SelfiePresenter) this.target, (ResponseFaceLogin) this.argument, (ResponseFaceLoginDetails) obj);
            case 12:
                return SelfiePresenter.onRecordingsImported((SelfiePresenter) this.target, (File) this.argument, (ResponseImportRecordings) obj);
            case 13:
                // Only this case passes the repository as its first argument rather than a
                // presenter, matching how the second constructor stores it.
                return SelfiePresenter.submitWithRepository((IncodeWelcomeRepository) this.target, (SelfiePresenter) this.argument, (String) obj);
            case 14:
                // Both the stored argument and the input are DetectionData; one is fixed at
                // construction and the other comes from each emitted value.
                return SelfiePresenter.compareDetectionData((SelfiePresenter) this.target, (FaceProcessingUtils.DetectionData) this.argument, (FaceProcessingUtils.DetectionData) obj);
            case 15:
                return SelfiePresenter.handleDetectionResults((SelfiePresenter) this.target, (DeviceEnvironmentChecker) this.argument, (DeviceEnvironmentChecker.DetectionResults) obj);
            case 16:
                return SelfiePresenter.onPairResult((SelfiePresenter) this.target, (Pair) this.argument, (String) obj);
            case 17:
                return BackId.onBackIdResponse((BackId) this.target, (String) this.argument, (ResponseIdScan) obj);
            case 18:
                return FrontId.onFrontIdResponse((FrontId) this.target, (String) this.argument, (ResponseIdScan) obj);
            case 19:
                return Selfie.onFaceMatchResponse((Selfie) this.target, (ConsentResult) this.argument, (FaceMatchResponse) obj);
            case 20:
                return Selfie.onScanResult((Selfie) this.target, (FaceProcessingUtils.DetectionData) this.argument, (ScanResult) obj);
            case 21:
                return ResultsActivity.loadImages((ResultsActivity) this.target, (ImageType[]) this.argument, (Boolean) obj);
            default:
                return SignatureFormPresenter.onSignatureFile((SignatureFormPresenter) this.target, (CaptureHandler) this.argument, (File) obj);
        }
    }
}
