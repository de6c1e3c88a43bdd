/*
 * Routes a menu item tap to the view model, inserting a confirmation alert when the item carries a
 * pre-alert. Without one, handleMenuAction runs at once; with one, it runs only from the alert's
 * default button.
 */
package prirovo.compose

import com.cylanix.libs.prirovo.state.MenuItemState
import com.cylanix.libs.prirovo.ui.viewmodel.PriroVoRootViewModel
import coreioc.resolve
import velbevo.IVelbeVo
import velbevo.VelbeVoAlertConfig
import velbevo.VelbeVoAlertCta

class MenuItemHandler(
  val viewModel: PriroVoRootViewModel,
) : (MenuItemState) -> Unit {

  override fun invoke(menuItem: MenuItemState) {
    val preAlert = menuItem.preAlert
    if (preAlert == null) {
      viewModel.handleMenuAction(menuItem)
    } else {
      // Show confirmation dialog
      val velbeVo: IVelbeVo =
        viewModel.coreIoC.resolve()
          ?: throw IllegalArgumentException("Please ensure IVelbeVo is registered on ICoreIoC")
      // The default button captures menuItem, so confirming forwards the same item to
      // handleMenuAction; a secondary button exists only when preAlert.secondaryAction is
      // non-null.
      velbeVo.showAlert(
        VelbeVoAlertConfig(
          titleText = preAlert.titleText,
          messageText = preAlert.messageText,
          defaultAction =
            VelbeVoAlertCta(
              text = preAlert.defaultAction.text,
              destructive = preAlert.defaultAction.destructive,
              action = { viewModel.handleMenuAction(menuItem) },
            ),
          secondaryAction =
            preAlert.secondaryAction?.let {
              VelbeVoAlertCta(
                text = it.text,
                destructive = it.destructive,
                // Dismissing the alert is all the second button does.
                action = {},
              )
            },
        ),
      )
    }
  }
}
