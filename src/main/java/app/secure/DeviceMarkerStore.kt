package app.secure

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import coreioc.CoreIoC
import crypto.CipherHelper
import crypto.CipherProvider
import crypto.KeyProvider
import org.json.JSONObject

/**
 * Keeps all device markers as one encrypted JSON object in shared preferences under the key alias.
 * Its IV is stored under the alias plus "_iv".
 */
class DeviceMarkerStore(
    private val coreIoC: CoreIoC,
    private val cryptographer: CipherHelper,
    private val keyProvider: KeyProvider,
    private val cipherProvider: CipherProvider,
) {
    companion object {
        private const val DEVICE_MARKER_KEY_ALIAS = "device-marker-data-key"
    }

    private val lazyHolder = lazy { coreIoC.contextProvider }
    private val preferencesLazy = lazy { lazyHolder.value.getSharedPreferences("userStoreSharedPref", Context.MODE_PRIVATE) }

    val preferences: SharedPreferences get() = preferencesLazy.value

    /** Stores [newDeviceMarker] for [emailString] beside the other markers, encrypted as they are read. */
    fun writeDeviceMarker(emailString: String, newDeviceMarker: String) {
        val keyAlias = DEVICE_MARKER_KEY_ALIAS
        val json = JSONObject(readDeviceMarkers() + (emailString to newDeviceMarker)).toString()
        val cipher = keyProvider.getOrCreateKey(keyAlias)?.let { cipherProvider.createEncryptCipher(it) }
        preferences.edit().apply {
            cipher?.let { putString("${keyAlias}_iv", Base64.encodeToString(it.iv, Base64.DEFAULT)) }
            putString(keyAlias, cryptographer.encrypt(cipher, json))
        }.commit()
    }

    fun readDeviceMarkers(): Map<String, String> {
        // читаем device markers из Shared Preferences
        val keyAlias = DEVICE_MARKER_KEY_ALIAS
        // The key is fetched or created before the stored entry is checked, so a key exists even
        // when nothing is stored.
        val key = keyProvider.getOrCreateKey(keyAlias)
        var deviceMarkerJsonString: String? = null

        preferences.getString(keyAlias, null)?.let {
            val iv = preferences.getString("${keyAlias}_iv", null)
            val decryptCipher = cipherProvider.createDecryptCipher(key, iv)
            // расшифровали данные device markers - получаем JSON-строку
            val decryptedDevices = cryptographer.decrypt(decryptCipher, it)
            // A failed decrypt clears every entry in "userStoreSharedPref". That file also holds
            // the ProductSessionStore session values.
            if (decryptedDevices == null) {
                preferences.edit().apply {
                    clear()
                    apply()
                }
            } else {
                deviceMarkerJsonString = decryptedDevices
            }
        }

        // теперь разобрали устройства если они есть
        val deviceMarkerMap = deviceMarkerJsonString
            ?.let { raw ->
                val keyValues = JSONObject(raw)
                // The LinkedHashMap keeps the key order of the JSON object. Malformed JSON makes
                // the JSONObject constructor throw, and that exception is not caught here.
                keyValues.keys().asSequence()
                    .associateWithTo(LinkedHashMap<String, String>()) { keyValues.getString(it) }
            }
            ?: emptyMap()
        // The map is empty when nothing is stored or decryption failed.
        return deviceMarkerMap
    }
}
