package prirovo.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cylanix.libs.prirovo.state.ContentState
import com.cylanix.libs.prirovo.state.ResultMarker
import com.cylanix.libs.prirovo.ui.viewmodel.PriroVoRootViewModel
import com.cylanix.libs.responsiblegaming.network.PriroVoRootContent
import common.ChatCardLambda

/**
 * Composable slot for PriroVoRoot that renders the current state with click handlers
 * bound to the given view model.
 *
 * @param viewModel view model handling menu and footer icon clicks
 * @param modifier modifier to be attached to the composable slot
 */
fun composableSlot(
  viewModel: PriroVoRootViewModel,
  modifier: Modifier,
): @Composable (ResultMarker) -> Unit = { currentState ->
  val state = currentState as ContentState
  val onMenuClick = remember(viewModel) { MenuItemHandler(viewModel) }
  val slickDividerShader = remember(viewModel) { ChatCardLambda(viewModel, 2) }
  PriroVoRootContent(
    state,
    onMenuClick,
    slickDividerShader,
    modifier,
  )
}
