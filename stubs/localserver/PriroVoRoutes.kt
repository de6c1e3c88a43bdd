/*
 * Local replacement server: the account hub's remote menu configuration, which can't be had here. The app asks for
 * one configuration a user (EndpointResolver.buildUrl):
 * GET /account-hub/config/android/{version}/{country}/{region}/{user state}[/{brand}]/{operator}.json.
 * The menu items are kept by region; a region without items has no configuration (404), so the app asks again for
 * "default-region" and, failing that, reads its bundled asset. PUT /account-hub/config/regions/{region} with
 * {"items": [...]} sets a region's items.
 */
package localserver

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

object PriroVoRoutes : RouteSet {
    private fun item(id: String, type: String, label: String, order: Int, key: String, value: String) =
        JSONObject().put("id", id).put("type", type).put("label", label).put("order", order).put(key, value)

    /** The confirmation that the log-out item asks for first. */
    private val logOutAlert = JSONObject().put("preAlertTitle", "Log out?")
        .put("preAlertMessage", "You will need to log in again to play.")
        .put("preAlertAccept", JSONObject().put("preAlertCtaText", "Log out").put("preAlertCtaDestructive", true))
        .put("preAlertCancel", JSONObject().put("preAlertCtaText", "Cancel"))

    /** Menu items by region. */
    private val regions = ConcurrentHashMap<String, JSONArray>(
        mapOf(
            "default-region" to JSONArray()
                .put(item("DEPOSIT", "function", "Deposit", 4, "method", "deposit"))
                .put(item("WITHDRAW", "function", "Withdraw", 3, "method", "withdraw"))
                .put(item("PERSONAL_DETAILS", "link", "Personal details", 2, "url", "/account/personal-details"))
                .put(item("LOGOUT", "function", "Log out", 1, "method", "logout").put("preAlert", logOutAlert)),
        ),
    )

    override val routes = listOf(
        route("PUT", "/account-hub/config/regions/{region}") { request ->
            val items = request.json().getJSONArray("items")
            regions[request.params.getValue("region")] = items
            json(JSONObject().put("region", request.params.getValue("region")).put("items", items.length()))
        },
        route("GET", "/account-hub/config/**") { request -> configuration(request.params.getValue("**")) },
    )

    private fun configuration(path: String): Response {
        val parts = path.removeSuffix(".json").split('/')
        if (parts.size !in 6..7 || parts[0] != "android") return error(404, "no configuration at $path")
        val (version, country, region, state) = parts.subList(1, 5)
        val items = regions[region] ?: return error(404, "no configuration for region $region")
        val brand = parts.getOrNull(6)?.let { parts[5] }
        val operator = parts.last()
        val menu = JSONArray(items.toString())
        // A VIP user's menu carries the VIP item on top.
        if (state == "vip") menu.put(item("VIP", "link", "VIP", menu.length() + 1, "url", "/vip"))
        val footer = JSONObject().put("id", "footer")
            .put("text", "${listOfNotNull(brand, operator).joinToString(" ")} (${country.uppercase()}): play responsibly.")
            .put("icon", JSONObject().put("item", JSONObject().put("id", "info").put("accessibilityLabel", "Responsible play")))
        // The wallet card: the playable total over the cash and bonus balances of the wallet's dynamic balances.
        val wallet = JSONObject().put("hasDeposit", true).put("hasWithdraw", true).put("balanceDetailsLabel", "Balance details")
            .put("playableBalance", JSONObject().put("type", "TOTAL").put("displayName", "Playable balance"))
            .put("balances", JSONArray().put(JSONObject().put("type", "CASH").put("displayName", "Cash").put("mustShow", true))
                .put(JSONObject().put("type", "BONUS").put("displayName", "Bonus").put("nested", true)))
        return json(JSONObject().put("version", version).put("wallet", wallet).put("items", menu).put("footer", footer)
            .put("analyticVendors", JSONArray()))
    }
}
