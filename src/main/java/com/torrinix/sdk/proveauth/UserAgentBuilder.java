package com.torrinix.sdk.proveauth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torrinix.sdk.base.LogManager;
import com.torrinix.sdk.base.Logger2;

/**
 * Builds a useful user agent string for network requests
 *
 */
public class UserAgentBuilder {

    private static final Logger2 logger = LogManager.getLogger(UserAgentBuilder.class.getSimpleName());

    private static final String VERSION = "6.10.3";

    /**
     * Build a custom user agent string containing the app name, version,
     * library, and other device info.
     *
     * @param context Application context
     * @return a user agent string
     */
    public static String get(Context context) {
        return get(context, "2.15.1");
    }

    /**
     * Build a custom user agent string containing the app name, version,
     * library, and other device info.
     *
     * @param context Application context
     * @param flowType The flow being used over http
     * @return a user agent string
     */
    public static String get(Context context, String flowType) {
        String appName = "Unknown";
        String appVersion = "Unknown";
        PackageManager pckManager = context.getPackageManager();
        String theContext = context.getPackageName();

        try {
            ApplicationInfo applicationInfo = pckManager.getApplicationInfo(theContext, PackageManager.GET_META_DATA);
            appName = (String) pckManager.getApplicationLabel(applicationInfo);

            PackageInfo packageInfo = pckManager.getPackageInfo(theContext, 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            logger.d("Failed to obtain ApplicationInfo/PackageInfo");
        }

        final StringBuilder builder = new StringBuilder();
        append(builder, appName, appVersion); // our app info first
        append(builder, "ProveAuth", VERSION);
        if(flowType != null && !flowType.isEmpty()) {
            append(builder, "Contract", flowType);
        }
        append(builder, "ANDROID", String.valueOf(Build.VERSION.SDK_INT));
        append(builder, Build.MANUFACTURER, Build.MODEL);

        return builder.toString();
    }

    /**
     * Append the name and version to the builder with a leading space if not empty.
     * As an Example: {name}/{version}.
     *
     * @param builder to append
     * @param name of build parameter
     * @param version of build parameter
     */
    private static void append(StringBuilder builder, String name, String version) {
        if (builder.length() > 0) {
            builder.append(" ");
        }
        builder.append(name).append("/").append(version);
    }
}
