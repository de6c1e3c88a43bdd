/*
 * Returns the VelbeVo presenter's current modalIds.title value, cast to String, read fresh on
 * every invoke rather than captured once.
 */
package com.cylanix.core.libs.velbevo;

import kotlin.jvm.functions.Function0;

public final class ModalTitleProvider implements Function0 {
    public final VelbeVo presenter;

    public ModalTitleProvider(VelbeVo velbeVo) {
        this.presenter = velbeVo;
    }

    @Override
    public final Object invoke() {
        return (String) this.presenter.modalIds.title.getValue();
    }
}
