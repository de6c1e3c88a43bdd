/*
 * Assembles the SDK's object graph: a builder takes an ApplicationHolder and a NetworkModule,
 * fills in default module instances for the rest, and builds an AppComponentImpl. During
 * construction, the component wraps each factory's provider with DoubleCheck.doubleCheck and
 * stores it in a field. Each getter then reads the matching provider and casts the result. Two
 * getters do not read a provider directly; they route through a static dispatch method that picks
 * one of two static resolvers. The Application provider feeds preferences, both databases, the
 * recognition manager, the barcode detector and the connectivity interceptor, while the
 * NetworkModule feeds the event subject, the interceptors and two separate Retrofit chains.
 */
package com.telrofen.welcome_sdk.commons.components;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.factory.ApiRetrofitFactory;
import com.telrofen.welcome_sdk.commons.factory.ApplicationHolder;
import com.telrofen.welcome_sdk.commons.factory.ApplicationProvider;
import com.telrofen.welcome_sdk.commons.factory.BarcodeDetectorProvider;
import com.telrofen.welcome_sdk.commons.factory.DelayedOnboardingDatabaseProvider;
import com.telrofen.welcome_sdk.commons.factory.InterceptorFactory;
import com.telrofen.welcome_sdk.commons.factory.LoggingInterceptorFactory;
import com.telrofen.welcome_sdk.commons.factory.NetworkModule;
import com.telrofen.welcome_sdk.commons.factory.NetworkModule2;
import com.telrofen.welcome_sdk.commons.factory.NullableCallbackFactory;
import com.telrofen.welcome_sdk.commons.factory.OkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.factory.PreferencesFactory;
import com.telrofen.welcome_sdk.commons.factory.PreferencesModule;
import com.telrofen.welcome_sdk.commons.factory.PublishSubjectProvider;
import com.telrofen.welcome_sdk.commons.factory.RecogDaoModule;
import com.telrofen.welcome_sdk.commons.factory.RecogManagerFactory;
import com.telrofen.welcome_sdk.commons.factory.RecogManagerInstanceProvider;
import com.telrofen.welcome_sdk.commons.factory.RecogManagerProvider;
import com.telrofen.welcome_sdk.commons.factory.RetrofitFactory;
import com.telrofen.welcome_sdk.commons.factory.WelcomeDatabaseProvider;
import com.telrofen.welcome_sdk.commons.factory.WelcomeOkHttpClientFactory;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptorProvider;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ObjectProvider;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SingletonProvider;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ValueProvider;
import com.telrofen.welcome_sdk.commons.recognition.analysis.AnalysisResult;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.ui.face_match.PreviewFailureLambda;

import app.inject.DoubleCheck;
import app.inject.Provider;
import app.payments.InteropUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.Objects;
import retrofit2.Retrofit;


public final class AppComponent {

    /**
     * Static state shared by every AppComponent call; it is only ever written as a sum taken
     * modulo 128, so starting from offset 1 both values stay within 0..127.
     */
    private static int counter;
    private static int offset = 1;

    /**
     * Collects modules for a WelcomeComponent; only the ApplicationHolder and the NetworkModule
     * must be supplied, and build creates defaults for the other three.
     */
    public static final class Builder {

        private static int counter;
        private static int offset = 1;

        private RecogDaoModule commonModule;
        private PreferencesModule preferencesModule;
        private NetworkModule2 networkModule;
        private ApplicationHolder appModule;
        private NetworkModule contextModule;

        /**
         * Rejects null through Objects.requireNonNull, so a missing holder fails here with a
         * NullPointerException rather than later inside build.
         */
        public final Builder setAppModule(ApplicationHolder appModule) {
            counter = (offset + 107) % 128;
            this.appModule = Objects.requireNonNull(appModule);
            int next = offset + 47;
            counter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * The NetworkModule stored here is passed to AppComponentImpl as its networkModule
         * argument, which drives the subject, interceptor and both Retrofit providers; null is
         * rejected by requireNonNull.
         */
        public final Builder setContextModule(NetworkModule contextModule) {
            int next = offset + 51;
            counter = next % 128;
            if (next % 2 != 0) {
                this.contextModule = Objects.requireNonNull(contextModule);
                int trap = 54 / 0;
            } else {
                this.contextModule = Objects.requireNonNull(contextModule);
            }
            offset = (counter + 49) % 128;
            return this;
        }

        /**
         * Returns a new AppComponentImpl on every call; defaults created here are kept in the
         * builder's fields, so a second build on the same builder reuses those same module
         * instances.
         */
        public final WelcomeComponent build() {
            // Both required modules are checked before any default is created or any provider is
            // wired, so an unset module stops the build before construction begins.
            InteropUtils.checkFieldSet(appModule, ApplicationHolder.class);
            InteropUtils.checkFieldSet(contextModule, NetworkModule.class);
            // NetworkModule2, RecogDaoModule and PreferencesModule are each built with their
            // no-argument constructor only when the field is still null.
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule2();
                offset = (counter + 125) % 128;
            }
            if (this.commonModule == null) {
                this.commonModule = new RecogDaoModule();
                counter = (offset + 95) % 128;
            }
            if (preferencesModule == null) {
                preferencesModule = new PreferencesModule();
            }
            // The argument order matches the AppComponentImpl constructor: holder, NetworkModule,
            // NetworkModule2, RecogDaoModule, PreferencesModule.
            return new AppComponentImpl(appModule, contextModule, networkModule, commonModule, preferencesModule);
        }
    }

