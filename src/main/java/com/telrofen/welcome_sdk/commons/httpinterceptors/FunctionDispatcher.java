/*
 * Adapts one Function1 into a Mapper, with the kind number choosing which static helper apply
 * forwards to. apply passes the input and the stored function to that helper and returns its
 * result unchanged. Kinds 0 to 28 each select one helper; every other value, including negative
 * numbers, falls through to the default.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import app.reactive.Mapper;

import com.telrofen.welcome_sdk.commons.ui.events.UiEventsBus;
import com.telrofen.welcome_sdk.commons.video_upload.VideoUploadJobService;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncTask;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent.ConsentSyncRepository;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch.DelayedOnboardingRepositoryImpl;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.documents.DocumentUploader;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process.ProcessIdOnboardingStep;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.upload.SelfieScanUploader;
import com.telrofen.welcome_sdk.data.local.onboarding.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.ui.approve.ApproveActivity;

import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher implements Mapper {
    /**
     * Fixed at construction, and public but final. The numbers are a contract with the code that
     * constructs each dispatcher: renumbering a case routes that code's data to a different helper
     * with no compile error.
     */
    public final int kind;
    /**
     * Handed as-is to the chosen helper, which applies it; this class never calls it directly and
     * does not check it for null.
     */
    public final Function1 function;

    public FunctionDispatcher(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            // Kinds 0 to 3 go to DelegatingAdapter, one helper for each of mapValue, mapSingle,
            // mapMaybe and mapCompletable.
            case 0:
                return DelegatingAdapter.mapValue(input, function);
            case 1:
                return DelegatingAdapter.mapSingle(input, function);
            case 2:
                return DelegatingAdapter.mapMaybe(input, function);
            case 3:
                return DelegatingAdapter.mapCompletable(input, function);
            // Kind 4 is the only route to UiEventsBus, and kind 5 the only route to
            // VideoUploadJobService.
            case 4:
                return UiEventsBus.filterEvent(input, function);
            case 5:
                return VideoUploadJobService.mapUploadResult(input, function);
            // Kinds 6 to 13 all go to DelayedOnboardingRepository, but their numbers do not follow
            // the order of its helper names, so check each case before renumbering.
            case 6:
                return DelayedOnboardingRepository.maybeBridgeC(input, function);
            case 7:
                return DelayedOnboardingRepository.singleBridgeC(input, function);
            case 8:
                return DelayedOnboardingRepository.singleBridgeB(input, function);
            case 9:
                return DelayedOnboardingRepository.maybeBridgeD(input, function);
            case 10:
                return DelayedOnboardingRepository.maybeBridge(input, function);
            case 11:
                return DelayedOnboardingRepository.singleBridge(input, function);
            case 12:
                return DelayedOnboardingRepository.singleBridgeD(input, function);
            case 13:
                return DelayedOnboardingRepository.maybeBridgeAlt(input, function);
            // Kinds 14 and 15 reach the consent and sync-task helpers, each of which takes the
            // same (input, function) pair.
            case 14:
                return ConsentSyncRepository.applyFunction(input, function);
            case 15:
                return SyncTask.SyncCompletables.applyFunction(input, function);
            // Kinds 16 and 17 go to DelayedOnboardingRepositoryImpl, and kinds 18 and 19 go to
            // ProcessIdOnboardingStep.
            case 16:
                return DelayedOnboardingRepositoryImpl.invokeResult(input, function);
            case 17:
                return DelayedOnboardingRepositoryImpl.invokeSingle(input, function);
            case 18:
                return ProcessIdOnboardingStep.callWithResultMapper(input, function);
            case 19:
                return ProcessIdOnboardingStep.callWithMapper(input, function);
            // Kinds 20 to 24 all go to DocumentUploader, which has five separate entry points
            // here.
            case 20:
                return DocumentUploader.runCompletableTask(input, function);
            case 21:
                return DocumentUploader.runResult(input, function);
            case 22:
                return DocumentUploader.runSingleResult(input, function);
            case 23:
                return DocumentUploader.applyScanUpload(input, function);
            case 24:
                return DocumentUploader.runCompletable(input, function);
            // Kinds 25 to 27 go to SelfieScanUploader.
            case 25:
                return SelfieScanUploader.mapWith(input, function);
            case 26:
                return SelfieScanUploader.mapAndWrap(input, function);
            case 27:
                return SelfieScanUploader.mapAndCheck(input, function);
            // Kind 28 and the default both go to ApproveActivity, through different helpers.
            case 28:
                return ApproveActivity.mapApprovalResult(input, function);
            // Reached by every kind outside 0 to 28, so an unexpected kind fails silently into
            // mapApprovalState instead of raising an error.
            default:
                return ApproveActivity.mapApprovalState(input, function);
        }
    }

}
