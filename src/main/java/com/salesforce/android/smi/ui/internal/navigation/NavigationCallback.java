package com.salesforce.android.smi.ui.internal.navigation;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import android.os.Bundle;

import androidx.navigation.p_2;
import androidx.navigation.y_2;

/**
 * Destination-change listener. It implements no function interface, so callers invoke onNavigate
 * directly. Kind 0 needs an AbstractNavigation target, and any other kind needs an SoftwareKeyboardController.
 */
public final class NavigationCallback {
    public final Object target;
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public NavigationCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onNavigate(p_2 controller, y_2 destination, Bundle bundle) {
        switch (this.kind) {
            case 0:
                AbstractNavigation.logNavigation((AbstractNavigation) this.target, controller, destination, bundle);
                return;
            default:
                NavigationHostKt.hideKeyboardOnDestinationChanged((SoftwareKeyboardController) this.target, controller, destination, bundle);
                return;
        }
    }
}
