/*
 * Dialog button listener that runs a configured action and then dismisses the dialog. Variant 0
 * runs the action of the VelbeVoAlertConfig's default action, and any other variant runs the
 * VelbeVoAlertCta's own action.
 */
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
    public AlertButtonClickListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                int i3 = AlertActivity.DEFAULT_FLAGS;
                ((VelbeVoAlertConfig) target).getDefaultAction().getAction().invoke();
                // The dialog is dismissed only after the action returns, so if the action throws,
                // the dialog stays open.
                dialogInterface.dismiss();
                return;
            default:
                int i4 = AlertActivity.DEFAULT_FLAGS;
                ((VelbeVoAlertCta) target).getAction().invoke();
                dialogInterface.dismiss();
                return;
        }
    }
}