    /**
     * Entry point for building a component; the returned builder starts with every module field
     * null.
     */
    public static Builder newBuilder() {
        Builder builder = new Builder();
        int next = offset + 41;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return builder;
    }

    /**
     * Holds one provider field per dependency; all of them are filled once by initialize during
     * construction, and each getter reads its provider with get().
     */
    public static final class AppComponentImpl implements WelcomeComponent {
        private static int counter;
        private static int offset = 1;

        /**
         * Raw Provider fields, so each getter casts the value from get() to its declared return
         * type.
         */
        private Provider welcomeDatabaseProvider;
        private Provider sharedPreferencesProvider;
        private Provider applicationProvider;
        private Provider detectorFactoryProvider;
        private Provider barcodeDetectorProvider;
        private Provider delayedOnboardingDatabaseProvider;
        private Provider recogManagerProvider;
        private Provider publishSubjectProvider;
        private Provider httpClientProvider;
        private Provider cacheInterceptorProvider;
        private Provider headerInterceptorProvider;
        private Provider authInterceptorProvider;
        private Provider loggingInterceptorProvider;
        private Provider retryInterceptorProvider;
        private Provider retrofitProvider;
        private Provider retrofitBuilderProvider;
        private Provider converterProvider;
        private Provider cookieProvider;
        private Provider apiRetrofitProvider;

        private final AppComponentImpl self = this;

        /**
         * The only module kept as a field after construction, because resolveRecogManager needs it
         * on every call rather than only at wiring time.
         */
        private final RecogDaoModule commonModule;

    /**
     * The order of assignments matters: each create call receives provider fields assigned
     * earlier, so moving a line above the ones it reads would hand that factory a null provider.
     */
    private void initialize(final ApplicationHolder applicationHolder, final NetworkModule networkModule,
                            final NetworkModule2 networkModule2, final PreferencesModule preferencesModule) {
        counter = (offset + 7) % 128;
        // Assigned first because the preference, database, recognition, barcode and connectivity
        // factories below all take it.
        this.applicationProvider = DoubleCheck.doubleCheck(ApplicationProvider.create(applicationHolder));
        this.sharedPreferencesProvider = DoubleCheck.doubleCheck(PreferencesFactory.create(networkModule2, applicationProvider));
        this.welcomeDatabaseProvider = DoubleCheck.doubleCheck(WelcomeDatabaseProvider.create(networkModule2, applicationProvider));
        this.delayedOnboardingDatabaseProvider = DoubleCheck.doubleCheck(DelayedOnboardingDatabaseProvider.create(networkModule2, this.applicationProvider));
        // Depends on sharedPreferencesProvider, so the preferences provider must already be
        // assigned when this runs.
        this.recogManagerProvider = DoubleCheck.doubleCheck(RecogManagerInstanceProvider.create(preferencesModule, applicationProvider, sharedPreferencesProvider));
        this.detectorFactoryProvider = DoubleCheck.doubleCheck(RecogManagerProvider.create(preferencesModule, this.recogManagerProvider));
        this.barcodeDetectorProvider = DoubleCheck.doubleCheck(BarcodeDetectorProvider.create(networkModule2, applicationProvider));
        this.publishSubjectProvider = DoubleCheck.doubleCheck(PublishSubjectProvider.create(networkModule));
        // Built from the NetworkModule together with the subject provider above; its result is
        // passed on to both client chains below.
        this.httpClientProvider = DoubleCheck.doubleCheck(InterceptorFactory.create(networkModule, this.publishSubjectProvider));
        this.loggingInterceptorProvider = DoubleCheck.doubleCheck(ObjectProvider.getInstance());
        this.headerInterceptorProvider = DoubleCheck.doubleCheck(LoggingInterceptorFactory.create(networkModule));
        this.authInterceptorProvider = DoubleCheck.doubleCheck(SingletonProvider.getInstance());
        this.cacheInterceptorProvider = DoubleCheck.doubleCheck(ConnectivityInterceptorProvider.create(applicationProvider));
        this.cookieProvider = DoubleCheck.doubleCheck(NullableCallbackFactory.create(networkModule));
        this.retryInterceptorProvider = DoubleCheck.doubleCheck(ValueProvider.getInstance());
        // First chain: the eight providers listed here feed WelcomeOkHttpClientFactory, whose
        // provider RetrofitFactory wraps, and getRetrofit reads the result.
        this.retrofitBuilderProvider = DoubleCheck.doubleCheck(WelcomeOkHttpClientFactory.create(networkModule, httpClientProvider, loggingInterceptorProvider, headerInterceptorProvider, authInterceptorProvider, cacheInterceptorProvider, cookieProvider, retryInterceptorProvider));
        this.retrofitProvider = DoubleCheck.doubleCheck(RetrofitFactory.create(networkModule, this.retrofitBuilderProvider));
        // Second chain with the same eight provider objects in the same order, going through
        // OkHttpClientFactory and then ApiRetrofitFactory; getApiRetrofit reads the result.
        this.converterProvider = DoubleCheck.doubleCheck(OkHttpClientFactory.create(networkModule, this.httpClientProvider, this.loggingInterceptorProvider, this.headerInterceptorProvider, this.authInterceptorProvider, this.cacheInterceptorProvider, this.cookieProvider, this.retryInterceptorProvider));
        this.apiRetrofitProvider = DoubleCheck.doubleCheck(ApiRetrofitFactory.create(networkModule, this.converterProvider));
        offset = (counter + 99) % 128;
    }

