package prirovo.compose

import alerts.AlertIcon
import alerts.NoIcon
import alerts.ResourceIcon
import com.cylanix.libs.prirovo.ui.viewmodel.PriroVoRootViewModel
import navigation.navigate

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
