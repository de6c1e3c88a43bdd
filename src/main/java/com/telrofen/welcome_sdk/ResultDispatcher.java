/*
 * Routes each incoming result to the stored OnboardingListener through a matching static
 * IncodeWelcome method. The index set at construction fixes both the method and the cast applied
 * to the incoming object, so an instance built for one result type must only ever receive that
 * type. Indexes 0 to 20 have their own case; all others fall to a Boolean handler.
 */
package com.telrofen.welcome_sdk;

import androidx.core.util.Consumer;
import com.telrofen.welcome_sdk.results.AESResult;
import com.telrofen.welcome_sdk.results.AntifraudResult;
import com.telrofen.welcome_sdk.results.ApproveResult;
import com.telrofen.welcome_sdk.results.CaptchaResult;
import com.telrofen.welcome_sdk.results.CustomWatchlistResult;
import com.telrofen.welcome_sdk.results.DynamicFormsResult;
import com.telrofen.welcome_sdk.results.EKYBResult;
import com.telrofen.welcome_sdk.results.EKYCResult;
import com.telrofen.welcome_sdk.results.EmailAddressResult;
import com.telrofen.welcome_sdk.results.FaceMatchResult;
import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult;
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;
import com.telrofen.welcome_sdk.results.NameResult;
import com.telrofen.welcome_sdk.results.PhoneNumberResult;
import com.telrofen.welcome_sdk.results.QESResult;
import com.telrofen.welcome_sdk.results.QRScanResult;
import com.telrofen.welcome_sdk.results.SignatureFormResult;
import com.telrofen.welcome_sdk.results.UserScoreResult;

public final class ResultDispatcher implements Consumer {
    /**
     * Ties the instance to one result type; it cannot change after construction, so a different
     * type needs a new dispatcher.
     */
    public final int caseIndex;
    /**
     * Passed on unchanged to every handler; this class never calls it directly.
     */
    public final IncodeWelcome.OnboardingListener listener;

    /**
     * Listener first, index second, the same order as the other listener-based dispatchers in this
     * package.
     */
    public ResultDispatcher(IncodeWelcome.OnboardingListener listener, int i) {
        this.caseIndex = i;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        // A mismatch between index and value type shows up as a ClassCastException, for example
        // index 4 fed an EmailAddressResult.
        switch (this.caseIndex) {
            // Both this case and the default take a Boolean; unboxing a null throws
            // NullPointerException before any handler runs.
            case 0: IncodeWelcome.dispatchFlagCase0(this.listener, ((Boolean) obj).booleanValue());
                return;
            case 1: IncodeWelcome.dispatchSignatureFormResult(this.listener, (SignatureFormResult) obj);
                return;
            case 2: IncodeWelcome.dispatchUserScoreResult(this.listener, (UserScoreResult) obj);
                return;
            case 3: IncodeWelcome.dispatchApproveResult(this.listener, (ApproveResult) obj);
                return;
            case 4: IncodeWelcome.dispatchPhoneNumberResult(this.listener, (PhoneNumberResult) obj);
                return;
            case 5: IncodeWelcome.dispatchCaptchaResult(this.listener, (CaptchaResult) obj);
                return;
            case 6: IncodeWelcome.dispatchGeolocationResult(this.listener, (GeolocationResult) obj);
                return;
            // The only case that takes a Throwable rather than a result object.
            case 7: IncodeWelcome.dispatchError(this.listener, (Throwable) obj);
                return;
            case 8: IncodeWelcome.dispatchEmailAddressResult(this.listener, (EmailAddressResult) obj);
                return;
            case 9: IncodeWelcome.dispatchNameResult(this.listener, (NameResult) obj);
                return;
            case 10: IncodeWelcome.dispatchAESResult(this.listener, (AESResult) obj);
                return;
            case 11: IncodeWelcome.dispatchQESResult(this.listener, (QESResult) obj);
                return;
            case 12: IncodeWelcome.dispatchCustomWatchlistResult(this.listener, (CustomWatchlistResult) obj);
                return;
            case 13: IncodeWelcome.dispatchGlobalWatchlistResult(this.listener, (GlobalWatchlistResult) obj);
                return;
            case 14: IncodeWelcome.dispatchMachineLearningConsentResult(this.listener, (MachineLearningConsentResult) obj);
                return;
            case 15: IncodeWelcome.dispatchEKYBResult(this.listener, (EKYBResult) obj);
                return;
            case 16: IncodeWelcome.dispatchEKYCResult(this.listener, (EKYCResult) obj);
                return;
            case 17: IncodeWelcome.dispatchAntifraudResult(this.listener, (AntifraudResult) obj);
                return;
            case 18: IncodeWelcome.dispatchDynamicFormsResult(this.listener, (DynamicFormsResult) obj);
                return;
            case 19: IncodeWelcome.dispatchQRScanResult(this.listener, (QRScanResult) obj);
                return;
            case 20: IncodeWelcome.dispatchFaceMatchResult(this.listener, (FaceMatchResult) obj);
                return;
            // Any index past 20 or below 0 lands here, such as 21 or -1, and the value must then
            // be a Boolean.
            default: IncodeWelcome.dispatchFlagDefault(this.listener, ((Boolean) obj).booleanValue());
        }
    }
}
