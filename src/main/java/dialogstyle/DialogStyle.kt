package dialogstyle

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.cylanix.core.libs.velbevo.R
import velbevo.VelbeVoAlertCta

/**
 * Colours the dialog's button [dialogInterfaces] (DialogInterface.BUTTON_*) after [cta]: a
 * destructive action in the warning colour, any other in the accent colour.
 */
fun styleDialogButtons(dialog: AlertDialog, cta: VelbeVoAlertCta, dialogInterfaces: Int) {
    val color = if (cta.destructive) R.color.alert_destructive else R.color.alert_action
    dialog.getButton(dialogInterfaces)?.setTextColor(ContextCompat.getColor(dialog.context, color))
}
