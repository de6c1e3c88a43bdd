package model

/** The account hub's configuration: its version, wallet card, menu items, footer and analytics vendors. */
data class AccountHubConfig(
    val version: String,
    val wallet: WalletConfig?,
    val menu: List<MenuItem>,
    val footer: FooterConfig,
    val analyticVendors: List<String>,
)

/** The wallet card's part of the configuration; the card shows when the configuration has one. */
class WalletConfig

/** The footer: its text (HTML) and its icon, whose tap opens the page at [url] under [modalTitle]. */
data class FooterConfig(
    val id: String,
    val text: String,
    val iconId: String,
    val contentDescriptionId: String,
    val modalTitle: String,
    val url: String?,
)

/** One menu entry as configured; [children] are the entries of a collapsible one. */
data class MenuItem(
    val id: String,
    val action: MenuItemAction,
    val preAlert: AlertConfig?,
    val label: String,
    val order: Int,
    val leadingIcon: String?,
    val trailingIcon: String?,
    val children: List<MenuItem>?,
    val tint: String?,
    val eventName: String?,
    val isVip: Boolean,
    val bonusBetsText: String?,
)

/** What a menu entry does when tapped. */
sealed interface MenuAction

/** The configuration's name for [MenuAction]. */
typealias MenuItemAction = MenuAction

/** A collapsible entry: it opens to show its children. */
data object LinkActionUseCase : MenuAction

/** A header entry: it shows its label only. */
data object Region2 : MenuAction

/** Opens [url] in a modal titled [label]; the menu reloads afterwards when [shouldRefreshUponCompletion]. */
data class LinkMenuAction(
    val url: String,
    val label: String,
    val shouldRefreshUponCompletion: Boolean,
    val refreshMenu: Boolean,
) : MenuAction

/** Hands item [id] to the page's delegate. */
data class PageMenuAction(val id: String) : MenuAction

/** The wallet's functions. */
enum class WalletMenuAction : MenuAction { AccountActivity, BalanceDetails, Deposit, TransactionHistory, TaxCenter, Withdraw }

/** The account's functions. */
enum class MenuButtonAction : MenuAction { Logout, Support }

/** The alert shown before an item's action runs. */
data class AlertConfig(
    val title: String,
    val message: String?,
    val accept: AlertCta,
    val cancel: AlertCta?,
    val eventName: String?,
)

/** An alert's button. */
data class AlertCta(val text: String, val shouldRefreshUponCompletion: Boolean, val eventName: String?)

/** An icon that opens a page: its [name], its accessibility label, and the page's [path] and [modalTitle]. */
data class AlertIcon(val name: String, val contentDescription: String, val path: String?, val modalTitle: String)

/** The information shown on tapping a balance: a [title] and its [content]. */
data class BalanceInfo(val title: String, val content: String)
