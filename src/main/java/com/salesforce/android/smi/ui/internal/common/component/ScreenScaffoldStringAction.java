/*
 * Takes a String message and hands it to one of two showSnackBarText helpers chosen by kind,
 * together with a captured SnackbarHostState, CoroutineScope and MutableState. Kind 0 uses the
 * helper on ScreenScaffoldKt$ScreenScaffold$3$3, and every other value uses the one on
 * ScreenScaffoldKt$ScreenScaffold$5.
 */
package com.salesforce.android.smi.ui.internal.common.component;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenScaffoldStringAction implements Function1 {
    public final MutableState state;
    public final CoroutineScope scope;
    public final SnackbarHostState hostState;
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public ScreenScaffoldStringAction(SnackbarHostState hostState, CoroutineScope coroutineScope, MutableState state, int kind) {
        this.kind = kind;
        this.hostState = hostState;
        this.scope = coroutineScope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // A non-String argument throws ClassCastException here. A null passes the cast and
                // reaches the helper as is.
                return ScreenScaffoldKt$ScreenScaffold$3$3.showSnackBarText(this.hostState, this.scope, this.state, (String) value);
            default:
                return ScreenScaffoldKt$ScreenScaffold$5.showSnackBarText(this.hostState, this.scope, this.state, (String) value);
        }
    }
}
