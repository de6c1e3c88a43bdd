package app.appinfo

import android.content.Context
import com.evreren.mobile_sdk.EvreRen
import com.google.android.gms.instantapps.InstantApps

/** The app's details that the PX collector's error and log reports carry. */
data class AppInfo(
    val isInstantApp: Boolean,
    val bundleId: String,
    val title: String,
    val buildNumber: String,
    val sdkVersion: String,
) {
    companion object {
        /** The details of the app that [context] belongs to: its package, label and version. */
        @JvmStatic
        fun of(context: Context): AppInfo {
            val labelRes = context.applicationInfo.labelRes
            val title = if (labelRes == 0) context.applicationInfo.nonLocalizedLabel.toString() else context.getString(labelRes)
            val buildNumber = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
            return AppInfo(
                InstantApps.getPackageManagerCompat(context).isInstantApp,
                context.applicationContext.packageName,
                title,
                buildNumber,
                EvreRen.sdkVersion(),
            )
        }
    }
}
