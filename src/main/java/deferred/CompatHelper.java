/*
 * Groups thin static wrappers around Android calls that were added in API level 33. They cover
 * typed Bundle and Intent getters that read saved state under fixed keys, zero-valued flag objects
 * for PackageManager queries, package and provider lookups, registering a back callback, a WebView
 * darkening switch and an editor-bounds builder. No state is kept: each method passes its
 * arguments straight to the platform and returns the platform's result. Callers must reach these
 * methods only on devices at API level 33 or higher, because the wrapped platform methods do not
 * exist below it.
 */
package deferred;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.webkit.WebSettings;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import apptentive.com.android.feedback.messagecenter.view.custom.SimpleTouchImageView;

import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler;
import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData;
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptMode;

import java.io.Serializable;

/**
 * Holds only static methods; being abstract, it cannot be instantiated directly.
 */
public abstract class CompatHelper {
    /**
     * Returns null when the bundle has no entry under the key; the class argument makes the
     * platform check the stored value's type instead of the caller doing an unchecked cast.
     */
    public static Serializable getAlertData(Bundle bundle) {
        return bundle.getSerializable("ALERT_DATA_KEY", BiometricAlertData.class);
    }

    /**
     * The expected class is a handler interface, so any stored value that implements it is
     * accepted.
     */
    public static Object getViewBindingHandlerState(Bundle bundle) {
        return bundle.getParcelable("VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsViewBindingHandler.class);
    }

    public static Object getLayoutManagerState(Bundle bundle) {
        return bundle.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }

    /**
     * A flags value of 0 asks for the default information with no optional fields; this factory
     * supplies the type that resolveAppMarketProvider and requireActivityInfo take.
     */
    public static PackageManager.ComponentInfoFlags zeroComponentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(0);
    }

    /**
     * Supplies the flags type that requireGsfPackageInfo takes.
     */
    public static PackageManager.PackageInfoFlags zeroPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }

    public static PackageManager.ResolveInfoFlags zeroResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }

    /**
     * Resolves a content provider by a fixed authority; the platform returns null when no
     * installed provider matches, so the result must be null-checked.
     */
    public static ProviderInfo resolveAppMarketProvider(PackageManager packageManager, PackageManager.ComponentInfoFlags flags) {
        return packageManager.resolveContentProvider("com.huawei.appmarket.commondata", flags);
    }

    /**
     * Unchecked cast: an object that does not implement the listener interface throws
     * ClassCastException here rather than at registration.
     */
    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object listener) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * Returns null when the intent carries no extra under this key.
     */
    public static Serializable getInputMode(Intent intent) {
        return intent.getSerializableExtra("INPUT_KEY", BiometricsPromptMode.class);
    }

    /**
     * This getter and getOrientationChangeFixedPixel read the same enum type under different keys,
     * so swapping the keys would restore the wrong setting.
     */
    public static Serializable getViewSizeFixedPixel(Bundle bundle) {
        return bundle.getSerializable("viewSizeChangeFixedPixel", SimpleTouchImageView.FixedPixel.class);
    }

    public static Object getInstanceState(Bundle bundle) {
        return bundle.getParcelable("instanceState", Parcelable.class);
    }

    /**
     * The returned info is discarded; the call matters only because it throws
     * NameNotFoundException when the component is absent, so a normal return tells the caller that
     * the component exists.
     */
    public static void requireActivityInfo(PackageManager packageManager, ComponentName component, PackageManager.ComponentInfoFlags flags) throws PackageManager.NameNotFoundException {
        packageManager.getActivityInfo(component, flags);
    }

    /**
     * Works the same way as requireActivityInfo, but checks for a fixed package name: it returns
     * normally only if that package is installed.
     */
    public static void requireGsfPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo("com.google.android.gsf", flags);
    }

    public static void enableAlgorithmicDarkening(WebSettings settings) {
        settings.setAlgorithmicDarkeningAllowed(true);
    }

    /**
     * PRIORITY_OVERLAY ranks this callback above those registered at default priority, so it
     * receives back events first while it stays registered.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static Serializable getOrientationChangeFixedPixel(Bundle bundle) {
        return bundle.getSerializable("orientationChangeFixedPixel", SimpleTouchImageView.FixedPixel.class);
    }

    public static Object getUpdateHandlerState(Bundle bundle) {
        return bundle.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    }
}
