package com.telrofen.welcome_sdk;

import androidx.core.util.Consumer;
import com.telrofen.welcome_sdk.data.remote.beans.SeedProvider;
import com.telrofen.welcome_sdk.results.GovernmentValidationResult;
import com.telrofen.welcome_sdk.results.TaxIdValidationResult;

/**
 * Indices 0 and 1 need target to be a Consumer, which receives the forwarded validation result.
 * Every other index needs target to be an IncodeWelcome and obj to be a SeedProvider.
 */
public final class TargetResultConsumer implements Consumer {
    public final int caseIndex;
    public final Object target;

    public TargetResultConsumer(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0: IncodeWelcome.forwardGovernmentValidationResult((Consumer) this.target, (GovernmentValidationResult) obj);
                return;
            case 1: IncodeWelcome.forwardTaxIdValidationResult((Consumer) this.target, (TaxIdValidationResult) obj);
                return;
            default: IncodeWelcome.handleSeedProvider((IncodeWelcome) this.target, (SeedProvider) obj);
        }
    }
}
