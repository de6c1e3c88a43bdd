package com.telrofen.welcome_sdk;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener;

import java.util.concurrent.Callable;

// Calls the handler selected by kind with the two stored arguments.
public final class SwitchCallableTriple implements Callable {
    public final Object firstArgument;
    public final Object secondArgument;
    public final int kind;

    /**
     * kind comes first, then the two arguments in the order their cases cast them.
     */
    public SwitchCallableTriple(int i, Object obj, Object obj2) {
        this.kind = i;
        this.firstArgument = obj;
        this.secondArgument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        Object firstArgument = this.firstArgument;
        Object secondArgument = this.secondArgument;
        // Kind 0 expects an PriroVoNavigator and DelayedOnboardingEntity, and 1 a Bitmap and
        // Session. Any other kind expects a SetIntPreferenceEdit and listener, and wrong types
        // throw ClassCastException.
        switch (i) {
            case 0:
                return DelayedOnboardingItemSyncMapper.b((PriroVoNavigator) firstArgument, (DelayedOnboardingEntity) secondArgument);
            case 1:
                return Session.z((Bitmap) firstArgument, (Session) secondArgument);
            default:
                return SetIntPreferenceEdit.e((SetIntPreferenceEdit) firstArgument, (SyncFaceLoginAttemptsListener) secondArgument);
        }
    }
}
