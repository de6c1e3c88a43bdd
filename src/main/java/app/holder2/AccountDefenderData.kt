package app.holder2

/**
 * The account the app set for PX account defender: sent with collector requests. The state goes
 * out only with an id.
 */
class AccountDefenderData(
    val userId: String?,
    val accountState: String? = null,
    val accountTags: List<String>? = null,
    val accountExtras: Map<String, String>? = null,
)
