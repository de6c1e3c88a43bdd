/*
 * Forwards its single SectionDirection argument to the container preview's onMoveSection function
 * and keeps no state.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components;

import kotlin.jvm.functions.Function1;

public final class FormSectionContainerPreviewAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return FormMessageSectionContainerKt$FormMessageSectionContainerPreview$2.onMoveSection((SectionDirection) obj);
    }
}
