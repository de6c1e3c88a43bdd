package prirovo.compose

import alerts.AlertIcon
import alerts.NoIcon
import alerts.ResourceIcon
import com.cylanix.core.libs.wallet.usecase.WalletServiceFactory
import com.cylanix.libs.prirovo.state.MenuItemState
import com.cylanix.libs.prirovo.ui.viewmodel.PriroVoRootViewModel
import com.cylanix.core.libs.velbevo.VelbeVo
import coreioc.resolve
import velbevo.VelbeVoAlertConfig
import velbevo.VelbeVoAlertCta
import navigation.navigate

class MenuItemHandler(
  val viewModel: PriroVoRootViewModel,
) : (MenuItemState) -> Unit {

  override fun invoke(menuItem: MenuItemState) {
    val preAlert = menuItem.preAlert
    // Items without a preAlert run their action at once; the others wait for confirmation in an
    // alert.
    if (preAlert == null) {
      viewModel.handleMenuAction(menuItem)
    } else {
      // Show confirmation dialog
      val velbeVo: VelbeVo =
        viewModel.coreIoC.resolve()
          ?: throw IllegalArgumentException("Please ensure IVelbeVo is registered on ICoreIoC")
      // Button text and destructive flags are copied from preAlert; a missing presenter throws
      // IllegalArgumentException first.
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
              // A second button appears only when preAlert defines one, otherwise the alert has
              // one action.
              VelbeVoAlertCta(
                text = it.text,
                destructive = it.destructive,
                action = WalletServiceFactory(22),
              )
            },
        ),
      )
    }
  }
}

class FooterIconClickHandler(
  val viewModel: PriroVoRootViewModel,
) : (AlertIcon) -> Unit {

  /**
   * Navigator and appDomain are read from the view model on every click.
   */
  override fun invoke(icon: AlertIcon) {
    val iconClickHandler = viewModel.iconClickHandler
    val appDomain = viewModel.appDomain
    // Only icons with a destination navigate; the others do nothing
    return when (val source = icon.source) {
      NoIcon -> Unit
      is ResourceIcon -> iconClickHandler.navigator.navigate(source.destination, icon.label, appDomain)
    }
  }
}
