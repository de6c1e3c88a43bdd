/*
 * Turns a JSON array of menu entries into MenuItem objects, recursing into each entry's children
 * array and attaching an optional pre-alert dialog config. Each entry's type string picks its
 * MenuItemAction, and entries whose action resolves to null are dropped. The entries that remain
 * are then kept only where isItemAllowedUseCase approves their id. The refresh use case is called
 * per link item while building its LinkMenuAction. A missing required key throws out of
 * parseItems, so one bad entry aborts the whole array, nested levels included.
 */
package com.cylanix.libs.prirovo.config.parser

import com.cylanix.libs.prirovo.config.JsonKeys
import com.cylanix.libs.prirovo.usecase.IsItemAllowedUseCase
import com.cylanix.libs.prirovo.usecase.ShouldRefreshUponCompletionUseCase
import com.cylanix.libs.prirovo.utils.getStringOrNull
import com.cylanix.libs.prirovo.utils.invokeOrNull
import com.cylanix.libs.prirovo.utils.toMenuAction
import model.AlertConfig
import model.AlertCta
import model.LinkActionUseCase
import model.LinkMenuAction
import model.MenuItem
import model.MenuItemAction
import model.PageMenuAction
import model.Region2
import org.json.JSONArray
import org.json.JSONObject

internal class MenuConfigParser(
    private val shouldRefreshUponCompletionUseCase: ShouldRefreshUponCompletionUseCase,
    private val isItemAllowedUseCase: IsItemAllowedUseCase,
) {

    // Child items are parsed recursively
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    suspend fun parseItems(
        array: JSONArray,
    ): List<MenuItem> {
        // Required fields use getString/getInt, which in org.json throw when the key is absent;
        // optional ones go through the OrNull helpers.
        val items = (0 until array.length()).map { array.getJSONObject(it) }.mapNotNull { json ->
            val itemId = json.getString(JsonKeys.ID.key)
            val type = json.getString(JsonKeys.TYPE.key)
            val label = json.getString(JsonKeys.LABEL.key)
            val leadingIconKey = json.getStringOrNull(JsonKeys.LEADING_ICON.key)
            val trailingIconKey = json.getStringOrNull(JsonKeys.TRAILING_ICON.key)
            val order = json.getInt(JsonKeys.ORDER.key)
            val action: String? = json.getStringOrNull(JsonKeys.URL.key)
            val method: String? = json.getStringOrNull(JsonKeys.METHOD.key)
            val iconTint = json.getStringOrNull(JsonKeys.TINT.key)
            // Defaults to false when invokeOrNull yields null.
            val shouldRefreshUponCompletion =
                json.invokeOrNull { getBoolean(JsonKeys.SHOULD_REFRESH_UPON_COMPLETION.key) } ?: false
            val childArray = json.invokeOrNull { getJSONArray(JsonKeys.CHILDREN.key) }
            val children = childArray?.let { parseItems(it) }
            // parseItems returns descending order, so this re-sort leaves children ascending:
            // child orders 5,1 come back as [5,1] and become [1,5].
            val sortedChildren = children?.sortedBy { it.order }
            val alertConfigJson = json.invokeOrNull { getJSONObject(JsonKeys.PRE_ALERT.key) }
            val preAlertConfig = alertConfigJson?.let { alertObj ->
                val aTitle = alertObj.getString(JsonKeys.PRE_ALERT_TITLE.key)
                val aMessage = alertObj.getStringOrNull(JsonKeys.PRE_ALERT_MESSAGE.key)
                val aAcceptCta = parsePreAlertAction(
                    alertObj.getJSONObject(JsonKeys.PRE_ALERT_ACCEPT.key),
                )
                // The cancel button is optional, while the accept button above is required and
                // throws if absent.
                val aCancelCta = alertObj.invokeOrNull<JSONObject> {
                    getJSONObject(JsonKeys.PRE_ALERT_CANCEL.key)
                }?.let(::parsePreAlertAction)
                // The alert's event name is read from the item object json, not from alertObj.
                val eventName = json.getStringOrNull(JsonKeys.EVENT_NAME.key)
                AlertConfig(aTitle, aMessage, aAcceptCta, aCancelCta, eventName)
            }
            // collapsible and header map to fixed objects and delegate wraps the id. link needs a
            // non-blank URL and function needs a method. Any other type gives null.
            val func: MenuItemAction? = when (type) {
                "collapsible" ->
                    LinkActionUseCase

                "header" ->
                    Region2

                "link" ->
                    if (action.isNullOrBlank()) {
                        null
                    } else {
                        LinkMenuAction(
                            action,
                            label,
                            shouldRefreshUponCompletion,
                            shouldRefreshUponCompletionUseCase(itemId),
                        )
                    }

                "delegate" ->
                    PageMenuAction(itemId)

                "function" ->
                    if (method == null) {
                        null
                    } else {
                        method.toMenuAction()
                    }

                else ->
                    null
            }
            // A null action makes mapNotNull drop the entry, so its parsed children and alert are
            // discarded with it.
            func?.let {
                val bonusesOperand = json.getStringOrNull(JsonKeys.BONUSES_OPERAND.key)
                val eventName = json.getStringOrNull(JsonKeys.EVENT_NAME.key)
                // Exact, case-sensitive match on the id.
                val isVip = itemId == "VIP"
                MenuItem(
                    itemId,
                    func,
                    preAlertConfig,
                    label,
                    order,
                    leadingIconKey,
                    trailingIconKey,
                    sortedChildren,
                    iconTint,
                    eventName,
                    isVip,
                    bonusesOperand,
                )
            }
        }
            .filter { isItemAllowedUseCase.execute(it.id) }

        // Filtering runs after mapping, so children are checked at their own level before their
        // parent. Orders 1,3,2 sort to 1,2,3 and reverse to 3,2,1, leaving each returned list
        // descending.
        return items.sortedBy { it.order }.asReversed()
    }

    companion object {

        /**
         * Text is required, and destructive defaults to false.
         */
        private fun parsePreAlertAction(json: JSONObject) =
            AlertCta(
                json.getString(JsonKeys.PRE_ALERT_CTA_TEXT.key),
                json.invokeOrNull { getBoolean(JsonKeys.PRE_ALERT_CTA_DESTRUCTIVE.key) } ?: false,
                json.getStringOrNull(JsonKeys.EVENT_NAME.key),
            )
    }
}
