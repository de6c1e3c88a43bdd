/*
 * Resolves one dependency of a TimeOnSiteUseCase from the use case's IoC container, chosen by a
 * kind fixed at construction: an EventBus for 0, ICoreApiIdentities for 1, and a ConfigProvider
 * for every other kind.
 */
package com.cylanix.libs.responsiblegaming.timeOnSite;

import kotlin.jvm.functions.Function0;

import app.config3.ConfigProvider;

import identities.ICoreApiIdentities;

import app.logging4.EventBus;

import com.cylanix.coremodules.ioc.IocContainer;

public final class TimeOnSiteDependencies implements Function0 {
    public final TimeOnSiteUseCase dependencies;
    public final int kind;

    public TimeOnSiteDependencies(TimeOnSiteUseCase timeOnSiteUseCase, int kind) {
        this.kind = kind;
        this.dependencies = timeOnSiteUseCase;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        TimeOnSiteUseCase timeOnSiteUseCase = this.dependencies;
        switch (i) {
            case 0:
                // Unlike the other kinds, there is no null check here: whatever resolve returns,
                // null included, is passed back.
                return (EventBus) ((IocContainer) timeOnSiteUseCase.coreIoC).resolve(EventBus.class);
            case 1:
                IocContainer iocContainer = (IocContainer) timeOnSiteUseCase.coreIoC;
                Object resolvedIdentities = iocContainer.resolve(ICoreApiIdentities.class);
                if (resolvedIdentities != null) {
                    return (ICoreApiIdentities) resolvedIdentities;
                }
                throw new IllegalArgumentException("Make sure to initialize ICoreApiIdentities");
            // Any kind besides 0 and 1, such as 2 or -1, lands here; a null ConfigProvider throws
            // IllegalArgumentException, as a null ICoreApiIdentities does above.
            default:
                IocContainer iocContainer2 = (IocContainer) timeOnSiteUseCase.coreIoC;
                Object resolvedConfig = iocContainer2.resolve(ConfigProvider.class);
                if (resolvedConfig != null) {
                    return (ConfigProvider) resolvedConfig;
                }
                throw new IllegalArgumentException("Make sure to initialize ICoreConfig");
        }
    }
}
