package appinfo

import android.content.Context
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.cylanix.libs.appinfo.plugin.AppInfoDTO
import com.cylanix.libs.appinfo.plugin.ModuleDTO
import com.google.gson.Gson

/**
 * The cookie plugin of CookiePlugins that tells the page which app hosts it: cookie `fd-app-info`, the JSON of
 * [AppInfoDTO] (platform, and the container app's package name and version name).
 */
class AppInfoCookiePlugin(private val context: Context, private val gson: Gson) : WebViewPlugin {
    override val id: String = "cylanix/container/app-info-cookie"

    override val cookies: Map<String, String?>?
        get() {
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
            return mapOf("fd-app-info" to gson.toJson(AppInfoDTO(containerAppInfo = ModuleDTO(context.packageName, version))))
        }
}
