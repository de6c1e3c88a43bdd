/*
 * Wraps one of sixteen mapping callbacks in a single RxJava Function, picked by caseId at
 * construction, and returns the chosen callback's result from apply. Cases 0 to 2 and 4 to 10 cast
 * the target to UseCaseMapper and pass the raw value to a ManualFlowUseCase mapper. The other
 * cases need other target types, and case 12 calls fetch on the target with the value as a String.
 */
package com.cylanix.libs.geolocationsdk.usecases;

import io.reactivex.functions.Function;

import android.graphics.Bitmap;

import com.cylanix.libs.prirovo.usecase.UseCaseMapper;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ProcessInfo;
import com.telrofen.welcome_sdk.data.remote.beans.PushBodyFactory;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanPresenter;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Passport;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Passport$6;

/* Maps the value through the function callback selected by caseId. */
public final class FlowFunctionDispatcher implements Function {
    /**
     * Set once; selects the branch for every apply call.
     */
    public final int caseId;
    /**
     * Untyped so that unrelated receivers can share this class. Each branch casts it to the type
     * it needs.
     */
    public final Object target;

    public FlowFunctionDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object apply(Object p1) {
        int caseId = this.caseId;
        Object target = this.target;
        // Cases 0 to 10 and the default pass the value uncast, so any type check happens in the
        // called method. Cases 11 to 14 cast the value here and throw ClassCastException on a
        // mismatch.
        switch (caseId) {
            case 0:
                return ManualFlowUseCase.mapSessionResult((UseCaseMapper) target, p1);
            case 1:
                return ManualFlowUseCase.mapLicenseResult((UseCaseMapper) target, p1);
            case 2:
                return ManualFlowUseCase.mapLocationResult((UseCaseMapper) target, p1);
            case 3:
                return ManualFlowUseCase.mapToRequestGeolocation((FlowActionDispatcher) target, p1);
            case 4:
                return ManualFlowUseCase.mapTokenResult((UseCaseMapper) target, p1);
            case 5:
                return ManualFlowUseCase.mapUserResult((UseCaseMapper) target, p1);
            case 6:
                return ManualFlowUseCase.mapStatusResult((UseCaseMapper) target, p1);
            case 7:
                return ManualFlowUseCase.mapFlowResult((UseCaseMapper) target, p1);
            case 8:
                return ManualFlowUseCase.mapCriteriaResult((UseCaseMapper) target, p1);
            case 9:
                return ManualFlowUseCase.mapLogoutResult((UseCaseMapper) target, p1);
            case 10:
                return ManualFlowUseCase.mapRetryResult((UseCaseMapper) target, p1);
            case 11:
                return IncodeWelcomeRepository.mapProcessInfo((IdProcessResult) target, (ProcessInfo) p1);
            case 12:
                return ((RemoteDataSource) target).fetch((String) p1);
            case 13:
                return QRCodeScanPresenter.processQrBitmap((QRCodeScanPresenter) target, (Bitmap) p1);
            case 14:
                return SelfiePresenter.mapSelfieResponse((PushBodyFactory) target, (ResponseSuccess) p1);
            // Any caseId other than 0 to 14, such as 15 or -1, maps through here.
            default:
                return Passport.mapPassportStep((Passport$6) target, p1);
        }
    }
}
