package storage

import android.content.Context
import android.content.SharedPreferences

/** The account hub's local store of wallet settings (whether balances show), in the app's private preferences. */
class WalletLocalStorage(private val context: Context) {
    fun preferences(): SharedPreferences = context.getSharedPreferences("account-hub-wallet", Context.MODE_PRIVATE)
}
