package wallet

import model.BalanceDetails
import model.BalanceInfo
import model.WalletAccount
import model.WalletConfig
import model.WalletMenuAction
import org.json.JSONObject

/** Reads the wallet card's part of the account hub's configuration; null when it has none. */
class WalletConfigParser {
    fun JSONObject.parse(): WalletConfig? {
        val wallet = optJSONObject("wallet") ?: return null
        val balances = wallet.optJSONArray("balances")
        val info = wallet.optJSONObject("playableBalanceInfo") ?: JSONObject()
        return WalletConfig(
            hasDeposit = wallet.optBoolean("hasDeposit"),
            hasWithdraw = wallet.optBoolean("hasWithdraw"),
            balanceDetails = BalanceDetails(wallet.optString("balanceDetailsLabel"), WalletMenuAction.BalanceDetails),
            playableBalance = wallet.getJSONObject("playableBalance").account(),
            balances = (0 until (balances?.length() ?: 0)).map { balances!!.getJSONObject(it).account() },
            playableBalanceInfo = BalanceInfo(info.optString("title"), info.optString("content")),
        )
    }

    private fun JSONObject.account() =
        WalletAccount(getString("type"), optString("displayName"), optBoolean("mustShow"), optBoolean("nested"))
}
