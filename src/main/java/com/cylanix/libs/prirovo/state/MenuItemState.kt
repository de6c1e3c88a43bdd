package com.cylanix.libs.prirovo.state

import com.cylanix.libs.prirovo.utils.PriroVoUtils
import app.config3.AppDomain
import app.config3.CasinoDomain
import app.config3.SportsbookDomain
import model.AlertConfig
import model.LinkActionUseCase as LoadMenuAction
import model.MenuAction
import model.PageMenuAction
import model.MenuItem as SessionContainer

/**
 * Represents a single menu item.
 */
public data class MenuItemState(
    val leadingIcon: String?,
    val trailingIcon: String?,
    val label: String,
    val description: String?,
    val children: List<MenuItemState>?,
    val tint: String?,
    val isExpanded: Boolean = false,
    val action: MenuAction?,
    val preAlert: AlertConfig?,
    val isVip: Boolean,
    val vipProduct: String?,
    val bonusBetsText: String?,
    val hasLightBackground: Boolean,
    val id: String,
    val position: Int
) {

    /**
     * Factory methods for [MenuItemState].
     */
    public companion object {

        /**
         * Converts a [SessionContainer] from the core library to [MenuItemState].
         *
         * This is async because consumers can provide a suspending bonus text resolver.
         * Uses recursive filtering supplied by the caller.
         *
         * @param item The core library menu item
         * @param appDomain The current app domain (for VIP product resolution)
         * @param actionFilter Filter for which actions to show
         * @param bonusTextResolver Suspending resolver for bonus bet text keys
         * @param position Position of this item
         * @return Pair of (menu item state if valid, updated position)
         */
        @Suppress("detekt:CyclomaticComplexMethod")
        public suspend fun fromMenuItem(
            item: SessionContainer,
            appDomain: AppDomain?,
            actionFilter: (MenuAction?) -> Boolean,
            bonusTextResolver: suspend (String?) -> String?,
            position: Int
        ): Pair<MenuItemState?, Int> {
            @Suppress("detekt:UseCheckOrError")
            val children: List<SessionContainer>? = item.children
            val isLoadMenuAction = item.action is LoadMenuAction

            // Apply available actions filter using recursive function
            if (!actionFilter(item.action)) {
                // A filtered-out item takes no position, so the caller gets its own position back
                // unchanged.
                return Pair(null, position) // Hide this menu item
            }

            // For LoadMenu menu items, remove them if they have no children after filtering
            if (isLoadMenuAction) {
                val childrenList = children
                if (childrenList == null || childrenList.isEmpty()) {
                    // A LoadMenu item with null or empty children is dropped before any recursion
                    // happens.
                    return Pair(null, position) // Remove LoadMenu with no children
                }
                // Any child without a PageMenuAction keeps the LoadMenu at this point. Only an
                // all-page child set is checked against the filter here.
                val hasNonPageChildren = childrenList.any { child -> child.action !is PageMenuAction }
                // If every child is a page action and none of them passes the filter, consider empty
                if (!hasNonPageChildren) {
                    val visiblePageChildren = childrenList
                        .filter { child -> child.action is PageMenuAction }
                        .any { child -> actionFilter(child.action) }

                    if (!visiblePageChildren) {
                        return Pair(null, position) // Remove a LoadMenu with no accessible children
                    }
                }
            }

            // The returned position always advances by exactly one, whatever the children. For
            // example, position 3 yields 4.
            var currentPosition: Int = position + 1

            // Process children recursively, hiding any that don't pass the filter
            val menuItems: List<MenuItemState>? = if (children != null) {
                val collected: MutableList<MenuItemState> = mutableListOf()
                for (child in children) {
                    var (childState, _) = fromMenuItem(
                        item = child,
                        appDomain = appDomain,
                        actionFilter = actionFilter,
                        bonusTextResolver = bonusTextResolver,
                        position = 1 // Children get placeholder position
                    )
                    if (childState != null) {
                        collected.add(childState)
                    }
                }
                // If children exist but all are filtered out, the result is an empty list, not
                // null.
                collected
            } else {
                null
            }

            var resolvedLeadingIcon: String? = item.leadingIcon

            @Suppress("detekt:UseCheckOrError")
            val isVip: Boolean = item.isVip
            // An icon set on the item always wins. The VIP fallback covers only sportsbook and
            // casino domains and stays null otherwise.
            if (resolvedLeadingIcon == null) {
                if (isVip) {
                    // Fallback icon for VIP entries
                    resolvedLeadingIcon = when (appDomain) {
                        is SportsbookDomain -> "vip_logo_sbk"
                        is CasinoDomain -> "vip_logo_cas"
                        null -> null
                        else -> null
                    }
                }
            }

            // Generate description from children labels (comma separated)
            val description: String? = menuItems?.joinToString(separator = ", ") { child -> child.label }

            // Resolve bonus bet text if provided
            val resolvedBonusBetsText: String? = item.bonusBetsText?.let { text -> bonusTextResolver(text) }

            // VIP items have a light background unless the VIP product is sportsbook or casino
            val hasLightBackground: Boolean = isVip && !listOf("sportsbook", "casino")
                .contains(appDomain?.let { domain -> PriroVoUtils.resolveVipProduct(domain) })

            // Stores the incoming position, not the advanced one returned alongside it.
            val menuItemState = MenuItemState(
                leadingIcon = resolvedLeadingIcon,
                trailingIcon = item.trailingIcon,
                label = item.label,
                description = description,
                children = menuItems,
                tint = item.tint,
                action = item.action,
                preAlert = item.preAlert,
                isVip = isVip,
                vipProduct = appDomain?.let { domain -> PriroVoUtils.resolveVipProduct(domain) },
                bonusBetsText = resolvedBonusBetsText,
                hasLightBackground = hasLightBackground,
                id = item.id,
                position = position
            )
            return Pair(menuItemState, currentPosition)
        }
    }
}
