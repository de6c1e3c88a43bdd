/*
 * Five-argument callback that completes its CompletableDeferred with true and then dismisses the
 * ModalContentViewModel given as the fourth argument, if there is one. Variant 0 and every other
 * variant run exactly the same steps, so the variant value never changes the result. The return
 * value is always Unit.
 */
package com.cylanix.core.libs.accountterms;

import android.content.Context;

import com.cylanix.core.libs.velbevo.ModalContentViewModel;

import kotlin.Unit;


import kotlin.jvm.functions.Function5;
import kotlinx.coroutines.CompletableDeferred;

public final class AcceptTermsConfirmAction implements Function5 {
    // Selects which completion this action performs.
    public final int variant;
    public final CompletableDeferred deferred;

    public AcceptTermsConfirmAction(CompletableDeferred deferred, int variant) {
        this.variant = variant;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int variant = this.variant;
        CompletableDeferred deferred = this.deferred;
        switch (variant) {
            case 0:
                // The casts run before completion, so an argument of the wrong type throws
                // ClassCastException and leaves the deferred uncompleted.
                String str = (String) obj;
                String str2 = (String) obj2;
                String str3 = (String) obj3;
                ModalContentViewModel modalContentViewModel = (ModalContentViewModel) obj4;
                Context context = (Context) obj5;
                // Completion comes before the null check, so the deferred holds true even when no
                // modal is passed and nothing is dismissed.
                deferred.complete(Boolean.TRUE);
                if (modalContentViewModel != null) {
                    modalContentViewModel.dismiss();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Any variant other than 0 lands here and repeats the cast, complete and dismiss steps
            // of variant 0.
            default:
                String str4 = (String) obj;
                String str5 = (String) obj2;
                String str6 = (String) obj3;
                ModalContentViewModel modalContentViewModel2 = (ModalContentViewModel) obj4;
                Context context2 = (Context) obj5;
                deferred.complete(Boolean.TRUE);
                if (modalContentViewModel2 != null) {
                    modalContentViewModel2.dismiss();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
