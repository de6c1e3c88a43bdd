/*
 * Modal setup; every field except titleText has a default, null or false.
 */
package velbevo

import app.config3.AppDomain

data class ModalConfig(
  val titleText: String?,
  val leadingActionItem: ModalButton? = null,
  val trailingActionItem: ModalButton? = null,
  val appDomain: AppDomain? = null,
  val nested: Boolean = false,
)
