package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;

import com.google.android.gms.vision.barcode.BarcodeDetector;

/**
 * The SDK's module of device-side services for the Dagger graph: the barcode detector that reads the
 * document's barcode (BarcodeDetectorProvider). Its databases (WelcomeDatabaseProvider,
 * DelayedOnboardingDatabaseProvider) wait on the offline store, which is not built.
 */
public final class NetworkModule2 {

    public final BarcodeDetector provideDetector(Application application) {
        return new BarcodeDetector.Builder(application).build();
    }
}
