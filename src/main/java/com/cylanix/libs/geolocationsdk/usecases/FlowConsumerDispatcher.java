/*
 * Wraps one of fourteen consumer callbacks in a single RxJava Consumer, chosen by caseId when the
 * object is built. Both the target and the value are held as plain Object and cast inside each
 * case, so the target's runtime type must match its case. Cases 0 to 3 need a
 * FlowActionDispatcher, and the others need the class or view named in their branch. Some cases
 * call a static helper with the target as the first argument. Cases 7, 8, 10 and the default call
 * a method on the target itself.
 */
package com.cylanix.libs.geolocationsdk.usecases;

import io.reactivex.functions.Consumer;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.video_upload.VideoUploadJobService;
import com.telrofen.welcome_sdk.commons.video_upload.VideoUploadJobService$9;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ConsentResponse;
import com.telrofen.welcome_sdk.results.SignatureFormResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationContract;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Questions;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;
import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormContract;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceChatFragment;

import java.util.List;
import java.util.Map;

/* Passes the value to the consumer callback selected by caseId. */
public final class FlowConsumerDispatcher implements Consumer {
    /**
     * Fixed at construction; selects the branch for every accept call.
     */
    public final int caseId;
    /**
     * Kept untyped so that targets of unrelated types can share this class. The cast happens only
     * inside the chosen branch.
     */
    public final Object target;

    public FlowConsumerDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int caseId = this.caseId;
        Object target = this.target;
        // A target or value of the wrong type fails at its cast with ClassCastException, and the
        // callback does not run.
        switch (caseId) {
            case 0:
                ManualFlowUseCase.consumeLocateRequest((FlowActionDispatcher) target, obj);
                return;
            case 1:
                ManualFlowUseCase.consumeFlowAction((FlowActionDispatcher) target, obj);
                return;
            case 2:
                ManualFlowUseCase.consumeFlowActionEvent((FlowActionDispatcher) target, obj);
                return;
            case 3:
                ManualFlowUseCase.consumeFlowActionValue((FlowActionDispatcher) target, obj);
                return;
            case 4:
                VideoUploadJobService.onUploadJobEvent((VideoUploadJobService$9) target, obj);
                return;
            case 5:
                LocalDataSource.acceptEntry((LocalDataSource) target, (Map.Entry) obj);
                return;
            case 6:
                BaseValidationActivity.onValidationEvent((BaseValidationActivity) target, obj);
                return;
            // Casts the target to the receiver type and calls it directly, not through a static
            // helper.
            case 7:
                ((IncodeWelcome) target).setBiometricConsentContent((ConsentResponse) obj);
                return;
            case 8:
                ((BaseValidationContract.View) target).onImageTaken((Bitmap) obj);
                return;
            case 9:
                QRCodeScanPresenter.onScanResponse((QRCodeScanPresenter) target, (ResponseSuccess) obj);
                return;
            case 10:
                ((VideoRecordingContract.View) target).onError((Throwable) obj);
                return;
            case 11:
                Questions.onQuestionsLoaded((Questions) target, (List) obj);
                return;
            case 12:
                VideoConferenceChatFragment.onChatStateChanged((VideoConferenceChatFragment) target, (Boolean) obj);
                return;
            // Every caseId not listed above, such as 13 or -1, reaches this branch.
            default:
                ((SignatureFormContract.View) target).onUploadFinished((SignatureFormResult) obj);
                return;
        }
    }
}
