/*
 * Function0 factory whose kind selects what invoke returns. Kinds 0 to 2 read biometric services
 * from the Services holders, and kind 3 creates a ConfigurationStore. Kinds 4 to 28 each build a
 * new AccountUmLog with a fixed level and message, and any other kind creates a new IoC container.
 * Every branch builds a new object except the holder branches, which return whatever getValue
 * yields.
 */
package com.cylanix.core.libs.accountbiometrics.prompt;

import com.cylanix.libs.loggerum.contract.LogLevel;

import kotlin.jvm.functions.Function0;

import app.biometrics.di.Services;
import app.crypto.AlgorithmParamsHolder;
import app.crypto.AesKeyStoreManager;
import com.cylanix.core.libs.accountcommon.configuration.ConfigurationStore;
import com.cylanix.core.libs.accountcommon.usecase.AccountUmLog;
import com.cylanix.coremodules.ioc.IocContainer;
import coreioc.CoreIoCFactory;

public final class PromptDependencyProvider implements Function0 {
    public final int kind;

    public PromptDependencyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each holder result is cast to a specific type, so a value of another type throws
                // ClassCastException: sessionHolder is read as BiometricPromptResultListener,
                // useCaseHolder as AlgorithmParamsHolder and promptHolder as AesKeyStoreManager.
                BiometricsPromptActivity.Companion biometricsPromptCompanion = BiometricsPromptActivity.Companion;
                return (BiometricPromptResultListener) Services.sessionHolder.getValue();
            case 1:
                BiometricsPromptActivity.Companion biometricsPromptCompanion2 = BiometricsPromptActivity.Companion;
                return (AlgorithmParamsHolder) Services.useCaseHolder.getValue();
            case 2:
                BiometricsPromptActivity.Companion biometricsPromptCompanion3 = BiometricsPromptActivity.Companion;
                return (AesKeyStoreManager) Services.promptHolder.getValue();
            case 3:
                // Not cached: each invoke with kind 3 yields a new ConfigurationStore.
                return new ConfigurationStore();
            case 4:
                // Each log kind maps to exactly one message, so a new message needs an unused kind
                // number. Levels run from DEBUG for bridge hand-offs to WARN and ERROR for
                // failures.
                return new AccountUmLog(LogLevel.DEBUG, "Session Request in-flight");
            case 5:
                return new AccountUmLog(LogLevel.DEBUG, "tmx-profile has been passed via CoreWebView bridge");
            case 6:
                return new AccountUmLog(LogLevel.INFO, "Session Network Request succeeded");
            case 7:
                return new AccountUmLog(LogLevel.DEBUG, "prove auth has been passed via CoreWebView bridge");
            case 8:
                return new AccountUmLog(LogLevel.DEBUG, "account-biometrics has been passed via CoreWebView bridge");
            case 9:
                return new AccountUmLog(LogLevel.DEBUG, "account/app-settings has been passed via CoreWebView bridge");
            case 10:
                return new AccountUmLog(LogLevel.WARN, "Incode font failed to load, falling back to system font. This may impact the appearance of Incode's UI components.");
            case 11:
                return new AccountUmLog(LogLevel.ERROR, "Caught Exception found.");
            case 12:
                return new AccountUmLog(LogLevel.WARN, "Session Network Request failed");
            case 13:
                return new AccountUmLog(LogLevel.INFO, "Refresh Permit Network Request succeeded");
            case 14:
                return new AccountUmLog(LogLevel.WARN, "Refresh Permit Network Request failed");
            case 15:
                return new AccountUmLog(LogLevel.INFO, "Prior Session Network Request succeeded");
            case 16:
                return new AccountUmLog(LogLevel.INFO, "Delete Session has been called");
            case 17:
                return new AccountUmLog(LogLevel.INFO, "Deleting Session Request succeeded");
            case 18:
                return new AccountUmLog(LogLevel.WARN, "Deleting Session Request failed");
            case 19:
                return new AccountUmLog(LogLevel.INFO, "User Request succeeded");
            case 20:
                return new AccountUmLog(LogLevel.WARN, "User Request failed");
            case 21:
                return new AccountUmLog(LogLevel.WARN, "Prior Network Request failed");
            case 22:
                // Kinds 22 and 26 both log refresh-permit requests and differ only in the source
                // named in the message.
                return new AccountUmLog(LogLevel.DEBUG, "Refresh Permit request via Geolocation Token update");
            case 23:
                return new AccountUmLog(LogLevel.DEBUG, "Refresh timer is scheduled to fire");
            case 24:
                return new AccountUmLog(LogLevel.INFO, "Refresh timer fired");
            case 25:
                return new AccountUmLog(LogLevel.INFO, "Expiry timer fired");
            case 26:
                return new AccountUmLog(LogLevel.DEBUG, "Refresh Permit request via CoreWebViewBridge");
            case 27:
                return new AccountUmLog(LogLevel.DEBUG, "New session has been passed via CoreWebView bridge");
            case 28:
                return new AccountUmLog(LogLevel.DEBUG, "incode-idscan has been passed via CoreWebView bridge");
            // Kinds 29 and above, and any negative kind, reach this branch, so an out-of-range
            // kind returns a container instead of failing.
            default:
                // The container comes from CoreIoCFactory.create, which is called again on each
                // invoke.
                IocContainer.Companion.getClass();
                return CoreIoCFactory.create();
        }
    }
}
