/*
 * Forwards a no-argument call to onBadgeClick on one of three notification badge singletons: 0
 * picks $1, 1 picks $2 and any other value picks $3, returning that call's result.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component;

import kotlin.jvm.functions.Function0;

/**
 * No-argument lambda dispatcher for the notification badge singletons.
 */
public final class ComponentSupplierRouter implements Function0 {
    /**
     * Unchecked, so any value other than 0 or 1 resolves to the third singleton.
     */
    public final int selector;

    public ComponentSupplierRouter(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ComposableSingletons$NotificationBadgeKt$1.onBadgeClick();
            case 1:
                return ComposableSingletons$NotificationBadgeKt$2.onBadgeClick();
            default:
                return ComposableSingletons$NotificationBadgeKt$3.onBadgeClick();
        }
    }
}
