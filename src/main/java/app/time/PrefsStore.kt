/*
 * Wraps a private SharedPreferences instance and has an empty internal companion object.
 */
package app.time

import android.content.SharedPreferences

class PrefsStore(
    private val sharedPreferences: SharedPreferences
) {

    internal companion object
}
