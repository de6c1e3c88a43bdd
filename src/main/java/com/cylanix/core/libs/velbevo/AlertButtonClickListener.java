package com.cylanix.core.libs.velbevo;

import android.content.DialogInterface;

import velbevo.VelbeVoAlertConfig;
import velbevo.VelbeVoAlertCta;

public final class AlertButtonClickListener implements DialogInterface.OnClickListener {
    // 0: confirm button, otherwise cancel button.
    public final int variant;
    public final Object target;

    /**
     * The target must be VelbeVoAlertConfig for variant 0 and VelbeVoAlertCta otherwise, or the
     * click throws ClassCastException.
     */
    public AlertButtonClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.variant;
        Object obj = this.target;
        switch (i2) {
            case 0:
                int i3 = AlertActivity.DEFAULT_FLAGS;
                ((VelbeVoAlertConfig) obj).getDefaultAction().getAction().invoke();
                dialogInterface.dismiss();
                return;
            default:
                int i4 = AlertActivity.DEFAULT_FLAGS;
                ((VelbeVoAlertCta) obj).getAction().invoke();
                dialogInterface.dismiss();
                return;
        }
    }
}
