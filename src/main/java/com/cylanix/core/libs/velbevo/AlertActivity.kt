/*
 * Shows a VelbeVoAlertConfig from VelbeVo's pendingConfigs, found by the "UUID_KEY" intent extra,
 * as a non-cancelable Material dialog with a positive button and an optional negative one. The
 * config stays in pendingConfigs while the activity lives, so a recreated activity rebuilds the
 * same dialog. It is removed only when the activity is finally destroyed.
 */
package com.cylanix.core.libs.velbevo

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialogstyle.styleDialogButtons
import velbevo.VelbeVoAlertConfig

class AlertActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        
        super.onCreate(savedInstanceState)

        val pendingConfigs = VelbeVo.instance.pendingConfigs
        // A missing extra becomes an empty key; if there is no config under the key, the activity
        // finishes without showing anything.
        val confirmDialogData = pendingConfigs[intent.getStringExtra("UUID_KEY") ?: ""] as VelbeVoAlertConfig?
            ?: run { finish(); return }
        val secondaryAction = confirmDialogData.secondaryAction
        val defaultAction = confirmDialogData.defaultAction

        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setOnDismissListener(AlertDismissListener(this))
            .setTitle(confirmDialogData.titleText)
            .setMessage(confirmDialogData.messageText)
            .setPositiveButton(defaultAction.text, AlertButtonClickListener(confirmDialogData, 0))
            .apply {
                if (secondaryAction != null) {
                    setNegativeButton(secondaryAction.text, AlertButtonClickListener(secondaryAction, 1))
                }
            }
            .show()
            .apply {
                // Buttons are styled on the shown dialog, since an AlertDialog creates its buttons
                // only in show().
                styleDialogButtons(this, defaultAction, dialogInterfaces = DialogInterface.BUTTON_POSITIVE)
                if (secondaryAction != null) {
                    styleDialogButtons(this, secondaryAction, dialogInterfaces = DialogInterface.BUTTON_NEGATIVE)
                }
            }
    }

    /**
     * Cleans up data when Activity is destroyed
     */
    override fun onDestroy() {
        
        super.onDestroy()
        if (!isChangingConfigurations) {
            val pendingConfigs = VelbeVo.instance.pendingConfigs
            pendingConfigs.remove(intent.getStringExtra("UUID_KEY") ?: "")
        }
    }

    companion object {
        
        const val DEFAULT_FLAGS = 0
    }
}
