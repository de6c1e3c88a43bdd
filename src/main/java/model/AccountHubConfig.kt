package model

/** The account hub's configuration: its version, wallet card, menu items, footer and analytics vendors. */
data class AccountHubConfig(
    val version: String,
    val wallet: WalletConfig?,
    val menu: List<MenuItem>,
    val footer: FooterConfig,
    val analyticVendors: List<String>,
)

/**
 * The wallet card's part of the configuration (the card shows when the configuration has one): its deposit and
 * withdraw buttons, the balance details' entry, the playable balance's account and its information pop-over, and the
 * other balance accounts listed when the card is opened.
 */
data class WalletConfig(
    val hasDeposit: Boolean,
    val hasWithdraw: Boolean,
    val balanceDetails: BalanceDetails,
    val playableBalance: WalletAccount,
    val balances: List<WalletAccount>,
    val playableBalanceInfo: BalanceInfo,
)

/** The wallet card's entry that opens the balance details: its label and action. */
data class BalanceDetails(val label: String, val action: MenuAction)

/** A balance account that the wallet card shows: its type (the wallet's balance type), name and whether it shows at zero. */
data class WalletAccount(val balanceAccountType: String, val displayName: String, val mustShow: Boolean, val isNested: Boolean)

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
    val titleText: String,
    val messageText: String?,
    val defaultAction: AlertCta,
    val secondaryAction: AlertCta?,
    val eventName: String?,
)

/** An alert's button; a [destructive] one is drawn as such. */
data class AlertCta(val text: String, val destructive: Boolean, val eventName: String?)

/** An icon that opens a page: its [name], its accessibility label, and the page's [path] and [modalTitle]. */
data class AlertIcon(val name: String, val contentDescription: String, val path: String?, val modalTitle: String)

/** The information shown on tapping a balance: a [title] and its [content]. */
data class BalanceInfo(val title: String, val content: String)