    // Opaque arithmetic on the arguments decides which resolver serves the call.
    public static Object dispatch(int noiseFirst, int noiseSecond, int selector, int selectorComplement, Object[] args,
                                  int noiseThird, int noiseFourth) {
        // The two callers pass fixed selector pairs, -122855359 with 122855359 and -62252196 with
        // 62252197, while the four remaining ints come from PreviewFailureLambda.getValue(); args
        // carries the component to whichever resolver runs.
        int notSelector = ~selector;
        int maskedComplement = ~(~selectorComplement | notSelector);
        int mixedFirst = ~(~noiseFirst | notSelector) | maskedComplement;
        int selectorUnion = selectorComplement | selector;
        int mixedSecond = ~(noiseFirst | notSelector) | maskedComplement;
        int hashed = com.google.android.datatransport.runtime.a_2.A(noiseThird, -126594725,
                1258674323 * noiseFourth + (selectorComplement + selector + noiseSecond));
        // Only a check result of exactly 1 leads to resolveSubject; any other value sends the call
        // to resolveRecogManager.
        if (com.google.android.datatransport.runtime.a_2.c(hashed, -275906560,
                noiseThird * 1378977669 + (noiseFourth * -2121497779 + (noiseSecond * -1656160097
                + (mixedSecond * 621 + (selectorUnion * 621 + (mixedFirst * 621 + (selector * -1656161339 + (selectorComplement * -1656160718 - 817430035))))))),
                -372375552,
                -541982720 * hashed + (-991690752 * noiseThird + (881065984 * noiseFourth + (1609302016 * noiseSecond + (-1236376205 * mixedSecond
                + (selectorUnion * -1236376205 + (mixedFirst * -1236376205 + (-212912869 * selector + (-1449289074 * selectorComplement + 1954676736)))))))))
                != 1) {
            return resolveRecogManager(args);
        }
        return resolveSubject(args);
    }

        /**
         * Reads the preferences provider, which PreferencesFactory built from the NetworkModule2
         * module and the Application provider.
         */
        @Override
        public final SharedPreferences getSharedPreferences() {
            counter = (offset + 77) % 128;
            SharedPreferences value = (SharedPreferences)this.sharedPreferencesProvider.get();
            counter = (offset + 41) % 128;
            return value;
        }

        /**
         * Reads the provider WelcomeDatabaseProvider built from NetworkModule2 and the Application
         * provider.
         */
        @Override
        public final WelcomeDatabase getWelcomeDatabase() {
            int next = offset + 3;
            counter = next % 128;
            int parity = next % 2;
            WelcomeDatabase value = (WelcomeDatabase)this.welcomeDatabaseProvider.get();
            if (parity != 0) {
                throw null;
            }
            return value;
        }

        /**
         * Static so dispatch can call it; args[0] must be an AppComponentImpl, or the cast fails
         * with ClassCastException, and the value returned is whatever publishSubjectProvider
         * yields.
         */
        private static Object resolveSubject(Object[] array) {
            AppComponentImpl component = (AppComponentImpl)array[0];
            int next = counter + 55;
            offset = next % 128;
            int parity = next % 2;
            PublishSubject subject = (PublishSubject)component.publishSubjectProvider.get();
            if (parity == 0) {
                int trap = 58 / 0;
            }
            int nextAfter = offset + 47;
            counter = nextAfter % 128;
            if (nextAfter % 2 != 0) {
                throw null;
            }
            return subject;
        }

