package wallet

import model.WalletConfig
import org.json.JSONObject

/** Reads the wallet card's part of the account hub's configuration: present or not. */
class WalletConfigParser {
    fun JSONObject.parse(): WalletConfig? = if (has("wallet")) WalletConfig() else null
}
