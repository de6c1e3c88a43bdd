/*
 * Wraps a ModalContentViewModel so that each invoke calls its dismiss and returns Unit, for places
 * that expect a no-argument callback.
 */
package com.cylanix.core.libs.velbevo.openmodally;

import com.cylanix.core.libs.velbevo.ModalContentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenModallyDismissAction implements Function0 {
    public final ModalContentViewModel modal;

    public OpenModallyDismissAction(ModalContentViewModel modalContentViewModel) {
        this.modal = modalContentViewModel;
    }

    @Override
    public final Object invoke() {
        this.modal.dismiss();
        return Unit.INSTANCE;
    }
}
