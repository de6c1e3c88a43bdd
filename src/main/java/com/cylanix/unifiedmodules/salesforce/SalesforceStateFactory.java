/*
 * Builds a fresh Salesforce configuration object on each invocation from the wrapper's current
 * configuration, choosing the kind by the environment enum's ordinal.
 */
package com.cylanix.unifiedmodules.salesforce;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import config.SalesforceConfiguration;
import salesforce.DevelopmentConfig;
import salesforce.ProductionConfig;

public final class SalesforceStateFactory implements Function0 {
    public final SalesforceWrapper source;

    public SalesforceStateFactory(SalesforceWrapper salesforceWrapper) {
        this.source = salesforceWrapper;
    }

    @Override
    public final Object invoke() {
        SalesforceConfiguration configuration = this.source.getConfiguration();
        int ordinal = configuration.environment.ordinal();
        // Ordinal 0 gives a ProductionConfig with no arguments, and ordinal 1 gives a
        // DevelopmentConfig carrying appId, accessToken and endpoint. Any other ordinal throws
        // NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal == 1) {
                return new DevelopmentConfig(configuration.appId, configuration.accessToken, configuration.endpoint);
            }
            throw new NoWhenBranchMatchedException();
        }
        return new ProductionConfig();
    }
}
