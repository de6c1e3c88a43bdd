/*
 * Merges a ModalConfigPatch into an existing ModalConfig by building a new config. Patched fields
 * replace the current ones, absent fields keep their values, and appDomain and nested are always
 * carried over. Each action slot maps the patch's free-form type string to text, none or close.
 * The current button's click callback is kept, so a patch can restyle a button without losing what
 * it does.
 */
package com.cylanix.core.libs.velbevo.utils

import modalpatch.ActionPatch
import modalpatch.ModalConfigPatch
import velbevo.ModalAction
import velbevo.ModalButton
import velbevo.ModalConfig
import velbevo.CloseModalButton

fun ModalConfig.applyPatch(patch: ModalConfigPatch): ModalConfig = ModalConfig(
    titleText = patch.titleText ?: titleText,
    leadingActionItem = applyActionPatch(leadingActionItem, patch.leadingAction),
    trailingActionItem = applyActionPatch(trailingActionItem, patch.trailingAction),
    appDomain = appDomain,
    nested = nested
)

fun applyActionPatch(current: ModalButton?, action: ActionPatch?): ModalButton? {
    // A non-null patch whose type is missing or not recognised also leaves the button unchanged,
    // through the else branch below.
    if (action == null) return current

    // The type is matched on its upper-case alphanumeric tokens, e.g. "close-icon" -> ["CLOSE", "ICON"]
    val tokens = action.type
        ?.takeIf { it.isNotBlank() }
        ?.uppercase()
        ?.split(Regex("[^A-Z0-9]+"))
        ?.filter { it.isNotEmpty() }
        ?: emptyList()

    // Order breaks ties: "text-close" gives ["TEXT", "CLOSE"], which maps to TEXT.
    val mappedType = when {
        tokens.contains("TEXT") -> ActionType.TEXT
        tokens.contains("NONE") -> ActionType.NONE
        // CLOSEICON catches spellings with no separator, e.g. "closeIcon" becomes the single token
        // "CLOSEICON".
        tokens.contains("CLOSE") || tokens.contains("CLOSEICON") -> ActionType.CLOSE
        else -> null
    }

    return when (mappedType) {
        ActionType.NONE -> null
        ActionType.TEXT -> {
            // Patch text wins; otherwise an existing ModalAction's text is reused, and with
            // neither the slot is cleared.
            val text = action.text ?: (current as? ModalAction)?.text
            if (text != null) {
                ModalAction(text, onClickOf(current))
            } else {
                null
            }
        }

        // The close button keeps whatever callback the previous button had, even a text action's
        // onClick.
        ActionType.CLOSE -> CloseModalButton(onClickOf(current))
        else -> current
    }
}

/** The click callback of the current button; a button without one gets a no-op. */
private fun onClickOf(current: ModalButton?): () -> Unit = when (current) {
    is ModalAction -> current.onClick
    is CloseModalButton -> current.onClick
    else -> { {} }
}
