/*
 * Holds twenty-five lazily built log entries, one per PromptDependencyProvider selector from 4 to
 * 28, each used exactly once. The named fields that follow either share one of those Lazy objects
 * or read its value. Reading a value forces its provider once, and kotlin's default lazy caches
 * it, so every name tied to a selector gives the same object. Static initialization runs top to
 * bottom, so the lazies exist before any alias or eager read touches them. logUm and logErrorUm
 * send an entry to the shared AccountUmObservability, with a context map or a throwable.
 */
package com.cylanix.core.libs.accountcommon.usecase;

import com.cylanix.core.libs.accountbiometrics.prompt.PromptDependencyProvider;
import kotlin.Lazy;
import kotlin.LazyKt;


public abstract class AccountUseCases {

    // Lazily created use cases, each named after the provider selector that builds it
    public static final Lazy lazyUseCase4 = LazyKt.lazy(new PromptDependencyProvider(4));
    public static final Lazy lazyUseCase6 = LazyKt.lazy(new PromptDependencyProvider(6));
    public static final Lazy lazyUseCase12 = LazyKt.lazy(new PromptDependencyProvider(12));
    public static final Lazy lazyUseCase13 = LazyKt.lazy(new PromptDependencyProvider(13));
    public static final Lazy lazyUseCase14 = LazyKt.lazy(new PromptDependencyProvider(14));
    public static final Lazy lazyUseCase16 = LazyKt.lazy(new PromptDependencyProvider(16));
    public static final Lazy lazyUseCase17 = LazyKt.lazy(new PromptDependencyProvider(17));
    public static final Lazy lazyUseCase18 = LazyKt.lazy(new PromptDependencyProvider(18));
    public static final Lazy lazyUseCase19 = LazyKt.lazy(new PromptDependencyProvider(19));
    public static final Lazy lazyUseCase20 = LazyKt.lazy(new PromptDependencyProvider(20));
    public static final Lazy lazyUseCase15 = LazyKt.lazy(new PromptDependencyProvider(15));
    public static final Lazy lazyUseCase21 = LazyKt.lazy(new PromptDependencyProvider(21));
    public static final Lazy lazyUseCase22 = LazyKt.lazy(new PromptDependencyProvider(22));
    public static final Lazy lazyUseCase23 = LazyKt.lazy(new PromptDependencyProvider(23));
    public static final Lazy lazyUseCase24 = LazyKt.lazy(new PromptDependencyProvider(24));
    public static final Lazy lazyUseCase25 = LazyKt.lazy(new PromptDependencyProvider(25));
    public static final Lazy lazyUseCase26 = LazyKt.lazy(new PromptDependencyProvider(26));
    public static final Lazy lazyUseCase27 = LazyKt.lazy(new PromptDependencyProvider(27));
    public static final Lazy lazyUseCase28 = LazyKt.lazy(new PromptDependencyProvider(28));
    public static final Lazy lazyUseCase5 = LazyKt.lazy(new PromptDependencyProvider(5));
    public static final Lazy lazyUseCase7 = LazyKt.lazy(new PromptDependencyProvider(7));
    public static final Lazy lazyUseCase8 = LazyKt.lazy(new PromptDependencyProvider(8));
    public static final Lazy lazyUseCase9 = LazyKt.lazy(new PromptDependencyProvider(9));
    public static final Lazy lazyUseCase10 = LazyKt.lazy(new PromptDependencyProvider(10));
    public static final Lazy lazyUseCase11 = LazyKt.lazy(new PromptDependencyProvider(11));

    /**
     * Forces and returns the selector-11 entry, which is the same object as loginSessionsFailure
     * once the class has loaded.
     */
    public static AccountUmLog getUseCase() {
        return (AccountUmLog) lazyUseCase11.getValue();
    }

    // The log entries by the names their callers use (declared after the lazies that they read); each is the selector's entry whose message
    // tells that event.
    public static final Lazy<AccountUmLog> loginFlowEvent = lazyUseCase4;
    /**
     * An alias is the same Lazy object, so whichever name is read first builds the value for both.
     */
    public static final Lazy<AccountUmLog> priorSessionSuccessEvent = lazyUseCase15;
    public static final Lazy<AccountUmLog> priorSessionFailureEvent = lazyUseCase21;
    public static final Lazy<AccountUmLog> getUserSuccessEvent = lazyUseCase19;
    public static final Lazy<AccountUmLog> getUserFailureEvent = lazyUseCase20;
    public static final Lazy<AccountUmLog> clearSessionLog = lazyUseCase16;
    public static final Lazy<AccountUmLog> observability = lazyUseCase7;

    /**
     * Each getValue here runs its provider while the class initializes, in declaration order. If a
     * provider throws, or returns something other than an AccountUmLog, the class fails to load.
     * Selectors 7, 10, 13, 14, 15, 19, 20 and 21 are not read here and stay unbuilt until
     * something calls their getValue.
     */
    public static final AccountUmLog tmxStart = (AccountUmLog) lazyUseCase5.getValue();
    public static final AccountUmLog loginSessionsSuccess = (AccountUmLog) lazyUseCase6.getValue();
    public static final AccountUmLog biometricsMessageEvent = (AccountUmLog) lazyUseCase8.getValue();
    public static final AccountUmLog appSettingsAlert = (AccountUmLog) lazyUseCase9.getValue();
    /**
     * This is the same object that getUseCase, errorEvent and logger return.
     */
    public static final AccountUmLog loginSessionsFailure = (AccountUmLog) lazyUseCase11.getValue();
    public static final AccountUmLog loginSessionsError = (AccountUmLog) lazyUseCase12.getValue();
    /**
     * This is the same value that loginFlowEvent yields, because both come from lazyUseCase4.
     */
    public static final AccountUmLog biometricsLoginUseCase = (AccountUmLog) lazyUseCase4.getValue();
    public static final AccountUmLog deleteSession = (AccountUmLog) lazyUseCase16.getValue();
    public static final AccountUmLog deleteSessionSuccess = (AccountUmLog) lazyUseCase17.getValue();
    public static final AccountUmLog deleteSessionFailure = (AccountUmLog) lazyUseCase18.getValue();
    public static final AccountUmLog geolocationTokensEvent = (AccountUmLog) lazyUseCase22.getValue();
    public static final AccountUmLog refreshTimerStarted = (AccountUmLog) lazyUseCase23.getValue();
    public static final AccountUmLog refreshTimerFired = (AccountUmLog) lazyUseCase24.getValue();
    public static final AccountUmLog expiryTimerFired = (AccountUmLog) lazyUseCase25.getValue();
    public static final AccountUmLog refreshPermit = (AccountUmLog) lazyUseCase26.getValue();
    public static final AccountUmLog newSession = (AccountUmLog) lazyUseCase27.getValue();
    public static final AccountUmLog incodeIdScanStart = (AccountUmLog) lazyUseCase28.getValue();

    /** The entry for a caught exception. */
    public static AccountUmLog errorEvent() { return getUseCase(); }

    /**
     * Like errorEvent, this returns the selector-11 entry, so both give one shared object.
     */
    public static AccountUmLog logger() { return getUseCase(); }

    /**
     * The unchecked cast only changes the map's static type; the caller's map itself is passed on.
     */
    public static void logUm(AccountUmLog log, java.util.Map<String, ?> context) {
        AccountUmObservability.INSTANCE.log(log, (java.util.Map<String, Object>) context);
    }

    /**
     * The throwable is handed on as given; nothing here catches or wraps it.
     */
    public static void logErrorUm(AccountUmLog log, Throwable error) {
        AccountUmObservability.INSTANCE.logError(log, error);
    }
}
