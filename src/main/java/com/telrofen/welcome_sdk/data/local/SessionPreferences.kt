/*
 * Keeps session data in a SharedPreferences supplied through setPreferences, which must run before
 * any other call because prefs is lateinit. Tokens are encrypted by SdkUtils and stored as the
 * text form of the byte array, and getToken parses that text back before decrypting; the interview
 * id is stored as plain text.
 */
package com.telrofen.welcome_sdk.data.local

import android.content.SharedPreferences
import com.telrofen.welcome_sdk.commons.httpinterceptors.ExceptionMapper
import com.telrofen.welcome_sdk.commons.utils.SdkUtils
import logging.AppLogger

object SessionPreferences {

    private const val INTERVIEW_ID = "prefsInterviewId"

    private lateinit var prefs: SharedPreferences

    // The stored key for the token is resolved on each access
    private val PREFS_TOKEN: String
        get() {
            val first = ExceptionMapper.seed()
            val second = ExceptionMapper.seed()
            val third = ExceptionMapper.seed()
            return SdkUtils.dispatch(
                54778625,
                arrayOf<Any?>("prefsToken"),
                -54778623,
                ExceptionMapper.seed(),
                first,
                second,
                third
            ) as String
        }

    @JvmStatic
    fun setPreferences(preferences: SharedPreferences) {
        prefs = preferences
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a failed write is
     * not reported to the caller.
     */
    private fun putToken(token: String) {
        prefs.edit().let {
            it.putString(PREFS_TOKEN, token)
            it.apply()
        }
    }

    @JvmStatic
    fun storeToken(token: String) {
        try {
            // An empty token is stored unencrypted; getToken then fails on substring(1, -1), logs
            // the error and returns null.
            if (token.isNotEmpty()) {
                putToken(
                    SdkUtils.encrypt(token, SdkUtils.encryptionKey()).contentToString()
                )
            } else {
                putToken(token)
            }
        } catch (e: Exception) {
            AppLogger.e(e)
        }
    }

    @JvmStatic
    fun getToken(): String? {
        try {
            prefs.getString(PREFS_TOKEN, null)?.let {
                // Strips the brackets and splits the contentToString form, so "[12, -3, 40]"
                // becomes the bytes 12, -3 and 40; any malformed entry throws and getToken returns
                // null.
                val strings = it.substring(1, it.length - 1).split(", ")
                val byteValues = ByteArray(strings.size) { index ->
                    strings[index].toByte()
                }

                return SdkUtils.decrypt(byteValues, SdkUtils.encryptionKey())
            }
        } catch (e: Exception) {
            AppLogger.e(e)
            return null
        }
        return null
    }

    @JvmStatic
    fun getInterviewId(): String? {
        return prefs.getString(INTERVIEW_ID, null)
    }

    @JvmStatic
    fun setInterviewId(interviewId: String) {
        prefs.edit().let {
            it.putString(INTERVIEW_ID, interviewId)
            it.apply()
        }
    }
}