        /**
         * Calls RecogManagerFactory.create with the component's RecogDaoModule and the
         * RecogManager from recogManagerProvider; create is called again on each invocation,
         * because no provider field stores this result.
         */
        private static Object resolveRecogManager(Object[] array) {
            AppComponentImpl component = (AppComponentImpl)array[0];
            int next = offset + 95;
            counter = next % 128;
            if (next % 2 != 0) {
                RecogManagerFactory.create(component.commonModule, (RecogManager)component.recogManagerProvider.get());
                throw null;
            }
            return RecogManagerFactory.create(component.commonModule, (RecogManager)component.recogManagerProvider.get());
        }

        /**
         * Reads the provider ApplicationProvider created from the ApplicationHolder passed to the
         * builder.
         */
        @Override
        public final Application getApplication() {
            counter = (offset + 49) % 128;
            Application value = (Application)this.applicationProvider.get();
            counter = (offset + 105) % 128;
            return value;
        }

        /**
         * Places this in a one-element array because the resolvers are static and take the
         * component from args[0]; the value dispatch returns is cast to AnalysisResult.
         */
        @Override
        public final AnalysisResult getAnalysisResult() {
            Object[] args = {this};
            int noiseFirst = PreviewFailureLambda.getValue();
            int noiseSecond = PreviewFailureLambda.getValue();
            int noiseFourth = PreviewFailureLambda.getValue();
            return (AnalysisResult)dispatch(noiseFirst, noiseSecond, -122855359, 122855359, args, PreviewFailureLambda.getValue(),
                    noiseFourth);
        }

        /**
         * commonModule is assigned before initialize runs, and the other four modules are used
         * only inside initialize and are not kept.
         */
        public AppComponentImpl(final ApplicationHolder applicationHolder, final NetworkModule networkModule,
                                final NetworkModule2 networkModule2, final RecogDaoModule commonModule, final PreferencesModule preferencesModule) {

            this.commonModule = commonModule;
            this.initialize(applicationHolder, networkModule, networkModule2, preferencesModule);
        }

        /**
         * Reads the provider DelayedOnboardingDatabaseProvider built from NetworkModule2 and the
         * Application provider.
         */
        @Override
        public final DelayedOnboardingDatabase getDelayedOnboardingDatabase() {
            offset = (counter + 65) % 128;
            DelayedOnboardingDatabase value = (DelayedOnboardingDatabase)this.delayedOnboardingDatabaseProvider.get();
            int next = offset + 23;
            counter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return value;
        }

        /**
         * Reads the provider BarcodeDetectorProvider built from NetworkModule2 and the Application
         * provider.
         */
        @Override
        public final BarcodeDetector getBarcodeDetector() {
            int next = counter + 105;
            offset = next % 128;
            int parity = next % 2;
            BarcodeDetector value = (BarcodeDetector)this.barcodeDetectorProvider.get();
            if (parity == 0) {
                int trap = 10 / 0;
            }
            return value;
        }

        /**
         * Goes through dispatch with its own selector pair and casts the returned object to
         * PublishSubject.
         */
        @Override
        public final PublishSubject getFrameSubject() {
            Object[] args = {this};
            int noiseFirst = PreviewFailureLambda.getValue();
            int noiseSecond = PreviewFailureLambda.getValue();
            int noiseFourth = PreviewFailureLambda.getValue();
            return (PublishSubject)dispatch(noiseFirst, noiseSecond, -62252196, 62252197, args, PreviewFailureLambda.getValue(), noiseFourth);
        }

        /**
         * Reads the same recogManagerProvider that resolveRecogManager and detectorFactoryProvider
         * use.
         */
        @Override
        public final RecogManager getRecogManager() {
            counter = (offset + 75) % 128;
            RecogManager value = (RecogManager)this.recogManagerProvider.get();
            int next = offset + 11;
            counter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return value;
        }

        /**
         * Returns the end of the OkHttpClientFactory and ApiRetrofitFactory chain, which is
         * separate from the Retrofit returned by getRetrofit.
         */
        @Override
        public final Retrofit getApiRetrofit() {
            offset = (counter + 69) % 128;
            Retrofit value = (Retrofit)this.apiRetrofitProvider.get();
            offset = (counter + 67) % 128;
            return value;
        }

        /**
         * Returns the end of the WelcomeOkHttpClientFactory and RetrofitFactory chain.
         */
        @Override
        public final Retrofit getRetrofit() {
            int next = counter + 123;
            offset = next % 128;
            int parity = next % 2;
            Retrofit value = (Retrofit)this.retrofitProvider.get();
            if (parity == 0) {
                int trap = 58 / 0;
            }
            return value;
        }
    }
}
