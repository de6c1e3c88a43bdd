/*
 * Returns a profile-fetch flow authorized by the session token. Separately, the companion keeps a
 * shared, counter-driven cache of the process uid.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.os.Process

import com.telrofen.welcome_sdk.data.local.SessionPreferences
import com.telrofen.welcome_sdk.data.remote.ApiResult
import com.telrofen.welcome_sdk.data.remote.ApiService
import com.telrofen.welcome_sdk.data.remote.beans.DocumentsResponse

import kotlinx.coroutines.flow.Flow

class ProfileFetcher {

    companion object {
        @JvmField
        var uid = 0

        @JvmField
        var callCount = 0

        // Returns the cached uid, refreshing it once every 7768035 calls.
        @JvmStatic
        fun getUid(): Int {
            // The post-increment tests the old count, so the first call (count 0) reads the uid
            // and calls 1 through 7768034 reuse it.
            if (callCount++ % 7768035 == 0) {
                uid = Process.myUid()
            }

            return uid
        }
    }

    suspend fun fetchProfileFlow(): Flow<ApiResult<DocumentsResponse>> =
        ApiService.fetchProfile(SessionPreferences.getToken())
}
