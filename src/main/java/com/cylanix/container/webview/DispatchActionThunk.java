/*
 * Wraps a one-argument callback as a no-argument function: invoke passes onAction one fixed value
 * chosen by kind and always returns Unit. One class serves several call sites, and the kind number
 * given to the constructor is the only thing that tells them apart.
 */
package com.cylanix.container.webview;

import com.cylanix.libs.coremodules.regions.ui.OpenExternalLinkAction;
import com.salesforce.android.smi.ui.internal.screens.form.components.SectionDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import wallet.WalletDepositAction;
import wallet.WalletWithdrawAction;

public final class DispatchActionThunk implements Function0 {
    /**
     * Selects the value sent. 0 and 1 both send UrlIntentLauncher, 2 to 6 each send their own
     * value, and any other number, negative ones included, falls to the default.
     */
    public final int kind;
    public final Function1 onAction;

    public DispatchActionThunk(Function1 onAction, int kind) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function1 onAction = this.onAction;
        // Example: kind 3 calls onAction with WalletDepositAction.INSTANCE and returns Unit.
        // Whatever onAction returns is discarded in every branch.
        switch (kind) {
            case 0:
                {
                    onAction.invoke(UrlIntentLauncher.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    onAction.invoke(UrlIntentLauncher.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    onAction.invoke(UserNeedsToAcceptTermsUseCase.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    onAction.invoke(WalletDepositAction.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    onAction.invoke(WalletWithdrawAction.INSTANCE);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    onAction.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // The chat form's back button: the section moves back.
                    onAction.invoke(SectionDirection.Back);
                    return Unit.INSTANCE;
                }
            // Kinds 7 and above, and negative kinds, send OpenExternalLinkAction.
            default:
                {
                    onAction.invoke(OpenExternalLinkAction.INSTANCE);
                    return Unit.INSTANCE;
                }
        }
    }
}
