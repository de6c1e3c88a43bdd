/*
 * Runs one of several no-argument functions chosen by the kind given at construction, and returns
 * whatever that function returns. The instance holds only the kind, so it can be invoked
 * repeatedly.
 */
package com.salesforce.android.smi.ui.internal.common.component;

import kotlin.jvm.functions.Function0;

public final class ComposableSingletonProvider implements Function0 {
    // Selects which singleton lambda this instance runs.
    public final int kind;

    public ComposableSingletonProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 9 each map to one ComposableSingletons function. Any other kind, including
        // negatives, calls ViewComponentsCompositionProviderKt.b, so a wrong kind never fails
        // here.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$ActionButtonKt$1.a();
            case 1:
                return ComposableSingletons$AlertDialogKt$1.a();
            case 2:
                return ComposableSingletons$AlertDialogKt$1.b();
            case 3:
                return ComposableSingletons$CardMenuKt$1.b();
            case 4:
                return ComposableSingletons$CardMenuKt$1.a();
            case 5:
                return ComposableSingletons$ImmersibleScreenKt$2.a();
            case 6:
                return ComposableSingletons$ImmersibleScreenKt$4.a();
            case 7:
                return ComposableSingletons$LeaveScreenDialogKt$1.b();
            case 8:
                return ComposableSingletons$LeaveScreenDialogKt$1.a();
            case 9:
                return ComposableSingletons$ScreenScaffoldKt$5.a();
            default:
                return ViewComponentsCompositionProviderKt.b();
        }
    }
}
