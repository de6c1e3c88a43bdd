/*
 * App info serialized by Gson: platform defaults to "android", and the module info is written
 * under the key containerApp.
 */
package com.cylanix.libs.appinfo.plugin

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppInfoDTO(
    val platform: String = "android",
    @SerializedName("containerApp") val containerAppInfo: ModuleDTO,
)
