package com.cylanix.libs.geolocationsdk.velvetec

import android.content.Context
import com.velvetec.client.VelveTecClient

class VelveTecClientFactory {

    /**
     * Every call asks VelveTecClient.getInstance with the given context.
     */
    fun get(context: Context): VelveTecClient {
        return VelveTecClient.getInstance(context)
    }
}
