/*
 * Modal button variant whose content is a View built by getView from a Context.
 */
package velbevo

import android.content.Context
import android.view.View

data class ViewModalButton(
  val getView: (
    context: Context,
  ) -> View,
  override val onClick: () -> Unit,
) : ModalButton()
