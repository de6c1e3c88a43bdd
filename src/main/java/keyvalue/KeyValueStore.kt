package keyvalue

import android.content.SharedPreferences

/** A store of values by key, read and edited as shared preferences are. */
interface KeyValueStore : SharedPreferences

/** A [KeyValueStore] kept in the given shared preferences. */
class SharedPreferencesKeyValueStore(val sharedPreferences: SharedPreferences) : KeyValueStore,
    SharedPreferences by sharedPreferences
